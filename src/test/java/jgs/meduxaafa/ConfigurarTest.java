/*
 * Robolectric tests for the settings screen configurar. settings() runs device commands that put a
 * login's state in starter, starts tapete, waits for its load, and opens the Setup menu until
 * configurar is in front. The tests check label texts, a pixel of each state icon, lines of the
 * config file from StarterTest.config(), backend rows, and files under filesDir/shared that the
 * FTP clean-up keeps or deletes.
 */
package jgs.meduxaafa;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper;
import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** configurar (settings), opened after the state a login leaves: its rows, the password panel and the FTP clean-up. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurarTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/** Boots (or takes a booted device), puts in place what a login leaves (plus `extra` lines), starts the board and
	 * opens its menu "Setup". */
	static Device settings(String... extra) throws Exception {
		// Boots a new device and applies the login state to it.
		return settings(Device.boot(), extra);
	}

	static Device settings(Device device, String... extra) throws Exception {
		// The baseline login: language 2 (shown as Català), user prova with user id 1, and c_docs2
		// as host#user#password for the FTP folder.
		for (String line : new String[] {"set starter._c_idioma 2", "set starter._c_docs2 ftp.escola.example#afa#afa",
				"set starter._c_user prova", "set starter._c_pass 6120", "set starter._c_nuser 1", "set starter._f_users 2,3",
				"set starter._vistes [\"Esco-999\"]"})
			device.exec(line);
		// Each extra line runs after the baseline, so it can override any of those values before
		// tapete starts.
		for (String line : extra)
			device.exec(line);
		device.exec("start tapete");
		device.exec("wait 3000"); // the board's loading done (a sub it calls later would bring it back to the front)
		device.exec("menu Setup");
		// Fails if configurar is not in front within 10000 ms.
		assertTrue(device.until(() -> device.current() instanceof configurar, 10000));
		return device;
	}

	private void open(String... extra) throws Exception {
		device = settings(extra);
	}

	private String text(String view) throws Exception {
		return ((TextView) device.view(view)).getText().toString();
	}

	private int iconColour(String view) throws Exception {
		// Reads the pixel at (24, 24) of the icon's bitmap; the tests compare it with ARGB colours
		// to check the state shown.
		return ((BitmapDrawable) ((ImageView) device.view(view)).getDrawable()).getBitmap().getPixel(24, 24);
	}

	private String configLine(int i) throws Exception {
		// Line i of the stored config; the tests read 1 as notifications, 2 as language, 5 as
		// asking for the user, and 6 as the user name.
		return Files.readAllLines(StarterTest.config().toPath()).get(i);
	}

	/** Clicks the row (null: none), then fills the password panel and accepts. */
	private void password(String row, String user, String pass) throws Exception {
		if (row != null)
			device.exec("click " + row);
		device.exec("type edittext1 " + user);
		device.exec("type edittext2 " + pass);
		device.exec("click acceptar");
	}

	@Test
	public void theRowsShowTheirTextsAndStateIconsInTheConfiguredLanguage() throws Exception {
		open();
		assertEquals("Paràmetres", device.current().getTitle().toString());
		assertEquals("Demanar USUARI al entrar", text("label1"));
		assertEquals(0xFFC62828, iconColour("imageview1"));
		assertEquals("Idioma: Català", text("label3"));
		assertEquals("Rebre NOTIFICACIONS", text("label7"));
		assertEquals(0xFF1E6EDC, iconColour("imageview7"));
		assertEquals("Versió 1.0", text("label8"));
	}

	@Test
	public void askingForTheUserIsSwitchedOnceTheStoredCredentialsAreGiven() throws Exception {
		open();
		password("label1", "prova", "1234");
		assertTrue(ShadowToast.showedToast("Fet"));
		assertEquals(1, starter._c_recorda);
		assertEquals("NO Demanar USUARI al entrar", text("label1"));
		assertEquals(0xFF2EA043, iconColour("imageview1"));
		assertEquals("1", configLine(5));
	}

	@Test
	public void aWrongPasswordChangesNothing() throws Exception {
		open();
		password("label1", "prova", "0000");
		assertTrue(ShadowToast.showedToast("Usuari o password incorrecte"));
		assertEquals(0, starter._c_recorda);
		assertEquals("Demanar USUARI al entrar", text("label1"));
	}

	@Test
	public void theUserAndPasswordAreChangedAfterTheCurrentOnes() throws Exception {
		open();
		// The first panel checks the current credentials; only then does labele ask for the new
		// ones, which the second call fills in.
		password("label2", "prova", "1234");
		assertEquals("Entri el nou USUARI i PASSWORD", text("labele"));
		password(null, "pare", "abcd");
		assertTrue(device.until(() -> ShadowToast.showedToast("Usuari canviat correctament"), 10000));
		assertEquals("pare", starter._c_user);
		// The stored password is funcions' checksum of "abcd", both in starter and in the
		// backend's usuaris row for "pare".
		assertEquals(funcions._computestringchecksum(null, "abcd"), starter._c_pass);
		assertEquals("pare", configLine(6));
		assertEquals("[{\"a_pass\":" + starter._c_pass + "}]", device.backend.rows("SELECT a_pass FROM usuaris WHERE a_user = ?", "pare"));
	}

	@Test
	public void aUserNameInUseIsRefused() throws Exception {
		open();
		// "jordi" already exists for school 1, so the rename to it is refused and the user stays
		// prova.
		device.backend.update("INSERT INTO usuaris (nescola, a_user, a_pass) VALUES (?, ?, ?)", 1, "jordi", 1);
		password("label2", "prova", "1234");
		password(null, "jordi", "abcd");
		assertTrue(device.until(() -> ShadowToast.showedToast("Aquest nom ja està utilitzat. Ho sento."), 10000));
		assertEquals("prova", starter._c_user);
	}

	@Test
	public void theChosenLanguageIsSavedAndEveryTextChanges() throws Exception {
		open();
		device.exec("click label3");
		assertEquals("Idioma", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		device.exec("choose English");
		assertEquals(3, starter._c_idioma);
		assertEquals("3", configLine(2));
		assertEquals("Parameters", device.current().getTitle().toString());
		assertEquals("Language: English", text("label3"));
		assertEquals("Enrolled activities", text("label4"));
	}

	@Test
	public void theChildrenAreListedWithTheirCourseAndLine() throws Exception {
		// A child with a_tipus 1 is listed with course and line, as in "Anna (3rA)"; one with
		// a_tipus 0 is listed as "-> Marta".
		open("set starter._f_familia [{\"a_nom\":\"Anna\",\"a_tipus\":1,\"c_curs\":\"3r\",\"a_linia\":\"A\"},"
				+ "{\"a_nom\":\"Marta\",\"a_tipus\":0}]");
		device.exec("click label5");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Usuaris", shadowOf(d).getTitle().toString());
		assertArrayEquals(new CharSequence[] {"Anna (3rA)", "-> Marta"}, shadowOf(d).getItems());
	}

	@Test
	public void notificationsUnsubscribeAndSubscribeEveryTopic() throws Exception {
		open("set starter._topics [\"1\",\"7\"]");
		android.view.View row = device.view("label7");
		int[] at = new int[2];
		row.getLocationOnScreen(at);   // a finger on the row as it lies on the screen, so a view over it takes the tap
		device.exec("tap " + (at[0] + row.getWidth() / 2) + " " + (at[1] + row.getHeight() / 2));
		assertEquals(0, starter._c_notifica);
		assertEquals("0", configLine(1));
		assertEquals("NO rebre NOTIFICACIONS", text("label7"));
		// Each topic in starter._topics is used with the prefix "and_", so topics 1 and 7 become
		// and_1 and and_7.
		assertFalse(FirebaseMessageWrapper.getTopics().contains("and_1") || FirebaseMessageWrapper.getTopics().contains("and_7"));
		device.exec("click label7");
		assertEquals(1, starter._c_notifica);
		assertTrue(FirebaseMessageWrapper.getTopics().containsAll(java.util.List.of("and_1", "and_7")));
	}

	@Test
	public void aLongClickOnTheVersionShowsTheRegistrationId() throws Exception {
		open("set starter._c_reg 4242", "set starter._c_nom prova");
		device.exec("longclick label8");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("4242", shadowOf(d).getMessage().toString());
		assertEquals("prova", shadowOf(d).getTitle().toString());
	}

	private File shared(String name) {
		// Local copies of the school's documents are kept under filesDir/shared.
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "shared/" + name);
	}

	@Test
	public void theFirstOpenDeletesTheLocalFilesTheSchoolsFtpFolderNoLongerLists() throws Exception {
		// Both local files are copies of circular.pdf, but the FTP folder 1 lists only
		// circular.pdf, so antic.pdf is deleted and circular.pdf stays.
		open("push stubs/backend/ftp/1/circular.pdf shared/circular.pdf", "push stubs/backend/ftp/1/circular.pdf shared/antic.pdf");
		assertTrue(device.until(() -> !shared("antic.pdf").exists(), 10000));
		assertTrue(shared("circular.pdf").exists());
	}

	@Test
	public void setupOpensForSchool2WithTheFtpDataOfItsSeed() throws Exception {
		// the state a login leaves for school 2: c_docs2 is its e_docs2
		Device d = Device.boot();
		device = d;
		String docs2;
		// Reads the seed's e_docs2 for school 2, which the test passes on as c_docs2.
		try (java.sql.ResultSet rs = d.backend.db().createStatement().executeQuery("SELECT e_docs2 FROM escoles WHERE nescola = 2")) {
			rs.next();
			docs2 = rs.getString(1);
		}
		// The limit -1 keeps empty trailing fields, so this check requires exactly three
		// '#'-separated fields.
		assertEquals(3, docs2.split("#", -1).length);
		settings(d, "set starter._c_nescola 2", "set starter._c_docs2 " + docs2, "set starter._c_user jan", "set starter._c_nuser 801",
				"set starter._f_users 801,802", "set starter._vistes [\"Esco-999\",\"Indi-999\"]",
				"push stubs/backend/ftp/2/menu.pdf shared/menu.pdf", "push stubs/backend/ftp/1/circular.pdf shared/antic.pdf");
		assertEquals("Paràmetres", d.current().getTitle().toString());
		assertEquals("Idioma: Català", text("label3"));
		// the same FTP stand-in serves its folder /2: the local file it no longer lists goes
		assertTrue(d.until(() -> !shared("antic.pdf").exists(), 10000));
		assertTrue(shared("menu.pdf").exists());
	}

	@Test
	public void anFtpThatRefusesTheLoginDeletesNothing() throws Exception {
		// The same host with the wrong password: after 3000 ms, antic.pdf must still exist.
		open("set starter._c_docs2 ftp.escola.example#afa#wrong", "push stubs/backend/ftp/1/circular.pdf shared/antic.pdf");
		device.settle(3000);
		assertTrue(shared("antic.pdf").exists());
	}
}
