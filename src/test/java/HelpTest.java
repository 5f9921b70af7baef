/*
 * Checks the help menu items, the plot window's print item and the guide panel. Help and print
 * items are fired as real action events, and the page addresses they produce are caught on
 * standard output, where the program writes them. The guide panel's picture is read from its
 * private field and compared by identity with the toolkit's image for the same file.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Image;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import symantec.itools.net.RelativeURL;

class HelpTest extends Harness
{
	@Test
	void helpItemsAndPrintHandTheirPagesToTheHost() throws Exception
	{
		Propagation p = start();
		plotResult plot = PlotTest.plotted(p);
		MenuItem[] items = { p.OkumuraHataItem, p.ModifeHataItem, p.costHataItem, p.costWalfischItem, p.ModifeWalfisch,
				p.MBXItem, p.walfischItem, p.hataAkeyamaItem, p.flatEdge, p.leeItem, p.microMBXItem,
				p.microCostWalfischItem, p.helpItem };
		// There is one page per item, in the same order, and both COST Walfisch items lead to
		// costWI.
		String[] pages = { "hata", "ModifiedHataMACRO", "CostHata", "costWI", "ModifiedWB", "MBXMacro", "WalfischBertoni",
				"hataAkeyama", "flatEdgeModel", "lee", "MBXmicro", "costWI", "helpv10" };
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Autoflush puts each line in the buffer as it is printed, and the finally restores the
		// real stream even when a handler throws.
		System.setOut(new PrintStream(shown, true));
		try
		{
			for (MenuItem item : items)
				item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, ""));
			plot.printMenuItem.dispatchEvent(new ActionEvent(plot.printMenuItem, ActionEvent.ACTION_PERFORMED, ""));
		}
		finally
		{
			System.setOut(out);
		}
		String expected = "";
		for (String page : pages)
			expected += "http:/~microwave/programs/wireless/prop/" + page + ".htm\n";
		assertEquals(expected + "http:/printPlot.html\n", shown.toString());
		// Printing also leaves the plot's graph panel in p.props.
		assertSame(plot.graphPanel, p.props.graphPanel);
	}

	static Image image(String name) throws Exception
	{
		// Toolkit.getImage returns the cached Image for a URL it has already loaded, so an
		// identity check against the shown picture holds.
		return Toolkit.getDefaultToolkit().getImage(RelativeURL.getURL("helpPanelFigu/" + name + ".gif"));
	}

	static Object picture(Propagation p) throws Exception
	{
		Field shown = p.helpImage.getClass().getDeclaredField("image");
		shown.setAccessible(true);
		return shown.get(p.helpImage);
	}

	@Test
	void guidePanelOpensClosesAndShowsTheStepPictures() throws Exception
	{
		Propagation p = start();
		p.guideButton_actionPerformed(null);
		assertTrue(p.helpPanel.isVisible());
		assertFalse(p.guideButton.isVisible());
		// Opening the guide panel widens the window from 462 to 756 pixels, and minimising narrows
		// it back.
		assertEquals(756, p.getWidth());
		p.helpPanelMin_ActionPerformed(null);
		assertFalse(p.helpPanel.isVisible());
		assertTrue(p.guideButton.isVisible());
		assertEquals(462, p.getWidth());
		// The picture changes only after the terrain dialog closes, off the test thread, so the
		// loop below polls for up to 200 × 50 ms, which is 10 s.
		terrainDialog(p).cancelButton_actionPerformed(null);
		// Load Terrain shows the step buttons and its own picture once its dialog closes.
		for (int i = 0; i < 200 && picture(p) != image("step1abc"); i++)
			Thread.sleep(50);
		assertTrue(p.helplab1.isVisible());
		assertEquals("Step1b", p.helplab2.getText());
		p.helplab2_actionPerformed(null);
		assertSame(image("Step1b"), picture(p));
		p.guideItem_ActionPerformed(null);
		// Exit also hides the guide button, which minimise leaves visible.
		p.helpPanelExit_ActionPerformed(null);
		assertFalse(p.helpPanel.isVisible());
		assertFalse(p.guideButton.isVisible());
	}
}
