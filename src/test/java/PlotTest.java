/*
 * Checks the result plot window opened after a Free Space study. plotted builds three flat
 * terrains, adds buildings to two of them, then studies and plots. The tests call the plot's menu
 * and button handlers directly and inspect its graph panel. The panel's labelList and y arrays
 * hold one slot per curve, which slot looks up by label. Studies run while the plot is open add
 * their curves to it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class PlotTest extends Harness
{
	/**
	 * Bilkent_0 stays flat; Bilkent_5 and Bilkent_10 get buildings; a Free Space study of both is
	 * plotted.
	 */
	static plotResult plotted(Propagation p) throws Exception
	{
		builtTerFrame btf = terrainDialog(p);
		for (String az : new String[] {"0", "5", "10"})
			formTerrain(btf, az, "2.0", "0.1");
		// Only the two terrains that get buildings appear in the plot's terrain list.
		saveBuildings(btf, "Bilkent_5", "0 0.01 0.02 0.03 0.04 0.05", "0 10 20 0 0 30");
		saveBuildings(btf, "Bilkent_10", "0 0.01 0.02 0.03 0.04 0.05", "0 0 0 40 0 0");
		btf.cancelButton_actionPerformed(null);
		p.macroList.select(9);
		p.studyButton_ActionPerformed(null);
		p.plotButton_actionPerformed(null);
		return p.plot;
	}

	static int slot(plotResult plot, String label)
	{
		// Gives -1 when no curve has that label.
		return Arrays.asList(plot.graphPanel.labelList).indexOf(label);
	}

	@Test
	void plotShowsTheCurveAddsLaterStudiesAndZooms() throws Exception
	{
		Propagation p = start();
		plotResult plot = plotted(p);
		assertTrue(plot.isShowing());
		assertEquals(Arrays.asList("Bilkent_5", "Bilkent_10"), Arrays.asList(plot.terrainList.getItems()));
		Vector curve = ((Vector[])plot.allResults.elementAt(0))[0];
		// The panel shows the very Vector stored in allResults, not a copy.
		assertSame(curve, plot.graphPanel.y[slot(plot, "Free Space  Path Loss")]);
		// The y range is set to 4/3 of the largest loss, so a 120 dB maximum would give 160.
		assertEquals(4 * plot.findMax((Vector)p.sonuclar.elementAt(0)) / 3, plot.ymax, 1e-9);
		p.studyButton_ActionPerformed(null);
		// A study run while the plot is open is added to it, with a "(1)" label suffix, and getInc
		// counts it.
		assertEquals("Study done and plotted!", p.studyLabel.getText());
		assertEquals(2, plot.getInc());
		assertTrue(slot(plot, "Free Space  Path Loss(1)") >= 0);
		double xmax = plot.xmax, ymax = plot.ymax;
		plot.increaseboth_actionPerformed(null);
		// Zooming in on both axes doubles each limit, and decreasing the height then halves only
		// the y limit.
		assertEquals(2 * xmax, plot.graphPanel.xmax);
		assertEquals(2 * ymax, plot.graphPanel.ymax);
		plot.decreaseHeight_actionPerformed(null);
		assertEquals(ymax, plot.graphPanel.ymax);
		plot.exitMenuItem_ActionPerformed(null);
		assertFalse(plot.isShowing());
		// Closing the plot enables the plot button again.
		assertTrue(p.plotButton.isEnabled());
	}

	@Test
	void viewsShowTheNumbersAndTheLogListsEachStudy() throws Exception
	{
		Propagation p = start();
		p.studyTypeChoice.select("Field Strength");
		plotResult plot = plotted(p);
		var data = answer(dataFrame.class, d -> {});
		plot.terrainData_ActionPerformed(null);
		dataFrame terrain = data.get(20, TimeUnit.SECONDS);
		terrain.load();
		// At 0.02 km, Bilkent_5 carries the 20 m building.
		assertTrue(terrain.dataArea.getText().contains("0.02\t20.0\n"), terrain.dataArea.getText());
		data = answer(dataFrame.class, d -> {});
		plot.resultData0(null);
		dataFrame result = data.get(20, TimeUnit.SECONDS);
		result.load();
		// In the result view, the row for that point has an empty value column.
		assertTrue(result.dataArea.getText().contains("0.02\t\n"), result.dataArea.getText());
		// The log is opened twice to check that reopening still lists the same study and settings.
		for (int i = 0; i < 2; i++)
		{
			var log = answer(logFrame.class, d -> {});
			plot.logMenuItem_ActionPerformed(null);
			String text = log.get(20, TimeUnit.SECONDS).logArea.getText();
			assertTrue(text.contains("Free Space  Field Strength"), text);
			assertTrue(text.contains("Tx Power: 15.0 dBW\n"), text);
			assertTrue(text.contains("Study Type: Field Strength (dBuV/m)\n"), text);
		}
		logFrame titled = new logFrame("Log File...");
		titled.setVisible(true);
		// A log frame made on its own starts with the header line.
		assertTrue(titled.logArea.getText().startsWith("\t Wireless Simulator Log File\n"));
	}

	@Test
	void terrainParametersOfABuiltTerrainListedAfterAnUnbuiltOne() throws Exception
	{
		Propagation p = start();
		plotResult plot = plotted(p);
		plot.calculateTerrainItem_ActionPerformed(null);
		assertEquals("Average Height: 15", plot.aveHeight.getText());
		// Adding a terrain puts its profile among the curves under its own name.
		plot.addTerrain_ActionPerformed(null);
		assertTrue(slot(plot, "Bilkent_5") >= 0);
		assertTrue(plot.scalingLabel.getText().startsWith("Terrain Scaling Factor:"));
	}

	@Test
	void reselectingTheShownTerrainKeepsItsFirstRange() throws Exception
	{
		Propagation p = start();
		plotted(p);
		// Removes Bilkent_0 from all four parallel vectors, which leaves only the built terrains
		// for the terrain view.
		p.terrainInfo.names.removeElementAt(0);
		p.terrainInfo.x.removeElementAt(0);
		p.terrainInfo.y.removeElementAt(0);
		p.terrainInfo.appended.removeElementAt(0);
		p.terrainMenuItem_ActionPerformed(null);
		plotResult terrain = p.plot;
		// 40 m is the tallest building, on Bilkent_10, and reselecting the shown terrain keeps
		// that range.
		assertEquals(40, terrain.graphPanel.ymax, 1e-9);
		terrain.terrainList.select(0);
		terrain.terrainList_ActionPerformed(null);
		assertEquals(40, terrain.graphPanel.ymax, 1e-9);
	}

	@Test
	void addResultDrawsTheCurveOfTheSelectedTerrain() throws Exception
	{
		Propagation p = start();
		plotResult plot = plotted(p);
		// The terrain data view is opened before the result is removed and added back, and the
		// added curve is again the stored Vector.
		plot.terrainData_ActionPerformed(null);
		plot.removeresult0_ActionPerformed_Interaction2(null);
		plot.addResult0_ActionPerformed_Interaction2(null);
		assertSame(((Vector[])plot.allResults.elementAt(0))[0], plot.graphPanel.y[slot(plot, "Free Space  Path Loss")]);
	}

	@Test
	void gridLinesRunOverTheWholeAreaAndStayAboveTheAxis() throws Exception
	{
		Propagation p = start();
		plotResult plot = plotted(p);
		plot.gridMenuItem.setState(true);
		// Called directly, because setState alone fires no item event in AWT.
		plot.gridMenuItem_ItemStateChanged(null);
		GraphPanelV g = plot.graphPanel;
		BufferedImage im = (BufferedImage)g.im;
		int top = 0, below = 0;
		for (int x = 0; x < im.getWidth(); x++)
			for (int y = 0; y < im.getHeight(); y++)
				if (im.getRGB(x, y) == Color.darkGray.getRGB())
				{
					// Dark gray pixels in the top quarter show the grid reaches the top, and none
					// below g.h − 5 shows it stops above the x axis.
					if (y < g.h / 4)
						top++;
					if (y > g.h - 5)
						below++;
				}
		assertTrue(top > 0);
		assertEquals(0, below);
	}

	@Test
	void viewAllThenRemoveChangesOnlyTheSelectedTerrain() throws Exception
	{
		Propagation p = start();
		plotResult plot = plotted(p);
		plot.checkAll.setState(true);
		// With all terrains shown, removing result 0 clears its flag only for the selected
		// terrain.
		plot.checkAll_ItemStateChanged(null);
		plot.removeresult0_ActionPerformed_Interaction2(null);
		// shownList holds one int array of flags per terrain, and index 0 is the first result.
		assertEquals(0, ((int[])plot.shownList.elementAt(0))[0]);
		assertEquals(1, ((int[])plot.shownList.elementAt(1))[0]);
	}

	@Test
	void removingTheFifthResultLeavesTheAverageHeightLabel() throws Exception
	{
		Propagation p = start();
		plotResult plot = plotted(p);
		for (int i = 0; i < 4; i++)
			p.studyButton_ActionPerformed(null);
		// Each of the four extra studies adds a curve, which makes five.
		assertEquals(5, plot.getInc());
		plot.removeResult4_ActionPerformed_Interaction2(null);
		// Removing the fifth curve clears the average height label and drops its "(4)" label.
		assertEquals("", plot.aveHeight.getText());
		assertEquals(-1, slot(plot, "Free Space  Path Loss(4)"));
	}

	@Test
	void savingBuildingsAfterAPlotLeavesTheNextStudyForANewWindow() throws Exception
	{
		Propagation p = start();
		plotted(p);
		builtTerFrame btf = terrainDialog(p);
		saveBuildings(btf, "Bilkent_0", "0 0.01 0.02", "0 10 0");
		btf.cancelButton_actionPerformed(null);
		p.studyButton_ActionPerformed(null);
		// Once buildings are saved, the next study is not added to the earlier plot, so the label
		// lacks "and plotted".
		assertEquals("Study done!", p.studyLabel.getText());
	}

	@Test
	void anEmptyPlotDrawsNothingAndACopyLeavesTheOriginalsPlots() throws Exception
	{
		GraphPanelV g = plotted(start()).graphPanel;
		// An empty curve must redraw without failing.
		g.addPlot("empty", new Vector(), new Vector());
		g.redraw();
		Vector[] ys = g.y.clone();
		// The copy gets its own plot list, and the original's y array is unchanged.
		g.copy().addPlot("copy", new Vector(), new Vector());
		assertArrayEquals(ys, g.y);
	}
}
