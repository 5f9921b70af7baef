/*
 * Drives the transmitter and receiver dialogs from the main window's menu, then checks what the
 * station and the next study read back. Each dialog is opened through open, which runs the menu
 * handler on its own thread, because showing a modal window blocks its caller. A dialog raised by
 * a button is answered by a thread that answer starts before that button's handler is called.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class AntennaTest extends Harness
{
	static Transmitter transmitter(Propagation p) throws Exception
	{
		// The handler gets null for its event, and the dialog returned is the one that opened
		// after this call.
		return open(Transmitter.class, () -> p.txMenuItem_ActionPerformed(null));
	}

	@Test
	void okKeepsPowerInDbwAndGainInDbiForEachUnit() throws Exception
	{
		Propagation p = start();
		// power, its unit, gain, its unit, then the dBW and dBi kept
		double[][] cases = { {15, 0, 10, 1, 15, 10}, {45, 1, 10, 0, 15, 12.177}, {100, 2, 3, 1, 20, 3} };
		for (double[] c : cases)
		{
			// Each case opens a fresh dialog, since Ok closes the one before.
			Transmitter tr = transmitter(p);
			tr.nameField.setText("Bilkent");
			tr.heightField.setText("40");
			tr.powerField.setText(String.valueOf(c[0]));
			tr.powerChoice.select((int)c[1]);
			tr.gainField.setText(String.valueOf(c[2]));
			tr.gainChoice.select((int)c[3]);
			tr.freq.setText("1800");
			tr.Ok_ActionPerformed(null);
			assertFalse(tr.isShowing());
			assertEquals(c[4], p.bs.getconvertedPower(), 1e-9);
			assertEquals(c[5], p.bs.getconvertedGain(), 1e-9);
		}
		assertEquals(40, p.bs.getHeight());
		assertEquals(1800, p.bs.getfreq());
	}

	@Test
	void badFieldIsNamedAndNothingIsSaved() throws Exception
	{
		Propagation p = start();
		Transmitter tr = transmitter(p);
		tr.powerField.setText("99");
		for (String height : new String[] {"abc", "", "1.2.3"})
		{
			tr.heightField.setText(height);
			// The warning is modal, so showing it blocks Ok until it is answered; the thread must
			// be started first. The window list is captured again at each call, so the last case's
			// warning is not found twice.
			var warn = answer(AttentionDialog.class, d -> d.okButton_ActionPerformed(null));
			tr.Ok_ActionPerformed(null);
			assertEquals("Height must be a nonnegative number", warn.get(20, TimeUnit.SECONDS).messageLabel.getText());
			assertTrue(tr.isShowing());
		}
		// Neither the typed power nor any of the bad heights reached the station, which keeps
		// start's 15 and 30.
		assertEquals(15, p.bs.getPower());
		assertEquals(30, p.bs.getHeight());
	}

	@Test
	void renameFromTheMenuWithTerrainAsksAndClearsItOnYes() throws Exception
	{
		Propagation p = start();
		builtTerFrame btf = terrainDialog(p);
		formTerrain(btf, "0", "2.0", "0.1");
		btf.cancelButton_actionPerformed(null);
		Transmitter tr = transmitter(p);
		tr.nameField.setText("Ankara");
		var ask = answer(CheckDialog.class, d -> d.okButton_ActionPerformed(null));
		tr.Ok_ActionPerformed(null);
		// With a terrain present, a rename asks first, and Yes both renames the station and
		// empties the terrain list.
		assertEquals("All terrain information for the  Bilkent  will be removed", ask.get(20, TimeUnit.SECONDS).messageLabel.getText());
		assertEquals("Ankara", p.bs.getName());
		assertEquals(0, p.terrainInfo.names.size());
		assertFalse(tr.isShowing());
	}

	@Test
	void receiverOkStoresHeightAndGainThatTheNextStudyReads() throws Exception
	{
		Propagation p = start();
		builtTerFrame btf = terrainDialog(p);
		formTerrain(btf, "0", "2.0", "0.1");
		saveBuildings(btf, "Bilkent_0", "0 1 2", "10 0 20");
		btf.cancelButton_actionPerformed(null);
		RX rx = open(RX.class, () -> p.rxMenuItem_ActionPerformed(null));
		rx.heightField.setText("3");
		rx.gainField.setText("5");
		rx.gainChoice.select(1);
		rx.okButton_ActionPerformed(null);
		// Rx keeps the height at index 0 and the gain at index 3 as text, and 5 in unit 1 is kept
		// as 7.17.
		assertEquals("3", p.Rx[0]);
		assertEquals("7.17", p.Rx[3]);
		p.studyButton_ActionPerformed(null);
		assertEquals(3, p.hm);
		assertEquals(7.17, p.mgain);
	}
}
