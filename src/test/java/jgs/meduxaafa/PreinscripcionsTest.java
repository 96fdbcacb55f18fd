/*
 * Robolectric tests of the preinscripcions screen, driven through a Device that boots the app
 * against a backend whose requests can be read back. Each test first calls campaign() to set the
 * login fields on starter, open the screen and pick the campaign. It then calls student() to
 * choose a pupil, and only after that does a tap on a type in listview3 lead to an enrolment. The
 * assertions compare listview texts and the parameters of the requests the screen sent.
 */
package jgs.meduxaafa;

import android.view.View;

import backend.Backend;
import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static jgs.meduxaafa.InscripcionsTest.dialog;
import static jgs.meduxaafa.InscripcionsTest.sent;
import static jgs.meduxaafa.InscripcionsTest.texts;
import static org.junit.Assert.*;

/** preinscripcions: a campaign's activity types and a student's activities and enrolments; enrolling and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class PreinscripcionsTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/** The state a login leaves (an AFA user with right 16 in school 1), then preinscripcions and the campaign. */
	static Device campaign() throws Exception {
		// Boots a fresh process and sets the starter fields between boot and start. It then waits
		// up to 10 s for a non-empty student list before it opens the campaign menu.
		Device d = Device.boot(false);
		starter._c_nuser = 1;
		starter._c_drets = 16;
		starter._c_linies = 2;
		d.start("preinscripcions");
		assertTrue(d.until(() -> preinscripcions._students.getObjectOrNull() != null && preinscripcions._students.getSize() > 0, 10000));
		d.exec("menu Campanya");
		d.exec("choose Extraescolars 2026-27");
		return d;
	}

	/**
	 * Texts shown by the widget called name in the current activity.
	 */
	private java.util.List<String> list(String name) {
		return texts(device.current(), name);
	}

	/**
	 * Opens the pupil chooser through label2, picks name, then waits up to 5 s for listview2 to
	 * hold any row. A pupil with no enrolments would fail this assertion, and when an earlier
	 * pupil's rows are still shown the wait ends at once.
	 */
	private void student(String name) throws Exception {
		device.exec("click label2");
		device.exec("choose " + name);
		assertTrue(device.until(() -> !list("listview2").isEmpty(), 5000));
	}

	@Test
	public void aCampaignShowsItsTypesAndAStudentHisActivitiesAndEnrolments() throws Exception {
		device = campaign();
		assertEquals("Extraescolars 2026-27", device.current().getTitle().toString());
		assertTrue(list("listview3").containsAll(java.util.List.of("Escacs", "(2 inscrits)   Max:10     Preu:0", "Robòtica",
				"(3 inscrits)   Max:3     Preu:25", "(1 inscrits)   Max:12     Preu:15")));
		// The first insctipus request the screen sent; its first three parameters are checked as
		// fixed values.
		Backend.Request types = sent(device, "insctipus").get(0);
		assertEquals(java.util.List.of("1", "5", "1"), java.util.List.of(types.get("p1"), types.get("p2"), types.get("p3")));
		student("Marc Soler - 2nA");
		assertEquals("Marc Soler", list("label2").get(0));
		assertEquals(java.util.List.of("Escacs - Dilluns", "Robotica "), list("listview1"));
		assertEquals(java.util.List.of("Robòtica  - (Pendent)"), list("listview2"));
		// Pau's enrolments, his waiting-list one (Teatre, state 5) too, which the family's inscripcions leaves out
		student("Pau Puig - 5eB");
		// Marc's rows still fill listview2, so the wait in student() ends at once here. For that
		// reason the exact list is polled for up to 5 s, and the failure message prints what was
		// shown.
		java.util.List<String> pau = java.util.List.of("Robòtica", "Escacs  - (Pendent)", "Teatre  - (Llista espera)");
		assertTrue(list("listview2").toString(), device.until(() -> list("listview2").equals(pau), 5000));
	}

	@Test
	public void aStudentIsEnrolledInATypeAndTheEnrolmentCancelled() throws Exception {
		device = campaign();
		student("Marc Soler - 2nA");
		device.exec("click Escacs");
		// Tapping an open type asks to add it to the chosen pupil, naming the pupil after a blank
		// line.
		assertEquals("Vols afegir-ho a l'alumne?\n\nMarc Soler", dialog());
		device.exec("answer yes");
		Backend.Request r = sent(device, "inscriualumne").get(0);
		// pa is 0 for this direct enrolment and 5 for the waiting-list entry in the full-type
		// test.
		assertEquals(java.util.List.of("1103", "1", "0", "1", "0", "0,1,1,1,1,1"),
				java.util.List.of(r.get("p1"), r.get("p2"), r.get("p4"), r.get("p5"), r.get("pa"), r.get("pb")));
		// Escacs goes from 2 to 3 enrolled against its Max 10, so both listviews change once the
		// reply is handled.
		assertTrue(device.until(() -> list("listview2").contains("Escacs  - (Pendent)")
				&& list("listview3").contains("(3 inscrits)   Max:10     Preu:0"), 5000));
		// A long press on the enrolment, once confirmed, sends one estatinscrits request with p2
		// of 4, and the row then reads Anulat.
		device.exec("longclick Escacs  - (Pendent)");
		device.exec("answer yes");
		assertEquals(java.util.List.of("1108", "4"), java.util.List.of(sent(device, "estatinscrits").get(0).get("p1"), sent(device, "estatinscrits").get(0).get("p2")));
		assertTrue(device.until(() -> list("listview2").contains("Escacs  - (Anulat)"), 5000));
	}

	@Test
	public void aFullTypeOffersTheWaitingListAndTheDaysAreAsked() throws Exception {
		device = campaign();
		// no student chosen yet: a type does nothing
		device.exec("click Robòtica");
		assertNull(dialog());
		student("Marc Soler - 2nA");
		device.exec("click Robòtica");
		// Robòtica is full (3 enrolled, Max 3), so the tap offers the waiting list instead of a
		// plain enrolment.
		assertEquals("La activitat està plena\nVols posar-te en llista d'espera?", dialog());
		device.exec("answer no");
		// Declining leaves the days panel hidden, and accepting shows it. button1 hides it again
		// before the final confirmation is asked.
		assertNotEquals(View.VISIBLE, device.view("paneldies").getVisibility());
		device.exec("click Robòtica");
		device.exec("answer yes");
		assertEquals(View.VISIBLE, device.view("paneldies").getVisibility());
		device.exec("click checkbox2");
		device.exec("click button1");
		assertNotEquals(View.VISIBLE, device.view("paneldies").getVisibility());
		device.exec("answer yes");
		Backend.Request r = sent(device, "inscriualumne").get(0);
		// pa is 5, the state the first test's comment gives the waiting list. pb differs from the
		// direct enrolment's 0,1,1,1,1,1 once checkbox2 has been clicked in the days panel.
		assertEquals(java.util.List.of("5", "1,1,0,1,1,1"), java.util.List.of(r.get("pa"), r.get("pb")));
		assertTrue(device.until(() -> list("listview2").contains("Robòtica  - (Llista espera)"), 5000));
	}
}
