import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

/**
 * Asks a yes or no question and hands the answer to btf through setisYes before it closes; the
 * caller reads btf.isYes as soon as the dialog returns. Closing the window answers No.
 */
public class CheckDialog extends AttentionDialog
{
	builtTerFrame btf;
	Button noButton = new Button();

	public CheckDialog(Frame parent, String title, String message, builtTerFrame btf, boolean modal)
	{
		super(parent, title, message);
		setModal(modal);
		this.btf = btf;
		okButton.setLabel("Yes");
		okButton.setBounds(114, 60, 48, 20);
		noButton.setLabel("No");
		add(noButton);
		noButton.setBackground(Color.lightGray);
		noButton.setBounds(210, 60, 48, 20);
		SymAction lSymAction = new SymAction();
		noButton.addActionListener(lSymAction);
	}

	void answer(boolean yes)
	{
		btf.setisYes(yes);
		setVisible(false);
		dispose();
	}

	void okButton_ActionPerformed(ActionEvent event)
	{
		answer(true);
	}

	void noButton_ActionPerformed(ActionEvent event)
	{
		answer(false);
	}

	void AttentionDialog_WindowClosing(WindowEvent event)
	{
		answer(false);
	}

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			if (event.getSource() == noButton)
				noButton_ActionPerformed(event);
		}
	}
}
