/*
 * Exercises the llistats screen in two modes chosen by starter._llistat_quin: 1 for school notices
 * and 2 for one activity's messages. family fills starter as a login would, coordinator switches
 * it to the activity's coordinator, and open starts the screen and waits for its last row.
 * Requests are picked out by their ida, and intents handed to other apps are told apart by having
 * no component. Seen notices are tracked through starter._vistes, which the tests both seed and
 * read.
 */
package jgs.meduxaafa;

import android.content.Intent;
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

import java.io.File;

import static org.junit.Assert.*;

/** llistats: the notices and an activity's messages, links, notes and replies, documents, Back and EMail. */
@RunWith(RobolectricTestRunner.class)
public class LlistatsTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/**
	 * Parses a JSON array into the b4a List type that the starter fields hold.
	 */
	static List list(String json) throws Exception {
		JSONParser p = new JSONParser();
		p.Initialize(json);
		return p.NextArray();
	}

	/** The state a login leaves for the Vidal family of school 2 (Jan: P5 A, group "Escacs dilluns"; Laia: 1r B). */
	static Device family(int quin) throws Exception {
		// The starter fields are set after boot, so they replace whatever values the boot left.
		Device d = Device.boot();
		starter._c_idioma = 2;
		starter._c_nescola = 2;
		starter._c_nuser = 801;
		starter._c_mail = "afa@escola.example";
		starter._c_mail2 = "extraescolars@escola.example";
		starter._c_docs1 = "https://www.app-backend.example/docs/";
		starter._c_key = "test-key";
		starter._c_linies = 2;
		starter._f_users = "801,802";
		starter._f_curs = "801,802";
		starter._f_grups = "801";
		// Two students: user 801 in course 801 line A, and user 802 in course 802 line B.
		starter._f_familia = list("[{\"idusuaris\":801,\"a_curs\":801,\"a_linia\":\"A\"},{\"idusuaris\":802,\"a_curs\":802,\"a_linia\":\"B\"}]");
		// Assignment of student 801 to activity 801, group 801, with no rights. coordinator
		// replaces it.
		starter._listzero = list("[{\"idusuaris\":801,\"as_activitat\":801,\"as_grup\":801,\"a_drets\":0}]");
		starter._llistaactivitats = list("[{\"idactivitats\":801,\"ac_link\":\"www.escacs.example\"}]");
		// The caller's quin picks the mode: 1 for notices, 2 for the messages of activity 801.
		starter._llistat_quin = quin;
		starter._llistat_activitat = 801;
		starter._llistat_nomactivitat = "Escacs";
		starter._llistat_codi = "EE";
		return d;
	}

	/** Then the state of the activity's coordinator (user 803, right 128 in _c_drets and in the assignment). */
	static Device coordinator(Device d) throws Exception {
		// Only the user, the rights and the assignment change. The family fields from family stay,
		// so the coordinator sees the same activity.
		starter._c_nuser = 803;
		starter._c_drets = 128;
		starter._listzero = list("[{\"idusuaris\":803,\"as_activitat\":801,\"as_grup\":0,\"a_drets\":128}]");
		return d;
	}

	/** Every visible text of the list, in order. */
	java.util.List<String> rows() {
		// Wraps the checked exception so rows can be called inside the until lambdas.
		try {
			return Device.texts(device.view("scrollview1"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Stores the device in the field that rows, handedOn and sent read. It then waits up to 8000
	 * ms for the last expected row, which marks the list as complete.
	 */
	Device open(Device d, String last) throws Exception {
		device = d;
		device.exec("start llistats");
		assertTrue(device.until(() -> rows().contains(last), 8000));
		return device;
	}

	java.util.List<Intent> handedOn() {
		// Intents with no component target other apps, such as the browser, a viewer or mail,
		// rather than this app's screens.
		return device.started.stream().filter(i -> i.getComponent() == null).toList();
	}

	java.util.List<Backend.Request> sent(String ida) {
		// Picks out backend requests by their ida action name.
		return device.backend.received().stream().filter(r -> ida.equals(r.get("ida"))).toList();
	}

	@Test
	public void noticesShowDateSenderAndTextLeaveOutAnotherLineAndMarkTheUnread() throws Exception {
		open(family(1), "Menú del mes");
		java.util.List<String> rows = rows();
		assertEquals(java.util.List.of("Sense llegir", "10/09/2026 09:00", "Benvinguts al nou curs!", "12/09/2026 10:30",
				"Sortida de P5 A: dijous", "15/09/2026 12:00", "Marta (coordinadora)", "Foto de la festa", "20/09/2026 08:00",
				"Menú del mes", "menu.pdf"), rows);
		// p2 is 0 followed by the ids in _f_curs.
		assertEquals("0,801,802", sent("listnotis").get(0).get("p2"));
		// Loading the notices leaves one seen marker per kind in _vistes.
		assertEquals(java.util.List.of("Esco-805", "Curs801A-802", "Indi-804"), starter._vistes.getObject());
	}

	@Test
	public void theBannerStandsBeforeTheFirstUnreadAndGoesWhenAllAreSeen() throws Exception {
		Device d = family(1);
		// Seeding the school marker below the later notice makes only that notice unread.
		starter._vistes = list("[\"Esco-801\",\"Curs801A-802\",\"Indi-804\"]");
		open(d, "Menú del mes");
		java.util.List<String> rows = rows();
		// The banner sits exactly one row above the first unread notice's date.
		assertEquals(rows.indexOf("20/09/2026 08:00") - 1, rows.indexOf("Sense llegir"));
		device.exec("key back");
		// On reopening, the markers written by the previous load mark everything as seen.
		open(device, "Menú del mes");
		assertFalse(rows().contains("Sense llegir"));
	}

	@Test
	public void anActivitysMessagesAreThoseOfItsWholeGroupAndTheFamilysNotes() throws Exception {
		open(family(2), "En Jan faltarà dilluns");
		assertEquals(java.util.List.of("Sense llegir", "21/09/2026 17:00", "Escacs comença dilluns", "23/09/2026 18:00",
				"Jan Vidal", "En Jan faltarà dilluns"), rows());
		// listextra sends the activity as p2, 0 plus _f_grups as p3, and 0 plus _f_users as p4.
		assertEquals(java.util.List.of("801", "0,801", "0,801,802"), java.util.List.of(sent("listextra").get(0).get("p2"),
				sent("listextra").get(0).get("p3"), sent("listextra").get(0).get("p4")));
		// The activity's seen marker combines the activity code and id with the newest message id.
		assertTrue(starter._vistes.getObject().contains("A_EE801-808"));
	}

	@Test
	public void aLinkRowAndTheActivityPageOpenTheBrowser() throws Exception {
		open(family(1), "Menú del mes");
		device.exec("click Sortida de P5 A: dijous");
		device.exec("click Benvinguts al nou curs!");
		// Switching to mode 2 before reopening shows the activity screen, whose imageview1 opens
		// the activity's own link.
		starter._llistat_quin = 2;
		open(device, "En Jan faltarà dilluns");
		device.exec("click imageview1");
		// Two intents in total: one from the link row and one from the activity page. The other
		// clicked notice opens nothing.
		assertEquals(2, handedOn().size());
		for (Intent in : handedOn()) {
			assertEquals(Intent.ACTION_VIEW, in.getAction());
			assertEquals("text/html", in.getType());
			assertTrue(in.hasCategory(Intent.CATEGORY_BROWSABLE));
		}
		// The stored links have no scheme, and one is prefixed before the browser gets them.
		assertEquals("http://www.riu.example/p5", handedOn().get(0).getDataString());
		assertEquals("http://www.escacs.example", handedOn().get(1).getDataString());
	}

	@Test
	public void aNoteToTheCoordinatorAndItsReplyReloadTheList() throws Exception {
		open(family(2), "En Jan faltarà dilluns");
		device.exec("click imageview2");
		device.exec("type edittextp Portarà el tauler");
		device.exec("click buttonp");
		assertTrue(device.until(() -> rows().contains("Portarà el tauler"), 5000));
		Backend.Request note = sent("comex").get(0);
		// p2, p3 and p4 are all 801 in this data, so this assertion does not tell them apart. pa
		// is 1.
		assertEquals(java.util.List.of("801", "801", "801", "1"), java.util.List.of(note.get("p2"), note.get("p3"), note.get("p4"), note.get("pa")));
		device.exec("key back");
		open(coordinator(device), "Grup de dimecres: porteu tauler");
		// For the coordinator, a long click on a family note opens the same panel relabelled for a
		// reply.
		device.exec("longclick En Jan faltarà dilluns");
		assertEquals("  Resposta", ((TextView) device.view("labelp")).getText().toString());
		device.exec("type edittextp Gràcies");
		device.exec("click buttonp");
		assertTrue(device.until(() -> rows().contains("Gràcies"), 5000));
		Backend.Request reply = sent("respex").get(0);
		// The reply sends the coordinator's user 803 first.
		assertEquals(java.util.List.of("803", "801", "801"), java.util.List.of(reply.get("p2"), reply.get("p3"), reply.get("p4")));
		// The reply is listed under the coordinator's name.
		assertEquals("Marta (coordinadora)", rows().get(rows().indexOf("Gràcies") - 1));
	}

	@Test
	public void aPictureShowsInItsRowAndADocumentOpensThroughTheFileProvider() throws Exception {
		open(family(1), "Menú del mes");
		// The document is served under the docs path for school 2.
		device.backend.file("/docs/2/menu.pdf", "%PDF-1.1 menu".getBytes());
		// The picture's ImageView is found by its tag, which is the file name.
		ImageView picture = (ImageView) ((ViewGroup) device.view("scrollview1")).findViewWithTag("foto.png");
		assertNotNull(picture.getBackground());
		assertTrue(picture.getHeight() > 0);
		device.exec("click menu.pdf");
		// Clicking downloads the document into the FileProvider shared folder before it is handed
		// on.
		assertEquals("%PDF-1.1 menu", new String(java.nio.file.Files.readAllBytes(new File(starter._fp._sharedfolder, "menu.pdf").toPath())));
		Intent view = handedOn().get(0);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("content://jgs.meduxaafa.provider/shared/menu.pdf", view.getDataString());
		// Without the read grant, the receiving app could not open the content URI.
		assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}

	@Test
	public void backHidesTheOpenPanelAndEmailGoesToTheActivitiesAddress() throws Exception {
		open(family(2), "En Jan faltarà dilluns");
		device.exec("click imageview2");
		assertEquals(View.VISIBLE, device.view("panelp").getVisibility());
		device.exec("key back");
		// The first back only hides the open panel and keeps llistats on screen.
		assertNotEquals(View.VISIBLE, device.view("panelp").getVisibility());
		assertEquals("llistats", device.current().getClass().getSimpleName());
		device.exec("menu EMail");
		// EMail addresses _c_mail2, not _c_mail.
		assertArrayEquals(new String[] {"extraescolars@escola.example"}, handedOn().get(0).getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void afterAFailedLoadBackStillCloses() throws Exception {
		device = family(1);
		// With the backend stopped the load fails, yet back still returns to main.
		device.backend.stop();
		device.exec("start llistats");
		device.exec("key back");
		assertEquals("main", device.current().getClass().getSimpleName());
	}

	@Test
	public void anEmptyNoteSendsNothing() throws Exception {
		open(family(2), "En Jan faltarà dilluns");
		device.exec("click imageview2");
		device.exec("click buttonp");
		// An empty note sends no comex request and does not reload the list, so listextra stays at
		// one request.
		assertTrue(sent("comex").isEmpty());
		assertEquals(1, sent("listextra").size());
	}
}
