/*
 * Robolectric tests for the enrolled-activities screen. Each test sets starter._listzero and a
 * three-entry catalogue through ConfigurarTest.settings, opens the screen with the configurar row
 * label4, and reads the rows as one '|'-joined string.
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

/** activitats: the family's enrolled activities, opened from configurar's "Activitats inscrites". */
@RunWith(RobolectricTestRunner.class)
public class ActivitatsTest {
	private Device device;

	@After
	public void stop() {
		// device stays null if opening failed, so there is nothing to stop.
		if (device != null)
			device.stop();
	}

	/** The texts of the rows, after opening the screen with the given enrolments. */
	private String rows(String listzero) throws Exception {
		// The catalogue maps id 11 to Robòtica, 12 to Escacs and 13 to Hort. Each enrolment's
		// as_activitat is looked up in this catalogue.
		device = ConfigurarTest.settings("set starter._listzero " + listzero, "set starter._llistaactivitats [{\"idactivitats\":11,"
				+ "\"ac_descripcio\":\"Robòtica\"},{\"idactivitats\":12,\"ac_descripcio\":\"Escacs\"},{\"idactivitats\":13,\"ac_descripcio\":\"Hort\"}]");
		device.exec("click label4");
		assertEquals("Activitats inscrites", device.current().getTitle().toString());
		// The row views are the children of the scroll view's single inner panel.
		ViewGroup panel = (ViewGroup) ((ViewGroup) device.view("scrollview1")).getChildAt(0);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < panel.getChildCount(); i++)
			sb.append(((TextView) panel.getChildAt(i)).getText()).append('|');
		return sb.toString();
	}

	@Test
	public void theEnrolmentsShowTheirActivityAndGroup() throws Exception {
		// Enrolment 11 with group "Dilluns" gives "Robòtica\nDilluns", and 12 with no g_grup gives
		// just "Escacs"; activity 13 has no enrolment and no row.
		assertEquals("Robòtica\nDilluns|Escacs|", rows("[{\"as_activitat\":11,\"g_grup\":\"Dilluns\"},{\"as_activitat\":12}]"));
	}

	@Test
	public void noEnrolmentsSaySo() throws Exception {
		assertEquals("No hi ha activitats|", rows("[]"));
	}
}
