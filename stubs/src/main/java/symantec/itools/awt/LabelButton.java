// Stand-in for the symantec.itools.awt.LabelButton class of the old widget library, which no
// registry serves. A ButtonBase that shows its text, which getText hands back.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

public class LabelButton extends ButtonBase
{
	String text = "";
	Color textColor;
	int verticalAlignStyle = 1;

	public void setText(String s) throws PropertyVetoException
	{
		text = s;
		repaint();
	}

	public String getText()
	{
		return text;
	}

	public void setTextColor(Color c) throws PropertyVetoException
	{
		textColor = c;
		repaint();
	}

	/**
	 * 0 puts the text at the top, 1 in the middle, 2 at the bottom.
	 */
	public void setVerticalAlignStyle(int style) throws PropertyVetoException
	{
		int old = verticalAlignStyle;
		verticalAlignStyle = style;
		firePropertyChange("alignStyle", old, style);
		repaint();
	}

	public void addAlignStyleListener(PropertyChangeListener l)
	{
		addPropertyChangeListener("alignStyle", l);
	}

	void paintFace(Graphics g, int offset)
	{
		if (textColor != null && isEnabled())
			g.setColor(textColor);
		Dimension d = getSize();
		FontMetrics fm = g.getFontMetrics();
		int x = (d.width - fm.stringWidth(text)) / 2;
		int y = (d.height + fm.getAscent() - fm.getDescent()) / 2;
		if (verticalAlignStyle == 0)
			y = bevelHeight + fm.getAscent();
		if (verticalAlignStyle == 2)
			y = d.height - bevelHeight - fm.getDescent();
		g.drawString(text, x + offset, y + offset);
	}
}
