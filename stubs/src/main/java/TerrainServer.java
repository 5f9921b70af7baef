// Stands in for the terrain server that ServerProgressDialog fetches height profiles from, which
// cannot be had. It serves that dialog's protocol message by message and computes each answer
// from an elevation file: for each azimuth, the distances 0 to the maximum distance by the
// increment (km) and the ground heights along that bearing from the station, interpolated in the
// grid. The file's first line holds the latitude and longitude of its south-west corner, the
// grid step in degrees, and the number of rows and columns; then come the rows of heights (m),
// south to north, each west to east.
//
//     java -cp target/classes TerrainServer [port, 5001] [elevation file, stubs/elevation.txt]
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Scanner;
import java.util.Vector;

public class TerrainServer
{
	double lat0, lon0, step;
	double[][] grid;

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 5001;
		TerrainServer server = new TerrainServer(new File(args.length > 1 ? args[1] : "stubs/elevation.txt"));
		server.serve(new ServerSocket(port));
	}

	public TerrainServer(File file) throws IOException
	{
		Scanner in = new Scanner(file);
		lat0 = in.nextDouble();
		lon0 = in.nextDouble();
		step = in.nextDouble();
		grid = new double[in.nextInt()][in.nextInt()];
		for (int r = 0; r < grid.length; r++)
			for (int c = 0; c < grid[r].length; c++)
				grid[r][c] = in.nextDouble();
		in.close();
	}

	/**
	 * Answers one connection after another until the socket is closed.
	 */
	public void serve(ServerSocket ss)
	{
		while (!ss.isClosed())
		{
			try
			{
				Socket s = ss.accept();
				answer(s);
				s.close();
			}
			catch (Exception e)
			{
				if (!ss.isClosed())
					System.err.println(e);
			}
		}
	}

	void answer(Socket s) throws IOException, ClassNotFoundException
	{
		ObjectInputStream in = new ObjectInputStream(s.getInputStream());
		in.readObject();
		ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
		out.writeObject("ConnectionOK");
		double lat = degrees((String[])in.readObject());
		double lon = degrees((String[])in.readObject());
		double distance = (Double)in.readObject();
		double inc = (Double)in.readObject();
		double begin = (Double)in.readObject();
		double azimuthInc = (Double)in.readObject();
		double end = (Double)in.readObject();
		out.writeObject("DataGet");
		Vector x = new Vector();
		Vector y = new Vector();
		int n = (int)Math.floor(distance / inc + 1e-9) + 1;
		// The same azimuth loop as builtTerFrame.createTerrainNames.
		for (double az = begin; az < end + azimuthInc; az = az + azimuthInc)
		{
			double[] xs = new double[n];
			double[] ys = new double[n];
			double a = Math.toRadians(az);
			for (int j = 0; j < n; j++)
			{
				xs[j] = Math.round(j * inc * 1e6) / 1e6;
				// A degree of latitude is 111.32 km; one of longitude shrinks with its cosine.
				ys[j] = height(lat + xs[j] * Math.cos(a) / 111.32,
						lon + xs[j] * Math.sin(a) / (111.32 * Math.cos(Math.toRadians(lat))));
			}
			x.addElement(xs);
			y.addElement(ys);
		}
		out.writeObject("dataRead");
		out.writeObject(x);
		out.writeObject("XSend");
		out.writeObject(y);
		out.writeObject("YSend");
		out.flush();
	}

	static double degrees(String[] dms)
	{
		return Double.parseDouble(dms[0]) + Double.parseDouble(dms[1]) / 60 + Double.parseDouble(dms[2]) / 3600;
	}

	/**
	 * Bilinear interpolation in the grid; a point outside it takes the nearest edge.
	 */
	double height(double lat, double lon)
	{
		double r = Math.max(0, Math.min(grid.length - 1, (lat - lat0) / step));
		double c = Math.max(0, Math.min(grid[0].length - 1, (lon - lon0) / step));
		int i = Math.min((int)r, grid.length - 2);
		int j = Math.min((int)c, grid[0].length - 2);
		double fr = r - i;
		double fc = c - j;
		return (1 - fr) * ((1 - fc) * grid[i][j] + fc * grid[i][j + 1]) + fr * ((1 - fc) * grid[i + 1][j] + fc * grid[i + 1][j + 1]);
	}
}
