/*
 * Checks the terrain dialog's load, remove, save, create and view actions against p.terrainInfo.
 * terrainInfo keeps parallel vectors with one entry per terrain: names, x, y, terrainY, buildingY,
 * and appended, which turns "1" once buildings are added. The dialog's three lists mirror names,
 * except that the edit and create lists drop terrains that have buildings. Confirmations and
 * warnings are modal, so each is answered by a thread registered with answer before the call that
 * shows it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class TerrainDialogTest extends Harness
{
	/**
	 * Creates buildings 20 to 25 m high, 30 m wide, 20 m apart on the first terrain of the create
	 * tab.
	 */
	static void create(builtTerFrame btf)
	{
		btf.terrainCList.select(0);
		btf.heightField.setText("20");
		btf.deviationField.setText("5");
		btf.widthField.setText("20");
		btf.buildWidthField.setText("30");
		btf.createButton_actionPerformed(null);
	}

	@Test
	void formTerrainGivesOneFlatProfilePerAzimuthInEveryList() throws Exception
	{
		Propagation p = start();
		builtTerFrame btf = terrainDialog(p);
		// Azimuth 10 is formed first, then 0 to 2 in steps of 1 with the multiple option.
		formTerrain(btf, "10", "2.0", "0.1");
		btf.multipleRadio.setState(true);
		btf.beginField.setText("0");
		btf.incField.setText("1");
		btf.endField.setText("2");
		btf.loadButton_actionPerformed(null);
		// Names end up in azimuth order, so Bilkent_10, formed first, comes last.
		assertEquals(Arrays.asList("Bilkent_0", "Bilkent_1", "Bilkent_2", "Bilkent_10"), p.terrainInfo.names);
		assertEquals(Arrays.asList(p.terrainInfo.names.toArray()), Arrays.asList(btf.terrainList.getItems()));
		assertEquals(4, btf.terrainEList.getItemCount());
		assertEquals(4, btf.terrainCList.getItemCount());
		Vector x = (Vector)p.terrainInfo.x.elementAt(3);
		// 0 to 2.0 km by 0.1 gives 21 points, kept as text.
		assertEquals(21, x.size());
		assertEquals("0.0", x.firstElement());
		assertEquals("2.0", x.lastElement());
		// Formed terrains are flat, with every height "0".
		assertEquals("0", ((Vector)p.terrainInfo.y.elementAt(3)).elementAt(5));
	}

	@Test
	void removeAsksAndRemovesOnYesOnly() throws Exception
	{
		Propagation p = start();
		builtTerFrame btf = terrainDialog(p);
		for (String az : new String[] {"0", "1", "2"})
			formTerrain(btf, az, "2.0", "0.1");
		btf.terrainList.select(1);
		// Answering No leaves all three terrains.
		var no = answer(CheckDialog.class, d -> d.noButton_ActionPerformed(null));
		btf.removeTButton_actionPerformed(null);
		assertEquals("Selected terrain(s) will be removed", no.get(20, TimeUnit.SECONDS).messageLabel.getText());
		assertEquals(3, p.terrainInfo.names.size());
		btf.terrainList.select(1);
		answer(CheckDialog.class, d -> d.okButton_ActionPerformed(null));
		btf.removeTButton_actionPerformed(null);
		// Yes removes the selected terrain from every parallel vector and every list together.
		assertEquals(Arrays.asList("Bilkent_0", "Bilkent_2"), p.terrainInfo.names);
		assertEquals(2, p.terrainInfo.x.size());
		assertEquals(2, p.terrainInfo.y.size());
		assertEquals(2, p.terrainInfo.terrainY.size());
		assertEquals(2, p.terrainInfo.appended.size());
		assertEquals(Arrays.asList("Bilkent_0", "Bilkent_2"), Arrays.asList(btf.terrainList.getItems()));
		assertEquals(Arrays.asList("Bilkent_0", "Bilkent_2"), Arrays.asList(btf.terrainEList.getItems()));
		assertEquals(Arrays.asList("Bilkent_0", "Bilkent_2"), Arrays.asList(btf.terrainCList.getItems()));
		// The select button toggles between selecting all and none, and its label changes with it.
		btf.selectTButton_actionPerformed(null);
		assertEquals(2, btf.terrainList.getSelectedIndexes().length);
		assertEquals("Deselect All", btf.selectTButton.getText());
		btf.selectTButton_actionPerformed(null);
		assertEquals(0, btf.terrainList.getSelectedIndexes().length);
	}

	@Test
	void saveBuildingsAddsThemToTheTerrainAndMarksItBuilt() throws Exception
	{
		Propagation p = start();
		builtTerFrame btf = terrainDialog(p);
		formTerrain(btf, "0", "2.0", "0.1");
		formTerrain(btf, "5", "2.0", "0.1");
		saveBuildings(btf, "Bilkent_5", "0 1 2", "10 0 20");
		// The pasted distances replace x as given, y holds the heights as doubles, and buildingY
		// keeps them as typed.
		assertEquals(Arrays.asList("0", "1", "2"), p.terrainInfo.x.elementAt(1));
		assertEquals(Arrays.asList("10.0", "0.0", "20.0"), p.terrainInfo.y.elementAt(1));
		assertEquals(Arrays.asList("10", "0", "20"), p.terrainInfo.buildingY.elementAt(1));
		// Only Bilkent_5, at index 1, is marked built.
		assertEquals(Arrays.asList("0", "1"), p.terrainInfo.appended);
		// The built terrain leaves the edit and create lists but stays in the main list.
		assertEquals(Arrays.asList("Bilkent_0"), Arrays.asList(btf.terrainEList.getItems()));
		assertEquals(Arrays.asList("Bilkent_0"), Arrays.asList(btf.terrainCList.getItems()));
		assertEquals(2, btf.terrainList.getItemCount());
	}

	@Test
	void createBuildingsGivesHeightsWithinTheDeviation() throws Exception
	{
		Propagation p = start();
		builtTerFrame btf = terrainDialog(p);
		formTerrain(btf, "0", "2.0", "0.1");
		create(btf);
		Vector b = (Vector)p.terrainInfo.buildingY.elementAt(0);
		Vector x = (Vector)p.terrainInfo.x.elementAt(0);
		// There is one building height per distance point, with 0 for the gaps.
		assertEquals(x.size(), b.size());
		// 20 and 30 m widths give a 10 m spacing.
		for (int i = 0; i < x.size(); i++)
			assertEquals(i / 100.0, Double.parseDouble((String)x.elementAt(i)), 1e-9);
		int buildings = 0;
		for (Object h : b)
		{
			double v = Double.parseDouble((String)h);
			// 20 m with a 5 m deviation keeps each height between 20 and 25.
			assertTrue(v == 0 || (v >= 20 && v <= 25), "height " + v);
			if (v > 0)
				buildings++;
		}
		assertTrue(buildings > 0);
		assertEquals("1", p.terrainInfo.appended.elementAt(0));
		// The only terrain is now built, so both lists are empty.
		assertEquals(0, btf.terrainCList.getItemCount());
		assertEquals(0, btf.terrainEList.getItemCount());
	}

	@Test
	void createRefusesNoSelectionAndTooLargeDeviation() throws Exception
	{
		Propagation p = start();
		builtTerFrame btf = terrainDialog(p);
		formTerrain(btf, "0", "2.0", "0.1");
		var none = answer(AttentionDialog.class, d -> d.okButton_ActionPerformed(null));
		// Nothing is selected on the create tab yet.
		btf.createButton_actionPerformed(null);
		assertEquals("No Terrain Selected!", none.get(20, TimeUnit.SECONDS).messageLabel.getText());
		btf.terrainCList.select(0);
		btf.heightField.setText("5");
		btf.deviationField.setText("6");
		var dev = answer(AttentionDialog.class, d -> d.okButton_ActionPerformed(null));
		// A 6 m deviation on 5 m buildings is refused.
		btf.createButton_actionPerformed(null);
		assertEquals("Deviation cannot be greater than building height", dev.get(20, TimeUnit.SECONDS).messageLabel.getText());
		// Neither refusal marks the terrain built.
		assertEquals("0", p.terrainInfo.appended.elementAt(0));
	}

	@Test
	void terrainsFormedAfterBuildingKeepTheirBuildingsWithTheirNames() throws Exception
	{
		Propagation p = start();
		builtTerFrame btf = terrainDialog(p);
		formTerrain(btf, "10", "2.0", "0.1");
		create(btf);
		// Bilkent_5 is formed twice, after Bilkent_10 is built.
		formTerrain(btf, "5", "2.0", "0.1");
		formTerrain(btf, "5", "2.0", "0.1");
		p.macroList.select(9);
		p.studyButton_ActionPerformed(null);
		assertEquals("Study done!", p.studyLabel.getText());
		// Only the built terrain is studied, and it now sits at index 1 because Bilkent_5 is
		// placed before it.
		assertEquals(1, p.sonuclar.size());
		assertEquals(((Vector)p.terrainInfo.x.elementAt(1)).size(), ((Vector)p.sonuclar.elementAt(0)).size());
	}

	@Test
	void viewTerrainOpensATerrainPlotListingTheTerrains() throws Exception
	{
		Propagation p = start();
		builtTerFrame btf = terrainDialog(p);
		formTerrain(btf, "0", "2.0", "0.1");
		formTerrain(btf, "1", "2.0", "0.1");
		var view = answer(plotResult.class, d -> {});
		btf.viewButton_actionPerformed(null);
		plotResult plot = view.get(20, TimeUnit.SECONDS);
		// isTerrain marks a plot of terrain profiles rather than results.
		assertTrue(plot.isTerrain);
		assertEquals(Arrays.asList("Bilkent_0", "Bilkent_1"), Arrays.asList(plot.terrainList.getItems()));
	}

	static Vector numbers(String s)
	{
		// Splits on single spaces, so the strings must not hold doubled or trailing spaces.
		return new Vector(Arrays.asList(s.split(" ")));
	}

	@Test
	void buildingsSavedOnWideStepsFollowTheGroundBetweenThem()
	{
		Terrain t = new Terrain();
		Vector ground = numbers("0 10 0 10");
		t.x.add(numbers("0 1 2 3"));
		t.terrainY.add(ground);
		t.y.add(ground);
		t.buildingY.add(ground);
		// Adds new points at 0, 2.5 and 3 km on terrain 0, each with building height 0.
		t.formNewY(numbers("0 0 0"), numbers("0 2.5 3"), 0);
		// 2.5 lies halfway between ground 0 at 2 and ground 10 at 3, so the ground under it is
		// 5.0, while at 0 and 3 the ground is used as given.
		assertEquals(numbers("0.0 5.0 10.0"), t.y.elementAt(0));
	}

	@Test
	void doubleClickPlotsTheClickedTerrainWhateverIsSelected() throws Exception
	{
		Propagation p = start();
		builtTerFrame btf = terrainDialog(p);
		for (String az : new String[] {"0", "1", "2"})
			formTerrain(btf, az, "2.0", "0.1");
		for (java.awt.List list : new java.awt.List[] {btf.terrainList, btf.terrainCList})
		{
			list.select(0);
			list.select(2);
			var view = answer(plotResult.class, d -> {});
			// The action command names the clicked terrain, so only Bilkent_1 is plotted although
			// rows 0 and 2 are selected.
			list.dispatchEvent(new ActionEvent(list, ActionEvent.ACTION_PERFORMED, "Bilkent_1"));
			plotResult plot = view.get(20, TimeUnit.SECONDS);
			assertEquals(Arrays.asList("Bilkent_1"), Arrays.asList(plot.terrainList.getItems()));
			// The plot holds the same y Vector as terrainInfo, not a copy.
			assertSame(p.terrainInfo.y.elementAt(1), plot.terrainS.elementAt(0));
		}
	}
}
