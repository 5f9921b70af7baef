// Stand-in for the symantec.itools.awt.TabPanel class of the old widget library, which no
// registry serves. Each panel added to it is the tab of the same index; the tabs are drawn along
// its top, and a click on one, or setCurrentPanelNdx, shows that panel and hides the others.
package symantec.itools.awt;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

public class TabPanel extends Panel
{
	String[] labels = new String[0];
	int current = 0;

	public TabPanel()
	{
		setLayout(null);
		addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				int x = 0;
				for (int i = 0; i < labels.length && e.getY() < tabHeight(); i++)
				{
					x += tabWidth(i);
					if (e.getX() < x)
					{
						try {
							setCurrentPanelNdx(i);
						} catch (PropertyVetoException ex) {}
						break;
					}
				}
			}
		});
	}

	public void setPanelLabels(String[] s) throws PropertyVetoException
	{
		labels = s;
		repaint();
	}

	public void setCurrentPanelNdx(int index) throws PropertyVetoException
	{
		current = index;
		Component[] c = getComponents();
		for (int i = 0; i < c.length; i++)
			c[i].setVisible(i == index);
		repaint();
	}

	int tabHeight()
	{
		return getFontMetrics(getFont()).getHeight() + 6;
	}

	int tabWidth(int i)
	{
		return getFontMetrics(getFont()).stringWidth(labels[i]) + 16;
	}

	public void paint(Graphics g)
	{
		FontMetrics fm = g.getFontMetrics();
		int h = tabHeight();
		int x = 0;
		for (int i = 0; i < labels.length; i++)
		{
			int w = tabWidth(i);
			int top = i == current ? 0 : 3;
			g.setColor(getBackground());
			g.fill3DRect(x, top, w - 1, h - top, true);
			g.setColor(getForeground());
			g.drawString(labels[i], x + 8, top + fm.getAscent() + 3);
			x += w;
		}
		g.draw3DRect(0, h, getSize().width - 1, getSize().height - h - 1, true);
	}
}
