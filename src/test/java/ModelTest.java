/*
 * Checks the propagation models through the main window: the restrictions each list row shows, the
 * losses a study writes, and some closed-form values. Terrains are built with the terrain dialog
 * helpers, and a station is set directly on p.bs where a case needs one. study runs the study and
 * parses one entry of the first result row. Each result therefore depends on the station, the
 * selected row and the receiver values in p.Rx at that moment.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class ModelTest extends Harness
{
	/**
	 * Builds one terrain through the edit tab: flat ground, distances and building heights as
	 * pasted, and closes the terrain dialog.
	 */
	static void build(Propagation p, String max, String distances, String heights) throws Exception
	{
		builtTerFrame btf = terrainDialog(p);
		formTerrain(btf, "0", max, "0.1");
		saveBuildings(btf, "Bilkent_0", distances, heights);
		btf.cancelButton_actionPerformed(null);
	}

	static double study(Propagation p, int row, int index)
	{
		p.macroList.select(row);
		p.studyButton_ActionPerformed(null);
		assertEquals("Study done!", p.studyLabel.getText());
		// The first element of sonuclar is a Vector of strings with one entry per distance point,
		// as the size checks below show, and index picks the point.
		return Double.parseDouble((String)((Vector)p.sonuclar.elementAt(0)).elementAt(index));
	}

	@Test
	void clickingAModelShowsItsRestrictionsAndTheChoicesItReads() throws Exception
	{
		Propagation p = start();
		// row, base height text, city size enabled, area type enabled
		Object[][] rows = { {0, "Base Height: 30<hb<200", true, true}, {2, "Base Height: 30<hb<200", true, false},
				{5, "Base Height: hb>average Height", false, false}, {9, "", false, false} };
		for (Object[] r : rows)
		{
			p.macroList.select((Integer)r[0]);
			p.macroList_MouseClicked(null);
			assertEquals(r[1], p.baseLabel.getText());
			assertEquals(r[2], p.citySizeChoice.isEnabled());
			assertEquals(r[3], p.areaTypeChoice.isEnabled());
		}
		p.micButton_actionPerformed(null);
		// The micro list has 3 rows and the macro list has 10, and switching back puts
		// Okumura-Hata first again.
		assertEquals(3, p.macroList.getItemCount());
		p.macroList.select(1);
		p.macroList_MouseClicked(null);
		assertEquals("Base Height: hb<=Average RoofTop", p.baseLabel.getText());
		assertEquals("Range: d<5,km", p.rangeLabel.getText());
		p.macButton_actionPerformed(null);
		assertEquals(10, p.macroList.getItemCount());
		assertEquals("Okumura-Hata", p.macroList.getItem(0));
		assertEquals("Range: 1<d<20,km", p.rangeLabel.getText());
	}

	@Test
	void everyModelGivesALossPerStreetPointAndMinusOneOnBuildings() throws Exception
	{
		Propagation p = start();
		String distances = "", heights = "";
		for (int i = 0; i <= 20; i++)
		{
			distances += (i * 0.05) + " ";
			// Points 2, 3, 7, 8, 12, 13, 17 and 18 (at 0.10, 0.15, 0.35, 0.40 km and so on) carry
			// 12 m buildings, and the rest are street.
			heights += (i % 5 == 2 || i % 5 == 3 ? "12 " : "0 ");
		}
		build(p, "1.0", distances, heights);
		// macro list or not, row, frequency, station height
		int[][] models = { {1, 0, 900, 30}, {1, 1, 900, 30}, {1, 2, 1800, 30}, {1, 3, 900, 30}, {1, 4, 900, 30},
				{1, 5, 900, 30}, {1, 6, 900, 30}, {1, 7, 900, 30}, {1, 8, 900, 30}, {1, 9, 900, 30},
				{0, 0, 900, 30}, {0, 1, 900, 10}, {0, 2, 900, 30} };
		// A micro row switches to the micro list only while p.macro is set, so the switch happens
		// once and the later micro rows stay on that list.
		for (int[] m : models)
		{
			if (m[0] == 0 && p.macro)
				p.micButton_actionPerformed(null);
			// Each case sets the station before its study, so the frequency and height used are
			// those of its own row.
			p.bs.addNewStation("Bilkent", 15, m[2], 10, m[3], "0", "0", false);
			study(p, m[1], 1);
			Vector r = (Vector)p.sonuclar.elementAt(0);
			assertEquals(21, r.size(), p.modelName);
			// Point 0 is the station's own place and is left unchecked.
			for (int i = 1; i < 21; i++)
				if (i % 5 == 2 || i % 5 == 3)
					assertEquals("-1", r.elementAt(i), p.modelName);
				else
					assertTrue(Double.isFinite(Double.parseDouble((String)r.elementAt(i))), p.modelName + " " + r);
		}
	}

	@Test
	void brokenRestrictionIsBoldAndFieldStrengthConvertsTheLoss() throws Exception
	{
		Propagation p = start();
		build(p, "2.0", "0 1 2", "0 0 0");
		p.macroList.select(2);
		// Row 2 with the default 900 MHz station breaks its frequency restriction, so the study is
		// refused and only the frequency label turns bold.
		p.studyButton_ActionPerformed(null);
		assertEquals("Restriction Error", p.studyLabel.getText());
		assertEquals(Font.BOLD, p.freqLabel.getFont().getStyle());
		assertEquals(Font.PLAIN, p.baseLabel.getFont().getStyle());
		double loss = study(p, 9, 2);
		p.studyTypeChoice.select("Field Strength");
		// With a loss L, the field strength is 15 + 30 − L + 20·log10 900 + 75.7, about 179.79 −
		// L.
		assertEquals(15 + 30 - loss + 20 * Math.log10(900) + 75.7, study(p, 9, 2), 1e-9);
	}

	/**
	 * 100 points: 0 to 0.98 km by 0.01, then 5 km; buildings 10 m high on the first of them.
	 */
	static void profile(Propagation p, int buildings) throws Exception
	{
		String distances = "", heights = "";
		for (int i = 0; i < 99; i++)
		{
			distances += (i / 100.0) + " ";
			// Only points 1 to buildings carry 10 m buildings, and index 99 is the 5 km point that
			// the studies below read.
			heights += (i >= 1 && i <= buildings ? "10 " : "0 ");
		}
		build(p, "5.0", distances + "5", heights + "0");
	}

	@Test
	void hataWithAkeyamaLowersTheLossAsBuildingsGetFewer() throws Exception
	{
		// 900 MHz, hb 50 m, hm 1.5 m, small city, urban, 5 km: plain Okumura-Hata gives 146.94 dB.
		double[][] cases = { {3, 130.40}, {10, 141.94}, {40, 156.99} };
		for (double[] c : cases)
		{
			// Each case starts fresh, so the buildings of the earlier profile are not carried
			// over.
			Propagation p = start();
			profile(p, (int)c[0]);
			p.bs.addNewStation("Bilkent", 15, 900, 0, 50, "1", "0", false);
			p.areaTypeChoice.select(2);
			// Three or ten buildings give less loss than plain Hata's 146.94 dB, while forty give
			// more.
			assertEquals(c[1], study(p, 7, 99), 0.01);
		}
	}

	@Test
	void modifiedHataCountsTheMobileHeightTermOnce() throws Exception
	{
		Propagation p = start();
		profile(p, 10);
		double low = study(p, 1, 99);
		// Only the second study uses a 5 m mobile; the 3.5 factor below is the step from the 1.5 m
		// default.
		p.Rx[0] = "5";
		double high = study(p, 1, 99);
		// a(hm) for a small city at 900 MHz: (1.1 log f - 0.7) hm - (1.56 log f - 0.8)
		assertEquals(-(1.1 * Math.log10(900) - 0.7) * 3.5, high - low, 1e-9);
	}

	@Test
	void pointsUpToOneKilometreSubtractTheStationGainLikeFartherOnes() throws Exception
	{
		// row, frequency: Okumura-Hata, Modified Hata and COST 231 Hata use free space up to 1 km.
		int[][] models = { {0, 900}, {1, 900}, {2, 1800} };
		for (int[] m : models)
		{
			Propagation p = start();
			profile(p, 10);
			p.bs.addNewStation("Bilkent", 15, m[1], 10, 30, "1", "0", false);
			// Index 50 is 0.5 km. At 900 MHz this gives 32.44 + 59.08 − 6.02 − 10, about 75.50 dB,
			// where 10 is the gain passed to addNewStation.
			assertEquals(32.44 + 20 * Math.log10(m[1]) + 20 * Math.log10(0.5) - 10, study(p, m[0], 50), 1e-9);
		}
	}

	@Test
	void aStreetRightAfterTheStationsOwnBlockGetsThatBlockAsItsRoofs() throws Exception
	{
		Propagation p = start();
		String distances = "", heights = "";
		for (int i = 0; i <= 20; i++)
		{
			distances += (i * 0.01) + " ";
			// Blocks stand at points 0 to 2, the station's own, and at point 10. Points 3 to 9
			// therefore form one street whose roofs on the station side belong to the station's
			// block.
			heights += (i < 3 || i == 10 ? "40 " : "0 ");
		}
		build(p, "1.0", distances, heights);
		// Modified Walfisch-Bertoni, MBX, Walfisch-Bertoni, Flat Edge
		for (int row : new int[] {4, 5, 6, 8})
		{
			study(p, row, 1);
			Vector r = (Vector)p.sonuclar.elementAt(0);
			for (int i = 3; i < 10; i++)
				assertTrue(Double.isFinite(Double.parseDouble((String)r.elementAt(i))), p.modelName + " " + r);
		}
	}

	@Test
	void mbxForMicroCellKeepsOnePlaceAPointWithTheStationAboveTheRoofs()
	{
		Vector x = new Vector(Arrays.asList("0", "0.01", "0.02", "0.03"));
		MBX2 mbx = new MBX2(x, new Vector(Arrays.asList("0", "20", "0", "0")), 900, 30, 1.5, 0);
		// With the station at 30 m and a 20 m building at 0.01 km, checkLimits[1] is 1, and every
		// distance still gets a result.
		assertEquals(1, mbx.checkLimits[1]);
		assertEquals(x.size(), mbx.sonuc.size());
	}
}
