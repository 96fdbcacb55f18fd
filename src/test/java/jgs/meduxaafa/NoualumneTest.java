/*
 * Tests noualumne in two ways: reached from preinscripcions, and started alone. The form posts a
 * noualumne request, shows the generated password in a dialog, and after confirmation returns to
 * preinscripcions with the new student chosen. The backend database row is then checked column by
 * column. InscripcionsTest supplies the dialog and sent helpers.
 */
package jgs.meduxaafa;

import backend.Backend;
import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.ResultSet;

import static jgs.meduxaafa.InscripcionsTest.dialog;
import static jgs.meduxaafa.InscripcionsTest.sent;
import static org.junit.Assert.*;

/** noualumne: a new student from preinscripcions, and the form's required fields. */
@RunWith(RobolectricTestRunner.class)
public class NoualumneTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	@Test
	public void aNewStudentIsCreatedShowsItsPasswordAndIsChosenInPreinscripcions() throws Exception {
		// boot(false) lets starter be set before preinscripcions starts, here with user 1 and
		// rights 16.
		device = Device.boot(false);
		starter._c_nuser = 1;
		starter._c_drets = 16;
		starter._c_linies = 2;
		device.start("preinscripcions");
		// Waits for the student list to load before using the menu.
		assertTrue(device.until(() -> preinscripcions._students.getObjectOrNull() != null && preinscripcions._students.getSize() > 0, 10000));
		// with no campaign chosen "Nou" does nothing
		device.exec("menu Nou");
		assertTrue(device.current() instanceof preinscripcions);
		device.exec("menu Campanya");
		device.exec("choose Extraescolars 2026-27");
		device.exec("menu Nou");
		assertTrue(device.current() instanceof noualumne);
		device.exec("type edittext1 Joan");
		device.exec("type edittext2 Vila");
		device.exec("type edittext3 Carrer Major 1");
		device.exec("click curs");
		device.exec("choose 2n");
		device.exec("click linia");
		device.exec("choose B");
		device.exec("click checkbox1");
		device.exec("click radiobutton2");
		device.exec("click button1");
		// the password stays on screen until its box is closed
		String box = dialog();
		// The password is the surname and the name in upper case, followed by eight digits.
		assertTrue(box, box.matches("El seu password es:\nVILAJOAN\\d{8}"));
		assertTrue(device.current() instanceof noualumne);
		Backend.Request r = sent(device, "noualumne").get(0);
		// pn is a value list: the name as "SURNAME, NAME", the address in upper case, the login,
		// the line, then 1 and 2.
		assertEquals("'VILA, JOAN','','','','','','CARRER MAJOR 1','','','','','','VILAJOAN','B',1,2", r.get("pn"));
		// substring(20) drops the 20 characters of "El seu password es:" and the newline, leaving
		// only the password that pa checksums.
		assertEquals(java.util.List.of("2", "1", "2", "" + funcions._computestringchecksum(null, box.substring(20))),
				java.util.List.of(r.get("p1"), r.get("p2"), r.get("p5"), r.get("pa")));
		device.exec("answer yes");
		assertTrue(device.until(() -> device.current() instanceof preinscripcions
				&& "VILA, JOAN".equals(InscripcionsTest.texts(device.current(), "label2").get(0)), 10000));
		try (ResultSet u = device.backend.db().createStatement().executeQuery(
				"SELECT a_curs, a_linia, a_soci, a_germa FROM usuaris WHERE a_user = 'VILAJOAN'")) {
			assertTrue(u.next());
			// In the stored row, checkbox1 gives a_soci 1 and radiobutton2 gives a_germa 2.
			assertEquals(java.util.List.of(2, "B", 1, 2), java.util.List.of(u.getInt(1), u.getString(2), u.getInt(3), u.getInt(4)));
		}
	}

	@Test
	public void theFormNeedsNameSurnameCourseAndLine() throws Exception {
		device = Device.boot(false);
		starter._c_linies = 2;
		device.start("noualumne");
		device.exec("type edittext1 Joan");
		device.exec("click button1");
		// Name alone, and later without a line, is rejected with "Falten dades" and no request.
		assertEquals("Falten dades", dialog());
		device.exec("answer yes");
		device.exec("type edittext2 Vila");
		device.exec("click curs");
		device.exec("choose 1r");
		device.exec("click button1");
		assertEquals("Falten dades", dialog());
		device.exec("answer yes");
		assertTrue(sent(device, "noualumne").isEmpty());
		device.exec("click linia");
		device.exec("choose A");
		device.exec("click button1");
		// The request goes out only once a line is picked too.
		assertEquals(1, sent(device, "noualumne").size());
	}
}
