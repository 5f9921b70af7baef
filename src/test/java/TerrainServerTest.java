/*
 * Drives the terrain dialog against a TerrainServer that reads the same elevation file the
 * assertions read, so expected heights come straight from grid nodes. The first test serves on
 * port 5001 from a background thread, loads two azimuth profiles, checks the names, lists and
 * samples, then adds buildings to the north profile. The second test loads with no server
 * listening and expects the progress dialog to offer a retry. Both build their station through
 * station, which places it on row 9, column 10.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class TerrainServerTest extends Harness
{
	static final File ELEVATION = new File("stubs/elevation.txt");

	/**
	 * A terrain station on a node of the elevation grid (38.16 N, 28.10 E: row 9, column 10), and
	 * its terrain dialog set to fetch azimuths 0 and 90 at 1.1132 km steps, a hundredth of a
	 * degree of latitude.
	 */
	static builtTerFrame station(Propagation p) throws Exception
	{
		p.bs.addNewStation("Bilkent", 15, 900, 10, 30, "0", "0", true);
		p.bs.addCoordinates("38", "9", "36", "28", "6", "0");
		builtTerFrame btf = terrainDialog(p);
		btf.multipleRadio.setState(true);
		btf.beginField.setText("0");
		btf.incField.setText("90");
		btf.endField.setText("90");
		btf.maxField.setText("2.2264");
		btf.incdField.setText("1.1132");
		return btf;
	}

	/**
	 * Rereads the file on every call; row + 1 skips the header line, and columns are split on
	 * single spaces.
	 */
	static double node(int row, int column) throws Exception
	{
		List<String> lines = Files.readAllLines(ELEVATION.toPath());
		return Double.parseDouble(lines.get(row + 1).split(" ")[column]);
	}

	static double at(Vector v, int i)
	{
		return Double.parseDouble((String)v.elementAt(i));
	}

	@Test
	void formTerrainFetchesProfilesThatBuildingsAreAddedOn() throws Exception
	{
		Propagation p = start();
		ServerSocket ss = new ServerSocket(5001);
		TerrainServer server = new TerrainServer(ELEVATION);
		new Thread(() -> server.serve(ss)).start();
		builtTerFrame btf = station(p);
		try
		{
			btf.loadButton_actionPerformed(null);
		}
		finally
		{
			// Closing the socket ends the server thread's accept loop, even when loading throws.
			ss.close();
		}
		assertEquals(Arrays.asList("Bilkent_0", "Bilkent_90"), p.terrainInfo.names);
		assertEquals(Arrays.asList("Bilkent_0", "Bilkent_90"), Arrays.asList(btf.terrainList.getItems()));
		assertEquals(2, btf.terrainEList.getItemCount());
		assertEquals(2, btf.terrainCList.getItemCount());
		assertEquals(Arrays.asList("0.0", "1.1132", "2.2264"), p.terrainInfo.x.elementAt(0));
		Vector north = (Vector)p.terrainInfo.y.elementAt(0);
		// Each 1.1132 km step north lands one grid row further, so the samples are rows 9, 10 and
		// 11 of column 10.
		for (int i = 0; i < 3; i++)
			assertEquals(node(9 + i, 10), at(north, i), 1e-6);
		// Only the first eastward sample is checked, since later ones fall between nodes once
		// longitude is scaled by the cosine of latitude.
		assertEquals(node(9, 10), at((Vector)p.terrainInfo.y.elementAt(1), 0), 1e-6);
		saveBuildings(btf, "Bilkent_0", "0 0.5566 1.1132 1.6698 2.2264", "1 2 3 4 5");
		Vector y = (Vector)p.terrainInfo.y.elementAt(0);
		// The buildings sit at half steps, where the fixed column reduces interpolation to the
		// mean of two row nodes; building i adds i + 1 metres.
		double[] ground = { node(9, 10), (node(9, 10) + node(10, 10)) / 2, node(10, 10), (node(10, 10) + node(11, 10)) / 2, node(11, 10) };
		for (int i = 0; i < 5; i++)
			assertEquals(ground[i] + i + 1, at(y, i), 1e-6);
	}

	@Test
	void withoutAServerTheDialogSaysSoAndOffersRetry() throws Exception
	{
		Propagation p = start();
		builtTerFrame btf = station(p);
		ServerProgressDialog spd = open(ServerProgressDialog.class, () -> btf.loadButton_actionPerformed(null));
		// Polls for at most 200 × 50 ms, ten seconds.
		for (int i = 0; i < 200 && !spd.retryButton.isEnabled(); i++)
			Thread.sleep(50);
		assertTrue(spd.retryButton.isEnabled());
		assertEquals("Connection couldn't be established", spd.msgField.getText());
		spd.CancelButton_ActionPerformed(null);
		assertEquals(0, p.terrainInfo.names.size());
	}
}
