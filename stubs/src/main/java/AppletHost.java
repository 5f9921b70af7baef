// Stands in for the browser's applet viewer, which no registry serves for this JDK. It does the
// host's part and no more: creates the applet, hands it a stub whose document and code base are
// the folder (or jar) its classes came from, calls init() and start(), and prints on standard
// output each page the applet asks it to show, where a browser would have opened it.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

public class AppletHost implements AppletStub, AppletContext
{
	URL base;

	public static void main(String[] args) throws Exception
	{
		PropagationS applet = new PropagationS();
		AppletHost host = new AppletHost();
		host.base = AppletHost.class.getProtectionDomain().getCodeSource().getLocation();
		if (!host.base.toString().endsWith("/"))
			host.base = new URL("jar:" + host.base + "!/");
		applet.setStub(host);
		applet.init();
		applet.start();
	}

	public void showDocument(URL url)
	{
		System.out.println(url);
	}

	public void showDocument(URL url, String target)
	{
		System.out.println(url);
	}

	public URL getDocumentBase() { return base; }

	public URL getCodeBase() { return base; }

	public AppletContext getAppletContext() { return this; }

	public boolean isActive() { return true; }

	public String getParameter(String name) { return null; }

	public void appletResize(int width, int height) {}

	public AudioClip getAudioClip(URL url) { return null; }

	public Image getImage(URL url) { return null; }

	public Applet getApplet(String name) { return null; }

	public Enumeration<Applet> getApplets() { return null; }

	public void showStatus(String status) {}

	public void setStream(String key, InputStream stream) {}

	public InputStream getStream(String key) { return null; }

	public Iterator<String> getStreamKeys() { return null; }
}
