// Stand-in for the symantec.itools.awt.ButtonBase class of the old widget library, which no
// registry serves. A bevelled button that draws itself pressed while the mouse is down, greyed
// while disabled, and sends an ActionEvent to its listeners when it is clicked while enabled.
package symantec.itools.awt;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

public class ButtonBase extends Canvas
{
	int bevelHeight = 2;
	Color buttonColor = Color.lightGray;
	boolean pressed = false;
	ActionListener actionListener;

	public ButtonBase()
	{
		addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				pressed = isEnabled();
				repaint();
			}

			public void mouseReleased(MouseEvent e)
			{
				boolean click = pressed && contains(e.getPoint());
				pressed = false;
				repaint();
				if (click && actionListener != null)
					actionListener.actionPerformed(new ActionEvent(ButtonBase.this, ActionEvent.ACTION_PERFORMED, ""));
			}
		});
	}

	public void setBevelHeight(int h) throws PropertyVetoException
	{
		bevelHeight = h;
		repaint();
	}

	public void setButtonColor(Color c) throws PropertyVetoException
	{
		buttonColor = c;
		repaint();
	}

	public void addActionListener(ActionListener l)
	{
		actionListener = AWTEventMulticaster.add(actionListener, l);
	}

	public void enable()
	{
		super.enable();
		repaint();
	}

	public void disable()
	{
		super.disable();
		repaint();
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		g.setColor(buttonColor);
		g.fillRect(0, 0, d.width, d.height);
		for (int i = 0; i < bevelHeight; i++)
		{
			g.setColor(pressed ? Color.gray : Color.white);
			g.drawLine(i, i, d.width - 1 - i, i);
			g.drawLine(i, i, i, d.height - 1 - i);
			g.setColor(pressed ? Color.white : Color.gray);
			g.drawLine(i, d.height - 1 - i, d.width - 1 - i, d.height - 1 - i);
			g.drawLine(d.width - 1 - i, i, d.width - 1 - i, d.height - 1 - i);
		}
		g.setColor(isEnabled() ? getForeground() : Color.gray);
		paintFace(g, pressed ? 1 : 0);
	}

	/**
	 * Draws what the button shows, shifted by offset while it is pressed.
	 */
	void paintFace(Graphics g, int offset)
	{
	}
}
