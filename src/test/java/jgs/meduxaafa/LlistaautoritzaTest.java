/*
 * Drives the llistaautoritza screen on a device booted through FitxaautoritzaTest.boot. It checks
 * the pending list in scrollview1, the signable kinds in scrollview2, the ids sent to the backend,
 * and what a tap leaves in starter before fitxaautoritza opens. Signing is simulated by updating
 * the backend table, and the list is then re-read after back.
 */
package jgs.meduxaafa;


import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static device.Device.texts;
import static org.junit.Assert.*;

/** llistaautoritza: the family's pending authorisations and the kinds that can be signed. */
@RunWith(RobolectricTestRunner.class)
public class LlistaautoritzaTest {
	private Device device;

	/**
	 * Runs after every test, so a device left behind by a failed assertion is stopped too. The
	 * null check covers a test that failed before booting.
	 */
	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/** Waits until the texts under the view are `expected`. */
	static void awaitTexts(Device d, String view, List<String> expected) throws Exception {
		// Polls for up to 5000 ms because the lists fill asynchronously after the screen starts.
		assertTrue(view + " never showed " + expected, d.until(() -> {
			try {
				// A lookup that throws while the screen is still being built counts as not
				// matching yet, so the test does not fail early.
				return texts(d.view(view)).equals(expected);
			} catch (Exception e) {
				return false;
			}
		}, 5000));
	}

	@Test
	public void pendingOnesOpenByIdKindsByTypeAndASignedOneLeavesOnResume() throws Exception {
		device = FitxaautoritzaTest.boot("start llistaautoritza");
		awaitTexts(device, "scrollview1", List.of("Sortida al museu", "Anna Puig"));
		assertEquals("Autoritzacions", device.current().getTitle().toString());
		assertEquals(List.of("Drets d'imatge", "Recollida"), texts(device.view("scrollview2")));
		// The first backend request carries the id list in p2, with 99999 ahead of the family's
		// ids.
		assertEquals("99999,2,3", device.backend.received().get(0).get("p2"));
		device.exec("click Anna Puig");
		assertTrue(device.current() instanceof fitxaautoritza);
		assertEquals(1, starter._a_id);
		assertEquals(0, starter._a_tipus);
		// Setting au_estat to 1 straight in the backend database is what removes the row once the
		// screen resumes after back.
		device.backend.update("UPDATE autoritzacions SET au_estat = 1 WHERE idautoritzacions = 1");
		device.exec("key back");
		awaitTexts(device, "scrollview1", List.of("No hi ha autoritzacions pendents"));
		// Tapping a kind sets _a_tipus and resets _a_id to 0, the reverse of the pending row
		// above, which set the id to 1 and the kind to 0.
		device.exec("click Recollida");
		assertEquals(3, starter._a_tipus);
		assertEquals(0, starter._a_id);
	}
}
