/*
 * Starts the program and checks the main window: its title, its default model, and that a study is
 * refused without terrain. It also checks the About, Quit and warning dialogs. Each dialog is
 * answered by a thread registered before the menu handler that shows it, because the modal show
 * blocks that handler.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class StartTest extends Harness
{
	@Test
	void hostOpensMainWindowAndStudyWithoutTerrainSaysSo() throws Exception
	{
		Propagation p = start();
		assertTrue(p.isShowing());
		assertEquals("Wireless Simulator (v1.02)", p.getTitle());
		assertEquals("Modified Hata", p.macroList.getSelectedItem());
		p.studyButton_ActionPerformed(null);
		assertEquals("No Building Loaded", p.studyLabel.getText());
	}

	@Test
	void aboutShowsNameAndVersion() throws Exception
	{
		Propagation p = start();
		var about = answer(AboutDialog.class, d -> d.okButton_ActionPerformed(null));
		// The About text is the main window's title.
		p.aboutMenuItem_ActionPerformed(null);
		assertEquals("Wireless Simulator (v1.02)", about.get(20, TimeUnit.SECONDS).messageLabel.getText());
	}

	@Test
	void quitAnsweredNoKeepsMainWindow() throws Exception
	{
		Propagation p = start();
		var quit = answer(QuitDialog.class, d -> d.noButton_ActionPerformed(null));
		// Answering No closes only the dialog.
		p.exitMenuItem_ActionPerformed(null);
		assertFalse(quit.get(20, TimeUnit.SECONDS).isShowing());
		assertTrue(p.isShowing());
	}

	@Test
	void viewMenusWarnBeforeThereIsAnythingToShow() throws Exception
	{
		Propagation p = start();
		var warn = answer(AttentionDialog.class, d -> d.okButton_ActionPerformed(null));
		// Without a study the result view warns, and without a terrain the terrain view does.
		p.resultMenuItem_ActionPerformed(null);
		assertEquals("You cannot see results before doing any study", warn.get(20, TimeUnit.SECONDS).messageLabel.getText());
		warn = answer(AttentionDialog.class, d -> d.okButton_ActionPerformed(null));
		p.terrainMenuItem_ActionPerformed(null);
		assertEquals("No Terrain Loaded!", warn.get(20, TimeUnit.SECONDS).messageLabel.getText());
	}
}
