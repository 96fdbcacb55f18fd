/*
 * Robolectric tests for the attendance screen of group 91. open91 seeds today's "No ve" mark for
 * student 2 in the test backend, starts assistencia, and waits for its first two requests. The
 * tests then read the static assistencia._students marks, the backend's received requests and
 * rows, and the latest dialog. open and label come from ExtraescolarsTest through its static
 * import.
 */
package jgs.meduxaafa;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.DateTime;
import backend.Backend;
import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static jgs.meduxaafa.ExtraescolarsTest.*;
import static org.junit.Assert.*;

/** assistencia: a group's students with the day's marks; marking, the name card, saving, changing the day, leaving. */
@RunWith(RobolectricTestRunner.class)
public class AssistenciaTest {
	Device device;
	/**
	 * today's value, truncated to the day; the tests use it both for the date shown in label1 and
	 * for the compact dates sent to the backend.
	 */
	long today;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/** Opens group 91 ("Escacs dilluns"), where Anna (2) is already marked "No ve" today. */
	Device open91() throws Exception {
		Device d = open(null, "starter._m_activitatng 91", "starter._m_activitatt Escacs dilluns");
		today = funcions._truncatetoday(null, DateTime.getNow());
		// Result 3 for student 2 on today's compact date is the mark the screen must load as
		// Anna's state.
		d.backend.update("INSERT INTO assistencia (as_alumne, as_resultat, as_grup, as_usuari, as_data) VALUES (2, 3, 91, 1, ?)",
				funcions._formatdatecompact(null, today));
		d.start("assistencia");
		loaded(d, 2);
		return d;
	}

	/** Waits for the roster and the day's marks (the `n`th request) to be drawn. */
	static void loaded(Device d, int n) throws Exception {
		// Polls for up to 10000 ms until at least n requests have reached the backend, then gives
		// the UI 500 ms to draw them.
		assertTrue(d.until(() -> d.backend.received().size() >= n, 10000));
		d.settle(500);
	}

	int[] marks() {
		// One mark per entry of assistencia._students, in list order.
		int[] m = new int[assistencia._students.getSize()];
		for (int i = 0; i < m.length; i++)
			m[i] = ((assistencia._alumnat) assistencia._students.Get(i)).estat;
		return m;
	}

	static String dialog() {
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		// Returns null when no dialog has been shown or the latest one is closed; otherwise it
		// reads the dialog as an AlertDialog.
		return d != null && d.isShowing() ? String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) d).getMessage()) : null;
	}

	@Test
	public void theGroupsStudentsShowWithTheDaysMarksOnToday() throws Exception {
		device = open91();
		assertEquals("Escacs dilluns", device.current().getTitle());
		assertEquals(DateTime.Date(today), ((TextView) device.view("label1")).getText().toString().substring(0, 10));
		assertNotEquals(View.VISIBLE, device.view("endevant").getVisibility());
		label(device, "3rA > Anna Puig");
		label(device, "5eB > Pau Puig");
		assertArrayEquals(new int[] {3, 0, 0}, marks());   // Anna, Marta, Pau; Joan has no course
		Backend.Request r = device.backend.received().get(1);
		String d = funcions._formatdatecompact(null, today);
		// The marks request sends the group in parentheses, today's date as both bounds, and X as
		// the fourth parameter.
		assertEquals("ctlassist (91) " + d + " " + d + " X", String.join(" ", r.get("ida"), r.get("p1"), r.get("p2"), r.get("p3"), r.get("p4")));
		// The first request, for the roster, carries the group id 91.
		assertEquals("91", device.backend.received().get(0).get("p1"));
	}

	@Test
	public void marksFromAnImageACaptionOrARowZoneAreSavedAndTheScreenCloses() throws Exception {
		device = open91();
		ViewGroup anna = (ViewGroup) label(device, "3rA > Anna Puig").getParent();
		ViewGroup marta = (ViewGroup) label(device, "3rA > Marta Soler").getParent();
		ViewGroup pau = (ViewGroup) label(device, "5eB > Pau Puig").getParent();
		// Anna is marked through the row's image at child 1, and Marta through a caption; together
		// with Pau's zone tap, the marks become {1, 3, 2}.
		anna.getChildAt(1).performClick();
		marta.getChildAt(9).performClick();   // the "No ve" caption
		View b2 = pau.getChildAt(2);
		// An ACTION_UP 5 px right of child 2 lands on the row area between the views; the test
		// expects it to set Pau's mark to 2.
		pau.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, b2.getRight() + 5, b2.getTop() + 10, 0));
		assertArrayEquals(new int[] {1, 3, 2}, marks());
		device.exec("click Guardar");
		String d = funcions._formatdatecompact(null, today);
		// Saving first sends delassistid with "0,1" as p1, then creaassist with one (student,
		// result, group, user, date) tuple per student.
		assertEquals("delassistid 0,1", device.backend.received().get(2).get("ida") + " " + device.backend.received().get(2).get("p1"));
		assertEquals(String.format("(2,1,91,1,'%s'),(91,3,91,1,'%s'),(3,2,91,1,'%s')", d, d, d), device.backend.received().get(3).get("pn"));
		assertEquals("[{\"as_alumne\":2,\"as_resultat\":1},{\"as_alumne\":3,\"as_resultat\":2},{\"as_alumne\":91,\"as_resultat\":3}]",
				device.backend.rows("SELECT as_alumne, as_resultat FROM assistencia ORDER BY as_alumne"));
		assertEquals("main", device.current().getLocalClassName());
	}

	@Test
	public void aFailedSaveKeepsTheMarksAndTheScreen() throws Exception {
		device = open91();
		device.exec("click No ve");
		// creaassist now gets Backend.ERROR, and the fourth request is the failed save.
		device.backend.on("creaassist", r -> Backend.ERROR);
		device.exec("click Guardar");
		loaded(device, 4);
		assertEquals("Error", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(device.current() instanceof assistencia && !device.current().isFinishing());
		assertTrue(assistencia._hasChanges);
	}

	@Test
	public void aLongClickOnAStudentShowsNameAndPhonesButNotOnTheSaveRow() throws Exception {
		device = open91();
		device.exec("longclick 5eB > Pau Puig");
		assertEquals(View.VISIBLE, device.view("panelnom").getVisibility());
		assertEquals("Pau Puig 600333444 933555666", ((TextView) device.view("nom")).getText() + " "
				+ ((TextView) device.view("tel1")).getText() + " " + ((TextView) device.view("tel2")).getText());
		device.exec("click panelnom");
		assertNotEquals(View.VISIBLE, device.view("panelnom").getVisibility());
		((View) label(device, "Guardar").getParent()).performLongClick();
		assertNotEquals(View.VISIBLE, device.view("panelnom").getVisibility());
	}

	@Test
	public void changingTheDayAsksFirstWhenMarksAreUnsaved() throws Exception {
		device = open91();
		device.exec("click No ve");
		device.exec("click enrera");
		assertEquals("Segur que vols sortir?", dialog());
		device.exec("answer no");
		// Answering no keeps the day, so only the roster and the first marks request have been
		// sent.
		assertEquals(2, device.backend.received().size());   // no reload
		device.exec("click enrera");
		device.exec("answer yes");
		// Answering yes moves back one day (TicksPerDay), and the reload asks for that date;
		// endevant appears because the day shown is now before today.
		assertEquals(DateTime.Date(today - DateTime.TicksPerDay), ((TextView) device.view("label1")).getText().toString().substring(0, 10));
		assertEquals(funcions._formatdatecompact(null, today - DateTime.TicksPerDay), device.backend.received().get(3).get("p2"));
		assertEquals(View.VISIBLE, device.view("endevant").getVisibility());
		device.exec("click endevant");
		// Nothing has changed after the reload, so going forward does not ask first.
		assertNull(dialog());
		assertEquals(DateTime.Date(today), ((TextView) device.view("label1")).getText().toString().substring(0, 10));
		assertNotEquals(View.VISIBLE, device.view("endevant").getVisibility());
	}

	@Test
	public void leavingWithoutSavingAsksAndForgetsTheMarks() throws Exception {
		device = open91();
		device.exec("click No ve");
		device.exec("key back");
		assertNotNull(dialog());
		device.exec("answer yes");
		assertEquals("main", device.current().getLocalClassName());
		device.start("assistencia");
		// Reopening adds two requests to the two from open91, so the wait is for four; back then
		// leaves without asking because nothing is marked.
		loaded(device, 4);
		device.exec("key back");
		assertNull(dialog());
		assertEquals("main", device.current().getLocalClassName());
	}
}
