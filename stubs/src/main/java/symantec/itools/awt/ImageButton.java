// Stand-in for the symantec.itools.awt.ImageButton class of the old widget library, which no
// registry serves. A ButtonBase that shows the picture of its URL.
package symantec.itools.awt;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyVetoException;
import java.net.URL;

public class ImageButton extends ButtonBase
{
	Image image;

	public void setImageURL(URL url) throws PropertyVetoException
	{
		image = getToolkit().getImage(url);
		repaint();
	}

	void paintFace(Graphics g, int offset)
	{
		Dimension d = getSize();
		if (image != null)
			g.drawImage(image, bevelHeight + offset, bevelHeight + offset, d.width - 2 * bevelHeight, d.height - 2 * bevelHeight, this);
	}
}
