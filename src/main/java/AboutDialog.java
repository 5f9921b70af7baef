import java.awt.Frame;

/**
 * Shows the program's name and version, as the main window's title gives them.
 */
public class AboutDialog extends AttentionDialog
{
	public AboutDialog(Frame parent, boolean modal)
	{
		super(parent, "About", parent.getTitle());
		setModal(modal);
	}
}
