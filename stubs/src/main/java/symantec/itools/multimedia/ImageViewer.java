// Stand-in for the symantec.itools.multimedia.ImageViewer class of the old widget library, which
// no registry serves. It loads the picture of its URL and draws it, again once it has loaded.
package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyVetoException;
import java.net.URL;

public class ImageViewer extends Canvas
{
	Image image;

	public void setImageURL(URL url) throws PropertyVetoException
	{
		image = getToolkit().getImage(url);
		repaint();
	}

	public void paint(Graphics g)
	{
		if (image != null)
			g.drawImage(image, 0, 0, this);
	}
}
