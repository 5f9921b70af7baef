// Stand-in for the symantec.itools.awt.BorderPanel class of the old widget library, which no
// registry serves. A panel that draws a bevelled border with its label set into the top edge and
// places the children it is given inside that border, below the label.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.beans.PropertyVetoException;
import java.util.HashMap;

public class BorderPanel extends Panel implements LayoutManager
{
	int bevelStyle = 0;
	int alignStyle = 0;
	int paddingTop = 0;
	int iPadSides = 0;
	String label = "";
	Color borderColor = Color.gray;
	// Where each child was asked to be, and where this panel last put it.
	HashMap asked = new HashMap();
	HashMap placed = new HashMap();

	public void setBevelStyle(int style) throws PropertyVetoException
	{
		bevelStyle = style;
		repaint();
	}

	public void setBorderColor(Color c) throws PropertyVetoException
	{
		borderColor = c;
		repaint();
	}

	public void setLabel(String s) throws PropertyVetoException
	{
		label = s == null ? "" : s;
		invalidate();
		repaint();
	}

	public void setAlignStyle(int style) throws PropertyVetoException
	{
		alignStyle = style;
		repaint();
	}

	public void setPaddingTop(int pad) throws PropertyVetoException
	{
		paddingTop = pad;
		invalidate();
	}

	public void setIPadSides(int pad) throws PropertyVetoException
	{
		iPadSides = pad;
		invalidate();
	}

	/**
	 * The children keep the coordinates they are given, counted from the inside of the border;
	 * this panel is always its own layout.
	 */
	public void setLayout(LayoutManager mgr)
	{
		super.setLayout(this);
	}

	int labelHeight()
	{
		if (label.length() == 0 || getFont() == null)
			return 0;
		return getFontMetrics(getFont()).getHeight();
	}

	public void layoutContainer(Container parent)
	{
		int left = 4 + iPadSides;
		int top = Math.max(4, labelHeight()) + paddingTop + 4;
		Component[] c = getComponents();
		for (int i = 0; i < c.length; i++)
		{
			Point now = c[i].getLocation();
			if (!now.equals(placed.get(c[i])))
				asked.put(c[i], now);
			Point want = (Point)asked.get(c[i]);
			Point p = new Point(want.x + left, want.y + top);
			c[i].setLocation(p);
			placed.put(c[i], p);
		}
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		int lh = labelHeight();
		int y = lh / 2;
		Color light = bevelStyle == 1 ? Color.white : Color.gray;
		Color dark = bevelStyle == 1 ? Color.gray : Color.white;
		if (bevelStyle == 0 || bevelStyle == 1)
		{
			g.setColor(light);
			g.drawRect(0, y, d.width - 2, d.height - y - 2);
			g.setColor(dark);
			g.drawRect(1, y + 1, d.width - 2, d.height - y - 2);
		}
		else
		{
			g.setColor(borderColor);
			g.drawRect(0, y, d.width - 1, d.height - y - 1);
		}
		if (lh > 0)
		{
			FontMetrics fm = g.getFontMetrics();
			int w = fm.stringWidth(label) + 6;
			int x = alignStyle == 0 ? 8 : alignStyle == 1 ? (d.width - w) / 2 : d.width - w - 8;
			g.setColor(getBackground());
			g.fillRect(x, 0, w, lh);
			g.setColor(getForeground());
			g.drawString(label, x + 3, fm.getAscent());
		}
	}

	public void addLayoutComponent(String name, Component comp)
	{
	}

	public void removeLayoutComponent(Component comp)
	{
	}

	public Dimension preferredLayoutSize(Container parent)
	{
		return getSize();
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		return getSize();
	}
}
