/*
 * Robolectric test that opens quisom1 from configurar's label6 and checks that the scroll panel
 * shows exactly the textes._quisom texts for the listed indices, in that order.
 */
package jgs.meduxaafa;

import android.view.ViewGroup;
import android.widget.TextView;

import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** quisom1: the association's presentation, opened from configurar's "Presentació". */
@RunWith(RobolectricTestRunner.class)
public class Quisom1Test {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	@Test
	public void thePresentationTextsFollowTheTitleInOrder() throws Exception {
		device = ConfigurarTest.settings();
		device.exec("click label6");
		assertEquals("Qui som?", device.current().getTitle().toString());
		ViewGroup panel = (ViewGroup) ((ViewGroup) device.view("scrollview1")).getChildAt(0);
		// Indices of the expected texts in display order; the panel's child count must equal their
		// 11.
		int[] texts = {1, 2, 3, 4, 5, 6, 10, 11, 13, 14, 15};
		assertEquals(texts.length, panel.getChildCount());
		for (int i = 0; i < texts.length; i++)
			assertEquals(textes._quisom(null, texts[i]), ((TextView) panel.getChildAt(i)).getText().toString());
		// The last text starts strictly below the bottom of the one before it, so the two do not
		// overlap.
		assertTrue(panel.getChildAt(10).getTop() > panel.getChildAt(9).getBottom());
	}
}
