/*
 * Robolectric tests of veureassist, the family's attendance week. week() waits for a given total
 * of backend requests and lets the UI settle, day() finds a pupil's row in a group and reads one
 * day's tag, and tap() clicks a day cell of a pupil's row. Requests are counted from the screen's
 * start, so each week(n) call expects n requests in total.
 */
package jgs.meduxaafa;

import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.DateTime;
import backend.Backend;
import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static jgs.meduxaafa.AssistenciaTest.dialog;
import static jgs.meduxaafa.ExtraescolarsTest.*;
import static org.junit.Assert.*;

/** veureassist: the family's week with each day's result; reporting or withdrawing an absence. */
@RunWith(RobolectricTestRunner.class)
public class VeureassistTest {
	Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	Device week(int requests) throws Exception {
		assertTrue(device.until(() -> device.backend.received().size() >= requests, 10000));
		device.settle(500);
		return device;
	}

	/** The tag of day `day` (1 = Monday) of the row of `name` in group `group`: -1 no activity, 0 none, else the result. */
	int day(String name, String group, int day) throws Exception {
		// A row is a ViewGroup with 12 children whose first two texts are the pupil and the group.
		// The value is the tag of child day + 6, so Monday (1) is child 7 and Friday (5) is child
		// 11; when no row matches, an AssertionError is thrown.
		for (android.view.View v : all(device.view("scrollview1"), new java.util.ArrayList<>()))
			if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 12 && name.equals(((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString())
					&& group.equals(((TextView) ((ViewGroup) v).getChildAt(1)).getText().toString()))
				return Integer.parseInt(String.valueOf(((ViewGroup) v).getChildAt(day + 6).getTag()));
		throw new AssertionError(name + " " + group);
	}

	/**
	 * The clickable day cells are the siblings of the name label at day + 1, so Monday is child 2
	 * and Friday is child 6.
	 */
	void tap(String name, int day) throws Exception {
		((ViewGroup) label(device, name).getParent()).getChildAt(day + 1).performClick();
		device.settle(500);
	}

	@Test
	public void theWeekShowsTheVisibleGroupsWithEachDaysResult() throws Exception {
		device = open(null);
		long today = funcions._truncatetoday(null, DateTime.getNow());
		// GetDayOfWeek counts Sunday as 1, so (dow + 5) % 7 gives the days since Monday: Monday 2
		// gives 0, Wednesday 4 gives 2 and Sunday 1 gives 6.
		long monday = today - (DateTime.GetDayOfWeek(today) + 5) % 7 * DateTime.TicksPerDay;
		// Pupil 2 gets result 1 on Monday and pupil 3 gets result 2 on Wednesday; these read back
		// below as Anna's Monday and Pau's Wednesday.
		device.backend.update("INSERT INTO assistencia (as_alumne, as_resultat, as_grup, as_usuari, as_data) VALUES (2, 1, 91, 1, ?), (3, 2, 91, 1, ?)",
				funcions._formatdatecompact(null, monday), funcions._formatdatecompact(null, monday + 2 * DateTime.TicksPerDay));
		device.start("veureassist");
		week(1);
		Backend.Request r = device.backend.received().get(0);
		// The first request is ctlassist with the groups, Monday and Friday (monday + 4 days) as
		// compact dates, and the pupils.
		assertEquals("ctlassist (9999,91,91,94) " + funcions._formatdatecompact(null, monday) + " " + funcions._formatdatecompact(null, monday + 4 * DateTime.TicksPerDay)
				+ " (99999,2,3)", String.join(" ", r.get("ida"), r.get("p1"), r.get("p2"), r.get("p3"), r.get("p4")));
		assertTrue(((TextView) device.view("label1")).getText().toString().contains(DateTime.Date(monday)));
		assertEquals(1, day("Anna Puig", "Escacs dilluns", 1));
		assertEquals(2, day("Pau Puig", "Escacs dilluns", 3));
		assertEquals(0, day("Pau Puig", "Escacs dilluns", 1));
		assertEquals(-1, day("Pau Puig", "Escacs dilluns", 2));
		assertEquals(0, day("Anna Puig", "Piscina 3r", 2));
		// label throws when no row shows the name, so this line asserts that Pau's row exists.
		label(device, "Pau Puig");
		assertThrows(AssertionError.class, () -> label(device, "Hort 5e"));   // control not visible to the family
	}

	@Test
	public void aDayFromTodayOnReportsOrWithdrawsAnAbsenceEarlierDaysDoNothing() throws Exception {
		device = open("veureassist");
		week(1);
		veureassist._today = veureassist._wednesdaymillis;   // as if today were this week's Wednesday
		// Friday comes after the faked Wednesday, so the tap offers to report an absence.
		tap("Pau Puig", 5);
		assertEquals("Vol notificar l' absència?", dialog());
		device.exec("answer yes");
		week(3);
		Backend.Request r = device.backend.received().get(1);
		// insassist carries group 91, pupil 3, Friday's compact date and the values 1 and 3, and
		// Friday's tag then reads 3.
		assertEquals("insassist 91 3 " + funcions._formatdatecompact(null, veureassist._fridaymillis) + " 1 3",
				String.join(" ", r.get("ida"), r.get("p1"), r.get("p2"), r.get("p3"), r.get("p4"), r.get("p5")));
		assertEquals(3, day("Pau Puig", "Escacs dilluns", 5));
		tap("Pau Puig", 5);
		assertEquals("Vol TREURE la notificació d'absència?", dialog());
		device.exec("answer yes");
		// Withdrawing sends delassist as the fourth request and empties the assistencia table,
		// making five requests in total.
		week(5);
		assertEquals("delassist", device.backend.received().get(3).get("ida"));
		assertEquals("[]", device.backend.rows("SELECT * FROM assistencia"));
		tap("Pau Puig", 1);   // Monday: past
		tap("Pau Puig", 4);   // Thursday: no activity
		// Neither tap asks anything or sends a request, so the count stays at the earlier five.
		assertNull(dialog());
		assertEquals(5, device.backend.received().size());
	}
}
