// Stand-in for the symantec.itools.lang.Context class of the old widget library, which no
// registry serves. It only remembers the applet that RelativeURL resolves paths against.
package symantec.itools.lang;

import java.applet.Applet;

public class Context
{
	static Applet applet;

	public static void setApplet(Applet a)
	{
		applet = a;
	}

	public static Applet getApplet()
	{
		return applet;
	}
}
