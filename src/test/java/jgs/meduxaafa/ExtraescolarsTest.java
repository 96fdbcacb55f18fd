/*
 * Tests the extracurricular activities screen: the list order and row badges, what a row click
 * starts, and the options menu items with what they open. The static helpers are shared: open
 * boots a device, applies the script's "set" lines plus extra assignments and starts a screen;
 * label finds a row's TextView; row reports visibility and colour; menu builds the options menu
 * into a RoboMenu; started clicks a view and returns the next started intent. Tests then compare
 * starter fields, backend requests, dialogs and toasts.
 */
package jgs.meduxaafa;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** extraescolars: the EE activities, their badges, opening a row, the menus (attendance, control, e-mail). */
@RunWith(RobolectricTestRunner.class)
public class ExtraescolarsTest {
	/**
	 * Package-visible and stopped after each test when set.
	 */
	Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/** Boots and puts in place the state a login leaves, as the example script sets it, and `sets`, then opens `screen` (if any). */
	static Device open(String screen, String... sets) throws Exception {
		Device d = Device.boot();
		// Only lines starting with "set " are used; each is split into at most three parts, so the
		// value, the third part, may itself hold spaces, as JSON does.
		ArrayList<String> lines = new ArrayList<>(Files.readAllLines(Paths.get("stubs/device/activities.txt")));
		for (String s : sets)
			lines.add("set " + s);
		// Extra sets come after the script's lines, so for the same name they override the
		// script's value.
		for (String l : lines)
			if (l.startsWith("set "))
				Device.set(l.split(" ", 3)[1], l.split(" ", 3)[2]);
		// With a null screen the caller starts the screen itself after further setup.
		if (screen != null)
			d.start(screen);
		return d;
	}

	/** The views under `v`, depth first. */
	static java.util.List<View> all(View v, java.util.List<View> out) {
		// Pre-order: a group is added before its children.
		out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				all(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	/** The label showing `text` in the screen's list. */
	static TextView label(Device d, String text) throws Exception {
		// Only scrollview1 is searched and the first match wins; a missing text fails the test
		// instead of returning null.
		for (View v : all(d.view("scrollview1"), new ArrayList<>()))
			if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
				return (TextView) v;
		throw new AssertionError("no " + text);
	}

	/** The texts of the screen's list, in order. */
	static java.util.List<String> texts(Device d) throws Exception {
		return Device.texts(d.view("scrollview1"));
	}

	/** The row's [icon, label, badge] visibility and the label's colour. */
	static String row(Device d, String text) throws Exception {
		// The row is the label's parent, with the icon at child 0 and the badge at child 2.
		// Visibility 0 is VISIBLE and 8 is GONE, so "0,8,ff000000" reads as icon shown, no badge,
		// opaque black text.
		ViewGroup r = (ViewGroup) label(d, text).getParent();
		return r.getChildAt(0).getVisibility() + "," + r.getChildAt(2).getVisibility() + "," + Integer.toHexString(label(d, text).getCurrentTextColor());
	}

	static ArrayList<String> menu(Device d) {
		// A new menu is built from the current activity on every call, so it reflects the state at
		// the time of the call.
		RoboMenu m = new RoboMenu(d.current());
		d.current().onCreateOptionsMenu(m);
		ArrayList<String> t = new ArrayList<>();
		for (int i = 0; i < m.size(); i++)
			t.add(m.getItem(i).getTitle().toString());
		return t;
	}

	/** Clicks and returns the intent the click started (null when none), before the device would open it. */
	static Intent started(View v) {
		// Robolectric records the started activity instead of launching it; getNextStartedActivity
		// also consumes it, so each call returns the following intent, or null.
		v.performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void enrolledActivitiesComeFirstWithABadgeWhileMessagesAreUnseen() throws Exception {
		device = open("extraescolars");
		// The headers INSCRITES and ALTRES split enrolled activities from the others.
		assertEquals(java.util.List.of("INSCRITES", "Escacs", "Piscina", "ALTRES", "Robotica", "Teatre"), texts(device));
		assertEquals("0,0,ff000000", row(device, "Escacs"));    // counter 4, no seen mark: badge
		assertEquals("0,8,ff000000", row(device, "Piscina"));   // counter 91, seen up to 91: none
		// An activity the family is not enrolled in shows no icon, no badge and grey text.
		assertEquals("8,8,ffcccccc", row(device, "Robotica"));
	}

	@Test
	public void aRowOpensItsMessagesOrItsLinkOrNothing() throws Exception {
		device = open("extraescolars");
		Intent in = started(label(device, "Escacs"));
		assertEquals(llistats.class.getName(), in.getComponent().getClassName());
		// The click fills these starter fields before starting llistats.
		assertEquals(2, starter._llistat_quin);
		assertEquals(1, starter._llistat_activitat);
		assertEquals("Escacs", starter._llistat_nomactivitat);
		in = started(label(device, "Teatre"));
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals("http://www.teatre.example", in.getDataString());
		assertNull(started(label(device, "Robotica")));
	}

	@Test
	public void assistenciaOffersTheGroupsTheUserTakesAttendanceOf() throws Exception {
		device = open("extraescolars");
		device.exec("menu Assistencia");
		assertTrue(device.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
		Backend.Request r = device.backend.received().get(0);
		// The attendance request has ida "actxmoni", with 1 in p1 and EE in p2.
		assertEquals("actxmoni 1 EE", r.get("ida") + " " + r.get("p1") + " " + r.get("p2"));
		assertArrayEquals(new CharSequence[] {"Escacs dilluns"}, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
		device.exec("choose Escacs dilluns");
		assertEquals("assistencia", device.current().getLocalClassName());
		// Choosing the group stores its two numbers in starter before assistencia starts.
		assertEquals(91, starter._m_activitatng);
		assertEquals(1, starter._m_activitatna);
	}

	@Test
	public void anErrorReplyShowsAToastAndNoList() throws Exception {
		device = open("extraescolars");
		// Makes the backend answer actxmoni with its error reply before the menu is used.
		device.backend.on("actxmoni", r -> Backend.ERROR);
		device.exec("menu Assistencia");
		assertTrue(device.until(() -> ShadowToast.showedToast("Error."), 10000));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void menusFollowTheRightsAndTheFamilysVisibleGroups() throws Exception {
		device = open("extraescolars");
		assertEquals(java.util.List.of("Control", "Assistencia", "EMail"), menu(device));
		device.exec("key back");
		// With these rights and only the PR group visible, the restarted screen offers EMail
		// alone.
		starter._c_drets = 128;
		Device.set("starter._listzero", "[{\"ac_codi\":\"EE\",\"g_ctl_visible\":0},{\"ac_codi\":\"PR\",\"g_ctl_visible\":1}]");
		device.start("extraescolars");
		assertEquals(java.util.List.of("EMail"), menu(device));
	}

	@Test
	public void eMailAndControlOpenTheMailAndTheWeek() throws Exception {
		device = open("extraescolars");
		RoboMenu m = new RoboMenu(device.current());
		device.current().onCreateOptionsMenu(m);
		m.findMenuItem("EMail").click();
		// The e-mail intent is started through the main looper, so the looper is drained before
		// the intent is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, in.getAction());
		assertArrayEquals(new String[] {"afa@escola.example"}, in.getStringArrayExtra(Intent.EXTRA_EMAIL));
		device.exec("menu Control");
		assertEquals("veureassist", device.current().getLocalClassName());
	}
}
