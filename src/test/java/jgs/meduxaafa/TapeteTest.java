/*
 * Robolectric tests of the tapete board and the afa section. loggedIn() writes on starter the
 * fields a login would leave, with _vistes holding the seen marks that decide which badges light.
 * board() then starts tapete and waits for its five count requests and for panel1 to be enabled
 * once they are answered. The helpers view, text, shown, cells and star read widgets by name and
 * calendar cells by day. Between steps the tests change backend rows or starter fields, then push
 * a message or return to the board so that it counts again.
 */
package jgs.meduxaafa;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import backend.Backend;
import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** tapete (the board: tiles, badges, calendar, popup, push refresh) and afa (the AFA section). */
@RunWith(RobolectricTestRunner.class)
public class TapeteTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/**
	 * Parses the text with B4A's JSONParser and reads one array from it, giving the B4A List type
	 * that the starter list fields hold.
	 */
	static List json(String s) throws Exception {
		JSONParser p = new JSONParser();
		p.Initialize(s);
		return p.NextArray();
	}

	/** A new process with the state a login leaves: a family of two children (3rd A and 5th B) in school 1. */
	static Device loggedIn(String seen) throws Exception {
		Device d = Device.boot(false);
		starter._c_idioma = 2;
		starter._c_nuser = 1;
		// The user ids and courses line up with the two family entries below: Anna is user 2 in
		// course 3, and Pau is user 3 in course 5.
		starter._f_users = "2,3";
		starter._f_curs = "3,5";
		starter._f_activitats = "1,3";
		starter._f_grups = "1";
		starter._f_familia = json("[{\"idusuaris\":2,\"a_nom\":\"Anna\",\"a_curs\":3,\"a_linia\":\"A\"},"
				+ "{\"idusuaris\":3,\"a_nom\":\"Pau\",\"a_curs\":5,\"a_linia\":\"B\"}]");
		starter._vistes = json(seen);
		starter._listzero = json("[]");
		starter._c_docs2 = "ftp.escola.example#afa#afa";
		starter._llistaactivitats = json("[{\"idactivitats\":1,\"ac_codi\":\"EE\",\"ac_descripcio\":\"Escacs\"}]");
		return d;
	}

	/** The board after its requests are answered; today's entry (id 1) already seen, so no popup. */
	private void board(String seen) throws Exception {
		device = loggedIn(seen);
		starter._c_lastcalendas = 1;
		device.start("tapete");
		// Five requests is the board's full set, the five ida values that the first test lists.
		assertTrue(device.until(() -> device.backend.received().size() >= 5 && view("panel1").isEnabled(), 10000));
	}

	private View view(String name) {
		// Rethrows the exception unchecked so that this helper can be used inside the lambdas
		// given to until.
		try {
			return device.view(name);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private String text(String name) {
		return ((TextView) view(name)).getText().toString();
	}

	private boolean shown(String name) {
		return view(name).getVisibility() == View.VISIBLE;
	}

	/** The day cells of the month (the panel of each cell: its number, "*" and today's circle are its children). */
	private java.util.List<ViewGroup> cells() {
		// The month grid is the first child of panelcal. Children with no views of their own are
		// skipped, so index i of the result is day i + 1, which is how the tests use it.
		ViewGroup month = (ViewGroup) ((ViewGroup) view("panelcal")).getChildAt(0);
		java.util.List<ViewGroup> l = new java.util.ArrayList<>();
		for (int i = 0; i < month.getChildCount(); i++)
			if (((ViewGroup) month.getChildAt(i)).getChildCount() > 0)
				l.add((ViewGroup) month.getChildAt(i));
		return l;
	}

	private static String star(ViewGroup cell) {
		// Returns "*" when any direct TextView child reads exactly "*"; other children, such as
		// the day number, are ignored.
		for (int i = 0; i < cell.getChildCount(); i++)
			if (cell.getChildAt(i) instanceof TextView && "*".contentEquals(((TextView) cell.getChildAt(i)).getText()))
				return "*";
		return "";
	}

	@Test
	public void theBoardShowsItsCaptionsAndTheBadgesOfWhatIsNotSeen() throws Exception {
		// Seen: the school notice (1) and 3rd A's newest (2); activity 1's newest is 4, seen only up to 3.
		board("[\"Esco-1\",\"Curs3A-2\",\"A_EE1-3\"]");
		assertEquals("Notícies", text("labelp1a"));
		assertEquals("AFA", text("labelp4a"));
		// Collects the ida of each request received into a set, so order and repeats do not
		// matter.
		java.util.Set<String> idas = new java.util.HashSet<>();
		for (Backend.Request r : device.backend.received())
			idas.add(r.get("ida"));
		assertEquals(java.util.Set.of("calendas", "contadors", "contaautos", "containsc", "pagaments"), idas);
		// 3rd B's notice (5) belongs to no child of the family: it lights nothing.
		assertFalse(shown("imageview1"));
		assertTrue(shown("imageview2"));
		assertFalse(shown("imageview3"));
		// one authorisation is pending (child 2)
		assertTrue(shown("imageview4"));
		assertEquals(1, starter._autopendents);
	}

	@Test
	public void aPushReloadsTheBadgesWithAnOlderSeenMarkAndTheCoordinatorsCount() throws Exception {
		board("[\"Esco-1\",\"Curs3A-2\",\"A_EE1-4\"]");
		assertFalse(shown("imageview1"));
		// seen only up to 3rd A's first notice; no pending authorisation, open enrolment or payment
		starter._vistes = json("[\"Esco-1\",\"Curs3A-1\",\"A_EE1-4\"]");
		device.backend.db().createStatement().execute("UPDATE autoritzacions SET au_estat = 1");
		device.backend.db().createStatement().execute("UPDATE inscripcionstipus SET it_estat = 2 WHERE it_estat = 1");
		// Right 128 makes the board add a contadorssuper request, which is the sixth one received,
		// right after the five from the first load.
		starter._c_drets = 128;
		device.exec("message Avis|Nou missatge");
		// At least nine requests are needed: the first load's five plus at least four after the
		// push. Waiting for imageview4 to clear makes sure the new counts were applied.
		assertTrue(device.until(() -> device.backend.received().size() >= 9 && !shown("imageview4"), 10000));
		assertEquals("contadorssuper", device.backend.received().get(5).get("ida"));
		// Lowering the Curs3A mark to 1 makes notice 2 unseen again, so imageview1 lights, while
		// the activity mark 4 keeps imageview2 dark.
		assertTrue(shown("imageview1"));
		assertFalse(shown("imageview2"));
		assertFalse(shown("imageview4"));
		// Moving the it_estat 1 rows to 2 leaves no open enrolment type, so the count falls to 0.
		assertEquals(0, starter._inscobertes);
	}

	@Test
	public void theSchoolsOpenEnrolmentsLightTheAfaTileAndTheEnrolmentsBadge() throws Exception {
		// nothing else pending on tile 4: every authorisation signed
		device = loggedIn("[\"Esco-1\",\"Curs3A-2\",\"A_EE1-4\"]");
		device.backend.db().createStatement().execute("UPDATE autoritzacions SET au_estat = 1");
		starter._c_lastcalendas = 1;
		device.start("tapete");
		assertTrue(device.until(() -> device.backend.received().size() >= 5 && view("panel1").isEnabled(), 10000));
		// Escacs and Robòtica are open (it_estat 1), as inscripcions shows them
		assertEquals(2, starter._inscobertes);
		assertEquals(0, starter._autopendents);
		// imageview4 lights here even though _autopendents is 0. Inside afa, imageview1 sits on
		// the tile captioned Inscripcions.
		assertTrue(shown("imageview4"));
		device.exec("click panel4");
		assertTrue(device.current() instanceof afa);
		assertTrue(shown("imageview1"));
	}

	@Test
	public void anActivitysBadgeClearsOnceTheFamilyHasReadTheMessagesItCanSee() throws Exception {
		// School 2: a family (user 850) with a child in Escacs' Monday group (801); it sees Escacs' message to all (806),
		// not the Wednesday group's (807) nor Jan's note to the coordinator (808)
		Device d = Device.boot(false);
		// Assigned at once so that @After stops this device even if a later step fails.
		device = d;
		starter._c_idioma = 2;
		starter._c_nescola = 2;
		starter._c_nomescola = "Escola del Riu";
		starter._c_nuser = 850;
		starter._f_users = "850";
		starter._f_curs = "801";
		starter._f_activitats = "801";
		starter._f_grups = "801";
		starter._f_familia = json("[{\"idusuaris\":850,\"a_nom\":\"Pol Riera\",\"a_tipus\":1,\"a_curs\":801,\"a_linia\":\"A\"}]");
		starter._llistaactivitats = json("[{\"idactivitats\":801,\"ac_codi\":\"EE\",\"ac_descripcio\":\"Escacs\"}]");
		starter._listzero = json("[{\"idusuaris\":850,\"a_nom\":\"Pol Riera\",\"a_tipus\":1,\"as_activitat\":801,\"as_grup\":801,"
				+ "\"g_grup\":\"Escacs dilluns\",\"g_ctl_visible\":0,\"ac_codi\":\"EE\"}]");
		// The seen marks cover school notice 805 and course notice 802 but hold no A_EE801 entry,
		// which leaves Escacs' messages unseen.
		starter._vistes = json("[\"Esco-805\",\"Curs801A-802\"]");
		starter._c_docs2 = "ftp.escola.example#afa#afa";
		// the first start opens the section whose badge is lit: the activities
		d.start("tapete");
		assertTrue(d.until(() -> d.current() instanceof extraescolars, 10000));
		d.exec("click Escacs");
		assertTrue(d.until(() -> d.current() instanceof llistats
				&& InscripcionsTest.texts(d.current(), "scrollview1").contains("Escacs comença dilluns"), 10000));
		assertFalse(InscripcionsTest.texts(d.current(), "scrollview1").contains("En Jan faltarà dilluns"));
		// Number of contadors requests so far, taken before leaving so that the wait below can
		// tell a new count from the earlier ones.
		int counted = InscripcionsTest.sent(d, "contadors").size();
		// Two backs are needed: llistats returns to extraescolars, then extraescolars returns to
		// the board.
		d.exec("key back");
		d.exec("key back");
		// back on the board, which counts again
		assertTrue(d.until(() -> d.current() instanceof tapete && InscripcionsTest.sent(d, "contadors").size() > counted
				&& view("panel1").isEnabled(), 10000));
		// Opening Escacs' messages leaves the seen mark A_EE801-806 in _vistes, and the recount
		// keeps imageview2 dark.
		assertTrue(starter._vistes.getObject().contains("A_EE801-806"));
		assertFalse(shown("imageview2"));
	}

	@Test
	public void aFailedPaymentsRequestStillFinishesTheBoard() throws Exception {
		device = loggedIn("[]");
		starter._c_lastcalendas = 1;
		starter._vistes = json("[\"Esco-1\",\"Curs3A-2\",\"A_EE1-4\"]");
		// Every pagaments request gets the backend's error reply.
		device.backend.on("pagaments", r -> Backend.ERROR);
		device.start("tapete");
		assertTrue(device.until(() -> view("panel1").isEnabled(), 10000));
		// The failure shows an Error toast and leaves the payments count at 0. The board still
		// finishes, with panel1 enabled and imageview4 lit by the pending authorisation that the
		// default data holds.
		assertTrue(ShadowToast.showedToast("Error"));
		assertEquals(0, starter._pagamentspendents);
		assertTrue(shown("imageview4"));
	}

	@Test
	public void theMonthShowsItsEntriesForTheFamilysCoursesAndLines() throws Exception {
		board("[\"Esco-1\",\"Curs3A-2\",\"A_EE1-4\"]");
		long now = System.currentTimeMillis();
		int month = anywheresoftware.b4a.keywords.DateTime.GetMonth(now);
		// The month title is the month name from textes._mesos followed by the year, both taken
		// from the current date.
		assertEquals(textes._mesos(null, month) + " " + anywheresoftware.b4a.keywords.DateTime.GetYear(now), text("labelcal"));
		java.util.List<ViewGroup> days = cells();
		int today = anywheresoftware.b4a.keywords.DateTime.GetDayOfMonth(now);
		// today: the school's festival; the 15th: 3rd A and all of 3rd; the 20th: 3rd B only; the 21st: 4th
		assertEquals("*", star(days.get(today - 1)));
		assertEquals("*", star(days.get(14)));
		// (unless today, whose school festival marks it, is one of those days)
		assertEquals(today == 20 ? "*" : "", star(days.get(19)));
		assertEquals(today == 21 ? "*" : "", star(days.get(20)));
		// Today's cell must carry an ImageView, the circle that marks today.
		boolean circle = false;
		for (int i = 0; i < days.get(today - 1).getChildCount(); i++)
			circle |= days.get(today - 1).getChildAt(i) instanceof ImageView;
		assertTrue(circle);
		// Saturday and Sunday in blue
		for (ViewGroup d : days) {
			// Rebuilds each cell's date from its number plus the zero-padded month and the year,
			// then checks its weekday. In B4A's numbering 1 is Sunday and 7 is Saturday, and only
			// those two must be drawn in Color.BLUE.
			long day = anywheresoftware.b4a.keywords.DateTime.DateParse(((TextView) d.getChildAt(0)).getText() + "/"
					+ String.format("%02d/%d", month, anywheresoftware.b4a.keywords.DateTime.GetYear(now)));
			int dow = anywheresoftware.b4a.keywords.DateTime.GetDayOfWeek(day);
			assertEquals(dow == 1 || dow == 7, ((TextView) d.getChildAt(0)).getCurrentTextColor() == android.graphics.Color.BLUE);
		}
	}

	@Test
	public void theMonthMovesWithTheArrowsTheTitleAndASwipe() throws Exception {
		board("[\"Esco-1\",\"Curs3A-2\",\"A_EE1-4\"]");
		String now = text("labelcal");
		// cal2 moves forward and cal1 moves back, returning to the month shown first; a click on
		// labelcal moves to another month.
		device.exec("click cal2");
		String next = text("labelcal");
		assertNotEquals(now, next);
		device.exec("click cal1");
		assertEquals(now, text("labelcal"));
		device.exec("click labelcal");
		String before = text("labelcal");
		assertNotEquals(now, before);
		// a tap on a day moves no month; a swipe to the left on a day shows the next month
		ViewGroup cell = cells().get(10);
		// MotionEvent.obtain takes down time, event time, action, x, y and meta state. Here the
		// down and up are both at x 50, a tap, so the month stays.
		cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
		cell.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 50, 10, 0));
		device.settle(1500);
		assertEquals(before, text("labelcal"));
		// A down at x 100 and an up at x 10 is a 90-pixel move to the left. The next month after
		// before is now again, which shows that the labelcal click had gone back one month.
		cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
		cell.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
		device.settle(1500);
		assertTrue(device.until(() -> text("labelcal").equals(now), 5000));
	}

	@Test
	@Config(qualifiers = "land")
	public void inLandscapeTheMonthTitleLiesOverTheCalendarLeftOfTheArrows() throws Exception {
		board("[\"Esco-1\",\"Curs3A-2\",\"A_EE1-4\"]");
		View title = view("labelcal");
		// The title starts no further left than the calendar panel and ends before the left edge
		// of cal1.
		assertTrue(title.getLeft() >= view("panelcal").getLeft());
		assertTrue(title.getRight() <= view("cal1").getLeft());
	}

	@Test
	public void aMarkedDayOpensItsEntriesAndEachWayClosesThem() throws Exception {
		board("[\"Esco-1\",\"Curs3A-2\",\"A_EE1-4\"]");
		ViewGroup fifteenth = cells().get(14);
		// With i = -1 the cell itself is clicked, then each child in turn. Every click opens the
		// mascara overlay with at least three views in scrollview1's panel. The overlay is closed
		// by clicking mascara after the cell click and textcalendas after each child click.
		for (int i = -1; i < fifteenth.getChildCount(); i++) {
			(i < 0 ? fifteenth : fifteenth.getChildAt(i)).performClick();
			device.settle(200);
			assertTrue(shown("mascara"));
			assertTrue(((ViewGroup) ((ViewGroup) view("scrollview1")).getChildAt(0)).getChildCount() >= 3);
			device.exec(i < 0 ? "click mascara" : "click textcalendas");
			assertFalse(shown("mascara"));
		}
		// With the overlay open, back closes it without finishing the board.
		fifteenth.getChildAt(0).performClick();
		device.exec("key back");
		assertFalse(shown("mascara"));
		assertFalse(device.current().isFinishing());
		// today's circle opens today's entries
		ViewGroup today = cells().get(anywheresoftware.b4a.keywords.DateTime.GetDayOfMonth(System.currentTimeMillis()) - 1);
		for (int i = 0; i < today.getChildCount(); i++)
			if (today.getChildAt(i) instanceof ImageView)
				today.getChildAt(i).performClick();
		device.settle(200);
		assertTrue(shown("mascara"));
		// The first home closes the open overlay, and only the second home finishes the activity.
		device.current().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertFalse(shown("mascara"));
		device.current().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(device.current().isFinishing());
	}

	@Test
	public void nothingPendingAtTheFirstStartOpensNothingLaterEither() throws Exception {
		board("[\"Esco-1\",\"Curs3A-2\",\"A_EE1-4\"]");
		// Inserted for school 1 before the push, which then leaves exactly one system
		// notification.
		device.backend.db().createStatement().execute("INSERT INTO notificacions (nescola, n_tipus) VALUES (1, 5)");
		device.exec("message Avis|Nou avis");
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		assertTrue(device.until(() -> shown("imageview1"), 10000));
		// Two more seconds give any automatic opening time to happen, yet the board stays current
		// and device.started stays empty.
		device.settle(2000);
		assertTrue(device.current() instanceof tapete);
		assertTrue(device.started.isEmpty());
	}

	@Test
	public void theFirstStartShowsTodaysNewsOnceAndOpensTheFirstSectionWithABadge() throws Exception {
		// The seen marks have no Curs3A entry and _c_lastcalendas is not set here. The first start
		// therefore opens llistats with _llistat_quin 1, and back shows today's news on the board.
		device = loggedIn("[\"Esco-1\",\"A_EE1-4\"]");
		device.start("tapete");
		assertTrue(device.until(() -> device.current() instanceof llistats, 10000));
		assertEquals(1, starter._llistat_quin);
		assertEquals(1, starter._c_lastcalendas);
		// The new _c_lastcalendas value is also saved in the config file, at index 12 of its
		// lines.
		assertEquals("1", Files.readAllLines(StarterTest.config().toPath()).get(12));
		device.exec("key back");
		assertTrue(device.current() instanceof tapete);
		// Back on the board, today's entry, Festival de Nadal, heads the popup list in
		// scrollview1.
		assertEquals("Festival de Nadal",
				((TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) view("scrollview1")).getChildAt(0)).getChildAt(0)).getChildAt(0)).getText().toString());
	}

	@Test
	public void theTilesAndMenusOpenTheirScreens() throws Exception {
		board("[\"Esco-1\",\"Curs3A-2\",\"A_EE1-4\"]");
		starter._c_mail = "afa@escola.example";
		// Screen that each panel opens, in panel order.
		String[] opens = {"llistats", "extraescolars", "projectes", "afa"};
		for (int i = 0; i < 4; i++) {
			device.exec("click panel" + (i + 1));
			assertEquals(opens[i], device.current().getClass().getSimpleName());
			device.exec("key back");
			// back on the board, which reloads its badges before the tiles take a tap again
			assertTrue(device.until(() -> view("panel1").isEnabled(), 10000));
		}
		device.exec("menu EMail");
		// The four activities started from the tiles come first, so the mail intent is the fifth,
		// at index 4, and it is addressed to _c_mail.
		Intent mail = device.started.get(4);
		assertArrayEquals(new String[] {"afa@escola.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		device.exec("menu Setup");
		assertTrue(device.current() instanceof configurar);
	}

	@Test
	public void theAfaSectionCaptionsItsTilesBadgesWhatIsPendingAndOpensEachScreen() throws Exception {
		device = loggedIn("[]");
		// One pending authorisation is set directly, since the board is not run, and imageview2 is
		// expected to show it.
		starter._autopendents = 1;
		starter._c_menu = "www.menjador.example";
		device.start("afa");
		assertEquals("AFA", device.current().getTitle().toString());
		assertEquals("Inscripcions", text("labelp1a"));
		assertEquals("Materials", text("labelp4a"));
		assertFalse(shown("imageview1"));
		assertTrue(shown("imageview2"));
		assertFalse(shown("imageview3"));
		device.exec("menu Menjador");
		assertEquals("http://www.menjador.example", device.started.get(0).getDataString());
		String[] opens = {"inscripcions", "llistaautoritza", "llistapagos", "comandes", "documents", "preinscripcions"};
		// Each of the six labelp{n}a captions opens its screen, and back returns to afa before the
		// next one.
		for (int i = 0; i < 6; i++) {
			device.exec("click labelp" + (i + 1) + "a");
			assertEquals(opens[i], device.current().getClass().getSimpleName());
			device.exec("key back");
		}
	}
}
