/*
 * Tests the authorisation form screen and provides helpers that the other test classes use to boot
 * and wait. boot applies a fixed set of starter assignments as device commands, then any extra
 * commands; compose signs, picks two radio choices and fills two text fields before saving; send
 * returns the commands that submit with a given password. Each test loads the form by id or by
 * type, waits for the student label, composes and sends, then checks the posted request, the
 * database row and the saved image, or the toast that refuses a step.
 */
package jgs.meduxaafa;

import android.widget.TextView;

import backend.Backend;
import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.sql.ResultSet;
import java.util.Base64;

import static org.junit.Assert.*;

/** fitxaautoritza: load by id or by type, sign, compose the form, send it with the user's password. */
@RunWith(RobolectricTestRunner.class)
public class FitxaautoritzaTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/** A device with the state a login leaves (Catalan, school 1, user prova/1234, children 2 Anna Puig and 3 Pau Puig), then `more`. */
	static Device boot(String... more) throws Exception {
		// boot(false) is also the boot InscripcionsTest uses; ExtraescolarsTest's open calls the
		// boot with no argument.
		Device d = Device.boot(false);
		String[] login = {"set starter._c_idioma 2", "set starter._c_nescola 1", "set starter._c_nuser 1", "set starter._c_user prova",
				"set starter._c_pass 6120", "set starter._c_mail afa@escola.example", "set starter._c_docs1 https://www.app-backend.example/docs/",
				"set starter._f_users 99999,2,3",
				"set starter._f_familia [{\"idusuaris\":2,\"a_nom\":\"Anna Puig\",\"a_tipus\":1},{\"idusuaris\":3,\"a_nom\":\"Pau Puig\",\"a_tipus\":1}]"};
		// The login sets run before `more`, so `more` can override any of them and start a screen
		// once they are in place.
		for (String s : login)
			d.exec(s);
		for (String s : more)
			d.exec(s);
		return d;
	}

	static void run(Device d, String... lines) throws Exception {
		for (String s : lines)
			d.exec(s);
	}

	/** Signs, fills the form and composes it: the printed form is shown. */
	static void compose(Device d) throws Exception {
		// The steps come in the order the save checks them in
		// composeChecksSignatureRelationApprovalNameDniAndStudent: signature, the first radio
		// choice, the second, then the two text fields.
		run(d, "click buttonpd", "drag panel1 20 20 200 60", "click radiobutton1", "click radiobutton3", "type edittext1 Marta Puig",
				"type edittext2 12345678Z", "click btnsave");
		// A successful save shows paneldibuix holding the composed form.
		assertTrue(d.view("paneldibuix").isShown());
	}

	static String[] send(String password) {
		// Opens the credentials prompt from the composed form and accepts; only the password
		// differs between tests.
		return new String[] {"click buttondibuix", "type edittextu1 prova", "type edittextu2 " + password, "click acceptar"};
	}

	/** The intents the app started for other apps (a viewer, the browser, e-mail). */
	static java.util.List<android.content.Intent> opened(Device d) {
		// Intents with no component are meant for other apps; intents for the app's own screens
		// name a class and are left out.
		return d.started.stream().filter(i -> i.getComponent() == null).toList();
	}

	static Backend.Request posted(Device d, String ida) {
		// Keeps the last match, so a repeated post returns the latest; null when none was sent.
		Backend.Request found = null;
		for (Backend.Request r : d.backend.received())
			if (ida.equals(r.get("ida")))
				found = r;
		return found;
	}

	/** Waits until the view shows the text (the form is filled when the backend has answered). */
	static void await(Device d, String view, String text) throws Exception {
		// A view not yet present, or not yet a TextView, throws on lookup; that counts as not
		// shown and the polling goes on for up to 5 seconds.
		assertTrue(view + " never showed " + text, d.until(() -> {
			try {
				return text.equals(((TextView) d.view(view)).getText().toString());
			} catch (Exception e) {
				return false;
			}
		}, 5000));
	}

	/** Waits for the student list, then chooses one. */
	static void choose(Device d, String student) throws Exception {
		// The student list is a dialog, so the choice waits for it to appear first.
		assertTrue(d.until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
		d.exec("choose " + student);
		await(d, "label1", student);
	}

	private static File saved(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	@Test
	public void aPendingOneIsSignedByIdForItsStudentAndItsCopySaved() throws Exception {
		// Id 1 loads that authorisation directly, with no student to choose.
		device = boot("set starter._a_id 1", "set starter._a_tipus 0", "start fitxaautoritza");
		await(device, "label1", "Anna Puig");
		// The load request autoritzaF1 carries the id in p1.
		assertEquals("1", posted(device, "autoritzaF1").get("p1"));
		device.exec("menu EMail");
		assertArrayEquals(new String[] {"afa@escola.example"}, opened(device).get(0).getStringArrayExtra(android.content.Intent.EXTRA_EMAIL));
		compose(device);
		run(device, send("1234"));
		// The send counts as done once the form is left, with no activity or another one current.
		assertTrue(device.until(() -> device.current() == null || !(device.current() instanceof fitxaautoritza), 5000));
		Backend.Request r = posted(device, "autoritzag");
		assertEquals("1", r.get("p1"));
		assertEquals("1", r.get("p3"));
		assertEquals("1", r.get("p4"));
		assertEquals("1", r.get("p5"));
		assertEquals("0", r.get("pa"));
		// pb holds the signature image in MIME Base64; bytes 1 to 3 of any PNG file read "PNG".
		byte[] png = Base64.getMimeDecoder().decode(r.get("pb"));
		assertEquals("PNG", new String(png, 1, 3));
		// The backend's row for authorisation 1 now has state 1.
		try (ResultSet rs = device.backend.db().createStatement().executeQuery("SELECT au_estat FROM autoritzacions WHERE idautoritzacions = 1")) {
			assertTrue(rs.next());
			assertEquals(1, rs.getInt(1));
		}
		// The copy is saved in the files dir as Aut_, then the id, then .png.
		assertTrue(saved("Aut_1.png").length() > 0);
	}

	@Test
	public void aKindIsSignedForTheChosenStudentAsANewOne() throws Exception {
		// Id 0 with type 3 creates a new authorisation of that type, so a student is chosen first.
		device = boot("set starter._a_id 0", "set starter._a_tipus 3", "start fitxaautoritza");
		choose(device, "Pau Puig");
		run(device, "type edittextcamps Avi Josep");
		compose(device);
		run(device, send("1234"));
		// The new row gets id 4 in the stub database, so the test waits on Aut_4.png.
		assertTrue(device.until(() -> saved("Aut_4.png").exists(), 5000));
		Backend.Request r = posted(device, "autoritzanou");
		// Here the student and the type are both 3, so p1 and pn each carry 3, as do the type and
		// user columns of the row.
		assertEquals("3", r.get("p1"));
		assertEquals("3", r.get("pn"));
		try (ResultSet rs = device.backend.db().createStatement().executeQuery(
				"SELECT idautoritzacionstipus, au_usuari, au_estat FROM autoritzacions WHERE idautoritzacions = 4")) {
			assertTrue(rs.next());
			assertEquals(3, rs.getInt(1));
			assertEquals(3, rs.getInt(2));
			assertEquals(1, rs.getInt(3));
		}
	}

	@Test
	public void composeChecksSignatureRelationApprovalNameDniAndStudent() throws Exception {
		// The only family member is no student: no student is chosen (text 64).
		device = boot("set starter._f_familia [{\"idusuaris\":1,\"a_nom\":\"Marta\",\"a_tipus\":0}]", "set starter._a_tipus 2",
				"start fitxaautoritza");
		assertTrue(device.until(() -> "No hi ha alumnes per inscriure".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// Each step supplies one missing item and the following save reports the next check; the
		// last three steps still report missing data, so no form is composed.
		String[][] steps = {{"click buttonpd"}, {"drag panel1 20 20 200 60"}, {"click radiobutton2"}, {"click radiobutton4"},
				{"type edittext1 Marta Puig"}, {"type edittext2 12345678Z"}};
		String[] toasts = {"Cal signar", "Indiqui mare/pare/tutor", "Cal indicar si autoritza o no", "Manquen dades", "Manquen dades",
				"Manquen dades"};
		for (int i = 0; i < steps.length; i++) {
			run(device, steps[i]);
			run(device, "click btnsave");
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		// Even with every field filled the form is refused, since no student was chosen.
		assertFalse(device.view("paneldibuix").isShown());
		// Clearing the signature brings back the first check.
		run(device, "click btnclear", "click btnsave");
		assertEquals("Cal signar", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSecondFormWithoutASignatureIsRefused() throws Exception {
		// The second opening must not reuse the signature drawn on the first, which was left with
		// back.
		device = boot("set starter._a_id 1", "start fitxaautoritza", "click buttonpd", "drag panel1 20 20 200 60", "key back",
				"start fitxaautoritza", "click buttonpd", "click btnsave");
		assertEquals("Cal signar", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aWrongPasswordIsRefusedAndNothingIsSent() throws Exception {
		device = boot("set starter._a_id 1", "start fitxaautoritza");
		await(device, "label1", "Anna Puig");
		compose(device);
		run(device, send("12345"));
		assertEquals("Usuari o password incorrecte", ShadowToast.getTextOfLatestToast());
		assertNull(posted(device, "autoritzag"));
		assertTrue(device.current() instanceof fitxaautoritza);
	}

	@Test
	public void anErrorReplyToTheSendSavesNothingAndStays() throws Exception {
		device = boot("set starter._a_tipus 2", "start fitxaautoritza");
		choose(device, "Anna Puig");
		// Type 2 with no id posts autoritzanou, whose reply is forced to the error.
		device.backend.on("autoritzanou", r -> Backend.ERROR);
		compose(device);
		run(device, send("1234"));
		assertTrue(device.until(() -> "Error.".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertTrue(device.current() instanceof fitxaautoritza);
		// No Aut_ file is written when the send fails.
		assertEquals(0, RuntimeEnvironment.getApplication().getFilesDir().list((dir, n) -> n.startsWith("Aut_")).length);
	}
}
