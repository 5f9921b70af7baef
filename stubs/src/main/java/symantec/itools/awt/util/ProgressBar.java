// Stand-in for the symantec.itools.awt.util.ProgressBar class of the old widget library, which no
// registry serves. It fills the share of its bar that setValue gives, in boxes when asked, with
// the percentage written over it when asked.
package symantec.itools.awt.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

public class ProgressBar extends Canvas
{
	int value = 0;
	int bevelStyle = 0;
	int boxWidth = 6;
	boolean drawBoxes = false;
	boolean showProgress = true;

	public void setValue(int v) throws PropertyVetoException
	{
		value = Math.max(0, Math.min(100, v));
		repaint();
	}

	public void setBevelStyle(int style) throws PropertyVetoException
	{
		bevelStyle = style;
		repaint();
	}

	public void setDrawBoxes(boolean b) throws PropertyVetoException
	{
		drawBoxes = b;
		repaint();
	}

	public void setBoxWidth(int w) throws PropertyVetoException
	{
		boxWidth = w;
		repaint();
	}

	public void setShowProgress(boolean b) throws PropertyVetoException
	{
		showProgress = b;
		repaint();
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		g.setColor(getBackground());
		g.fillRect(0, 0, d.width, d.height);
		g.draw3DRect(0, 0, d.width - 1, d.height - 1, bevelStyle == 1);
		int fill = (d.width - 4) * value / 100;
		g.setColor(Color.blue);
		if (drawBoxes)
			for (int x = 0; x + boxWidth <= fill; x += boxWidth + 2)
				g.fillRect(2 + x, 2, boxWidth, d.height - 4);
		else
			g.fillRect(2, 2, fill, d.height - 4);
		if (showProgress)
		{
			FontMetrics fm = g.getFontMetrics();
			String s = value + "%";
			g.setColor(Color.black);
			g.drawString(s, (d.width - fm.stringWidth(s)) / 2, (d.height + fm.getAscent() - fm.getDescent()) / 2);
		}
	}
}
