/*
 * Applet entry point: init registers itself with Context, fixes a 445x290 null layout, creates the
 * graph panel and publishes selfRef before building and showing the Propagation window.
 */
import java.applet.Applet;
import java.net.URL;

import symantec.itools.lang.Context;

public class PropagationS extends Applet
{
    Propagation propa;
	public static PropagationS selfRef = null;
	public GraphPanelV graphPanel=null;
	public PropagationS()
	{
	}
	public PropagationS(int c)
	{
		
		
	};
    public void init()
    {
        Context.setApplet(this);
        setLayout(null);
        setSize(445, 290);
        graphPanel = new GraphPanelV(400,400);
		selfRef = this;
        propa = new Propagation(this);
        propa.setVisible(true);
};
	
	public void openAURL(URL ur)
	{
        try
        {
            // Opens the link in a new browser window; any failure is silently ignored.
            getAppletContext().showDocument(ur,"_blank");
        }
        catch (Exception e)
        {
        }
	};
	
}
