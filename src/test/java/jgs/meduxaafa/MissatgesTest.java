/*
 * Tests the missatges screen for the activity coordinator. open boots it and waits for the cursos
 * request, pick drives a chooser, and send fills c1 to c3 and sends. A notice becomes a novanotif
 * request, whose p5 fields depend on the chosen recipient. When checkbox1 is ticked, two pushes
 * follow, Android first and then iOS; topic reads the Android one.
 */
package jgs.meduxaafa;

import android.widget.TextView;

import backend.Backend;
import device.Device;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** missatges: a notice to an activity, group, course, student or the whole school, and its push. */
@RunWith(RobolectricTestRunner.class)
public class MissatgesTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	java.util.List<Backend.Request> sent(String ida) {
		return device.backend.received().stream().filter(r -> ida.equals(r.get("ida"))).toList();
	}

	String text(String view) throws Exception {
		return ((TextView) device.view(view)).getText().toString();
	}

	void open() throws Exception {
		// Builds the family state, then switches it to the coordinator.
		device = LlistatsTest.coordinator(LlistatsTest.family(2));
		device.exec("start missatges");
		// The cursos request marks the screen as loaded.
		assertTrue(device.until(() -> sent("cursos").size() == 1, 5000));
	}

	void pick(String view, String item) throws Exception {
		// A click opens the view's chooser, and choose picks an item from it.
		device.exec("click " + view);
		device.exec("choose " + item);
	}

	/** Chooses the recipient (c1, then c2 and c3 where given), writes and sends. */
	void send(String... choice) throws Exception {
		// send("Curs", "P5", "B") picks Curs in c1, P5 in c2 and B in c3. With no arguments, it
		// keeps the current choice.
		for (int i = 0; i < choice.length; i++)
			pick("c" + (i + 1), choice[i]);
		device.exec("type edittextp Avís");
		device.exec("click buttonp");
	}

	String topic() throws Exception {
		java.util.List<String> p = device.backend.pushes();
		// Reads the push before last, which is the Android one, because each send ends with the
		// iOS push.
		return new JSONObject(p.get(p.size() - 2)).getString("to");
	}

	@Test
	public void fromAnActivitysListTheActivityIsPreselectedAndAGroupGetsTheMessage() throws Exception {
		device = LlistatsTest.coordinator(LlistatsTest.family(2));
		device.exec("start llistats");
		device.exec("menu Missatges");
		assertTrue(device.until(() -> device.current() instanceof missatges && sent("grups").size() == 1, 5000));
		assertEquals(" Extraescolars", text("c1"));
		assertEquals(" Escacs", text("c2"));
		// Coming from the activity list, c1 and c2 are preselected and c1 is locked.
		assertFalse(device.view("c1").isEnabled());
		assertEquals(java.util.List.of("2", "2"), java.util.List.of(sent("alumnes").get(0).get("p2"), sent("activitats").get(0).get("p1")));
		device.exec("click c3");
		device.exec("choose Escacs dimecres");
		device.exec("type edittext1 www.escacs.example/torneig");
		device.exec("type edittextp Torneig dissabte");
		device.exec("click buttonp");
		assertTrue(device.until(() -> sent("novanotif").size() == 1, 5000));
		Backend.Request n = sent("novanotif").get(0);
		// For a group, p5 holds the activity, the group and three zeros. pb is empty.
		assertEquals(java.util.List.of("Torneig dissabte", "803", "1", "www.escacs.example/torneig", "", "801,802,0,0,0"),
				java.util.List.of(n.get("p2"), n.get("p3"), n.get("p4"), n.get("pa"), n.get("pb"), n.get("p5")));
		// A successful send clears the text field.
		assertEquals("", text("edittextp"));
		// With checkbox1 left unticked, nothing is pushed.
		assertTrue(device.backend.pushes().isEmpty());
	}

	@Test
	public void theTickedBoxPushesToTheAndroidAndIosTopicsAndToastsEnviat() throws Exception {
		open();
		device.exec("click checkbox1");
		device.exec("type edittextp2 Curt");
		send("Individual", "Jan Vidal");
		assertTrue(device.until(() -> device.backend.pushes().size() == 2, 5000));
		JSONObject and = new JSONObject(device.backend.pushes().get(0)), ios = new JSONObject(device.backend.pushes().get(1));
		assertEquals("/topics/and_I801", and.getString("to"));
		assertEquals("Curt", and.getJSONObject("data").getString("body"));
		assertEquals("/topics/ios_I801", ios.getString("to"));
		assertEquals("default", ios.getJSONObject("notification").getString("sound"));
		assertEquals(and.getJSONObject("data").getString("title"), ios.getJSONObject("notification").getString("title"));
		assertTrue(ShadowToast.showedToast("Enviat"));
		// For one student, only the fourth field is set, and the last field is 1.
		assertEquals("0,0,0,801,1", sent("novanotif").get(0).get("p5"));
	}

	@Test
	public void theTopicFollowsTheRecipientAndAnEarlierChoiceIsForgotten() throws Exception {
		open();
		device.exec("click checkbox1");
		send("Curs", "P5", "B");
		// Each recipient prefixes its topic: C for course plus line, E for school, G for group and
		// A for activity.
		assertEquals("/topics/and_C801B", topic());
		send("GENERAL");
		assertEquals("/topics/and_E2", topic());
		send("Extraescolars", "Escacs", "Escacs dimecres");
		assertEquals("/topics/and_G802", topic());
		// a group, then another activity chosen without one: the activity's topic
		pick("c1", "Extraescolars");
		pick("c2", "Escacs");
		pick("c3", "Escacs dimecres");
		// Choosing another activity in c2 forgets the group chosen in c3.
		pick("c2", "Teatre");
		send();
		assertEquals("/topics/and_A802", topic());
		// a group, then the list of groups cancelled
		pick("c1", "Projectes");
		pick("c2", "Hort");
		pick("c3", "Hort 5e");
		device.exec("click c3");
		// Cancelling the group list also drops the group, leaving the activity's topic.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		send();
		assertEquals("/topics/and_A803", topic());
		assertEquals("803,0,0,0,1", sent("novanotif").get(sent("novanotif").size() - 1).get("p5"));
	}

	@Test
	public void anEmptyMessageOrAMissingChoiceSendsNothing() throws Exception {
		open();
		// This makes three attempts: no recipient, Curs with no course, and a full choice with
		// empty text. None of them may send.
		device.exec("type edittextp Avís");
		device.exec("click buttonp");
		device.exec("click c1");
		device.exec("choose Curs");
		device.exec("click buttonp");
		device.exec("click c2");
		device.exec("choose P5");
		device.exec("type edittextp");
		device.exec("click buttonp");
		assertTrue(sent("novanotif").isEmpty());
	}
}
