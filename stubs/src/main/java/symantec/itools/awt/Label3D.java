// Stand-in for the symantec.itools.awt.Label3D class of the old widget library, which no registry
// serves. It shows its text raised, with a light edge above and a shadow below.
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

public class Label3D extends Canvas
{
	String text = "";

	public void setText(String s) throws PropertyVetoException
	{
		text = s;
		repaint();
	}

	public void paint(Graphics g)
	{
		FontMetrics fm = g.getFontMetrics();
		int x = (getSize().width - fm.stringWidth(text)) / 2;
		int y = (getSize().height + fm.getAscent() - fm.getDescent()) / 2;
		g.setColor(Color.white);
		g.drawString(text, x - 1, y - 1);
		g.setColor(Color.gray);
		g.drawString(text, x + 1, y + 1);
		g.setColor(getForeground());
		g.drawString(text, x, y);
	}
}
