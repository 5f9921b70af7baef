import java.awt.Frame;

/**
 * Asks before the program ends. Yes closes the main window and ends the program; No, or closing
 * this dialog, only closes the dialog.
 */
public class QuitDialog extends CheckDialog
{
	public QuitDialog(Frame parent, boolean modal)
	{
		super(parent, "Quit", "Do you really want to quit?", null, modal);
	}

	void answer(boolean yes)
	{
		setVisible(false);
		dispose();
		if (yes)
		{
			((Frame)getParent()).dispose();
			System.exit(0);
		}
	}
}
