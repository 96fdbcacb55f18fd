/*
 * Robolectric test of veuautosignades. PNG files are written into the app's files directory before
 * boot, then FitxaautoritzaTest.boot opens llistaautoritza and its menu item to reach the screen,
 * whose listview2 is checked.
 */
package jgs.meduxaafa;

import android.widget.ListView;

import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

/** veuautosignades: the copies signed on this device, opened from llistaautoritza's menu. */
@RunWith(RobolectricTestRunner.class)
public class VeuautosignadesTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	@Test
	public void theMenuListsEachSavedCopyByName() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		// Copies one bundled asset under three names; only the two Aut_ files are expected in the
		// list, and other.png is left out.
		byte[] png = Files.readAllBytes(new File("src/main/assets/correu.png").toPath());
		for (String f : new String[] {"Aut_7.png", "Aut_12.png", "other.png"})
			Files.write(new File(dir, f).toPath(), png);
		device = FitxaautoritzaTest.boot("start llistaautoritza", "menu Signades en aquest dispositiu");
		assertTrue(device.current() instanceof veuautosignades);
		assertEquals("Signades en aquest dispositiu", device.current().getTitle().toString());
		ListView lv = (ListView) device.view("listview2");
		assertEquals(2, lv.getAdapter().getCount());
		// Aut_12 before Aut_7 is plain string order, where '1' sorts before '7', and not the order
		// in which the files were written.
		assertEquals("Aut_12.png", lv.getAdapter().getItem(0));
		assertEquals("Aut_7.png", lv.getAdapter().getItem(1));
	}
}
