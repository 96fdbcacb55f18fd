/*
 * Robolectric tests of the projectes screen, which open it through ExtraescolarsTest's open() and
 * read it through that class's texts, row, label and started helpers. One test checks the row
 * order and what tapping a row launches. The other drives the options menu, both by building it on
 * a RoboMenu and through the Device's menu command.
 */
package jgs.meduxaafa;

import android.content.Intent;

import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static jgs.meduxaafa.ExtraescolarsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** projectes: the PR projects, opening a row, the menus. */
@RunWith(RobolectricTestRunner.class)
public class ProjectesTest {
	Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	@Test
	public void enrolledProjectsComeFirstAndOpenTheirMessagesOthersTheirLink() throws Exception {
		device = open("projectes");
		// Enrolled projects sit under the INSCRITS heading ahead of the ALTRES ones.
		assertEquals(List.of("INSCRITS", "Hort escolar", "ALTRES", "Revista"), texts(device));
		assertEquals("0,0,ff000000", row(device, "Hort escolar"));   // counter 3, no seen mark: badge
		assertEquals("8,8,ffcccccc", row(device, "Revista"));
		// An enrolled project opens llistats and leaves its id, 3 for Hort escolar, in both
		// _llistat_quin and _llistat_activitat. A project with no enrolment opens its link
		// instead.
		Intent in = started(label(device, "Hort escolar"));
		assertEquals(llistats.class.getName(), in.getComponent().getClassName());
		assertEquals(3, starter._llistat_quin);
		assertEquals(3, starter._llistat_activitat);
		assertEquals("https://revista.example", started(label(device, "Revista")).getDataString());
	}

	@Test
	public void withNoVisibleGroupThereIsNoControlAndWithNoGroupToMonitorAMessageSaysSo() throws Exception {
		device = open("projectes");
		assertEquals(List.of("Assistencia", "EMail"), menu(device));
		// The menu is built by hand into a RoboMenu and EMail is clicked. Idling the main looper
		// lets the queued start run before the started activity is read.
		RoboMenu m = new RoboMenu(device.current());
		device.current().onCreateOptionsMenu(m);
		m.findMenuItem("EMail").click();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(Intent.ACTION_SEND, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		device.exec("menu Assistencia");
		assertTrue(device.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
		// The first request the Assistencia item sent carries PR as p2, and its reply leaves
		// nothing to monitor, hence the dialog.
		assertEquals("PR", device.backend.received().get(0).get("p2"));
		assertEquals("No te activitats per monitorar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
