import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Modal dialog showing one message with an OK button that closes it. The callers pass a hidden
 * Frame holding their own bounds, so the dialog is centred over them.
 */
public class AttentionDialog extends Dialog
{
	boolean fComponentsAdjusted = false;
	Label messageLabel = new Label();
	Button okButton = new Button();

	public AttentionDialog(Frame parent, String title, String message)
	{
		super(parent, title, true);
		setLayout(null);
		setBackground(new Color(212, 208, 200));
		setSize(372, 96);
		setVisible(false);
		messageLabel.setText(message);
		messageLabel.setAlignment(Label.CENTER);
		add(messageLabel);
		messageLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		messageLabel.setBounds(6, 12, 360, 24);
		okButton.setLabel("OK");
		add(okButton);
		okButton.setBackground(Color.lightGray);
		okButton.setBounds(162, 60, 48, 20);
		setResizable(false);
		SymWindow aSymWindow = new SymWindow();
		addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
	}

	/**
	 * Grows the dialog by its insets once the peer exists and shifts the children to match.
	 */
	public void addNotify()
	{
		Dimension d = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		Insets insets = getInsets();
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	/**
	 * Centres the dialog over its parent each time it is shown.
	 */
	public void setVisible(boolean b)
	{
		if (b)
		{
			Rectangle bounds = getParent().getBounds();
			Rectangle abounds = getBounds();
			setLocation(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);
		}
		super.setVisible(b);
	}

	void okButton_ActionPerformed(ActionEvent event)
	{
		setVisible(false);
		dispose();
	}

	void AttentionDialog_WindowClosing(WindowEvent event)
	{
		setVisible(false);
		dispose();
	}

	class SymWindow extends WindowAdapter
	{
		public void windowClosing(WindowEvent event)
		{
			if (event.getSource() == AttentionDialog.this)
				AttentionDialog_WindowClosing(event);
		}
	}

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			if (event.getSource() == okButton)
				okButton_ActionPerformed(event);
		}
	}
}
