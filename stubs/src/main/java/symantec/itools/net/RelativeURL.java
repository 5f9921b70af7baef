// Stand-in for the symantec.itools.net.RelativeURL class of the old widget library, which no
// registry serves. It resolves a path against the document base of the applet in Context.
package symantec.itools.net;

import java.net.MalformedURLException;
import java.net.URL;

import symantec.itools.lang.Context;

public class RelativeURL
{
	public static URL getURL(String path) throws MalformedURLException
	{
		return new URL(Context.getApplet().getDocumentBase(), path);
	}
}
