/*
 * Tests the enrolment screen against the stub backend: its two lists, of activities and of the
 * family's enrolments; enrolling a child through the dialogs that follow; cancelling and
 * reactivating by long click; and the e-mail and exit controls. open sets starter fields directly,
 * adds a paid payment row to the stub database and waits until the enrolment list shows a known
 * date, so every test starts with both lists loaded. texts reads a list through the activity's
 * `_`-prefixed field by reflection, sent filters received requests by ida, and dialog returns the
 * message of the alert on screen, or null.
 */
package jgs.meduxaafa;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import backend.Backend;
import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.*;

/** inscripcions: the family's open activities and enrolments, enrolling a child, cancelling, exit and email. */
@RunWith(RobolectricTestRunner.class)
public class InscripcionsTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/** The state a login leaves (a family of Anna 2 and Pau 3 in school 1), then inscripcions with both lists loaded. */
	static Device open(String familia) throws Exception {
		// Here starter fields are assigned directly rather than through device commands.
		Device d = Device.boot(false);
		starter._c_idioma = 2;
		starter._c_nuser = 1;
		starter._f_users = "2,3";
		starter._f_familia = TapeteTest.json(familia);
		// Anna's robotics enrolment (1102) is paid
		d.backend.update("INSERT INTO pagaments (nescola, p_alumne, p_tipus, p_estat, p_inscripcio, p_preu) VALUES (1, 2, 2, 1, 1102, 25)");
		d.start("inscripcions");
		// 06/09/2026 appears in scrollview2 only once the enrolments are loaded; the wait allows
		// up to 10 seconds.
		assertTrue(d.until(() -> texts(d.current(), "scrollview2").contains("06/09/2026"), 10000));
		return d;
	}

	static final String FAMILY = "[{\"idusuaris\":2,\"a_nom\":\"Anna Puig\",\"a_tipus\":1},{\"idusuaris\":3,\"a_nom\":\"Pau Puig\",\"a_tipus\":1}]";

	/** The texts of the visible TextViews under the activity's view `_<name>`. */
	static java.util.List<String> texts(android.app.Activity a, String name) {
		try {
			// The field holds a wrapper whose getObject gives the view; a missing field or a
			// failed access is rethrown unchecked.
			return Device.texts((View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) a.getClass().getField("_" + name).get(a)).getObject());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Keeps every match in the order received, unlike FitxaautoritzaTest.posted, which keeps only
	 * the last.
	 */
	static java.util.List<Backend.Request> sent(Device d, String ida) {
		java.util.List<Backend.Request> out = new ArrayList<>();
		for (Backend.Request r : d.backend.received())
			if (ida.equals(r.get("ida")))
				out.add(r);
		return out;
	}

	static String dialog() {
		// A dismissed dialog is still the latest one, so isShowing tells them apart; a null
		// message comes back as the text "null" through String.valueOf.
		return ShadowAlertDialog.getLatestAlertDialog() == null || !ShadowAlertDialog.getLatestAlertDialog().isShowing() ? null
				: String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void theListsShowTheActivitiesAndTheFamilysEnrolmentsWithTheirPayment() throws Exception {
		device = open(FAMILY);
		java.util.List<String> l1 = texts(device.current(), "scrollview1"), l2 = texts(device.current(), "scrollview2");
		assertTrue(l1.containsAll(java.util.List.of("Escacs", "Oberta", "01/10/2026 - 15/06/2027", "Robòtica", "(25€)", "Tancada",
				"No iniciat", "Finalitzada")));
		// A free activity shows no price text.
		assertFalse(l1.contains("(0€)"));
		assertTrue(l2.containsAll(java.util.List.of("Anna Puig", "INSCRIT", "Pendent", "(2)", "Pagat", "Pagament pendent")));
		// Pau's waiting-list enrolment (state 5, Teatre, 07/09/2026) is preinscripcions': no row here. Every row has its
		// state's icon and is as wide as its own list
		assertFalse(l2.contains("07/09/2026"));
		assertEquals(2, java.util.Collections.frequency(l2, "Pau Puig"));
		assertEquals(1, java.util.Collections.frequency(l2, "Teatre"));
		// The enrolment rows are the children of the scroll view's single child.
		ViewGroup rows = (ViewGroup) ((ViewGroup) device.view("scrollview2")).getChildAt(0);
		assertEquals(5, rows.getChildCount());
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
			// Compared within 1 pixel, because the expected width is a fractional value while the
			// layout width is a whole number.
			assertEquals(device.view("scrollview2").getWidth() - 8 * device.current().getResources().getDisplayMetrics().density,
					row.getLayoutParams().width, 1);
		}
	}

	@Test
	public void enrollingAChildInAPaidActivityPostsItsPaymentAndReloads() throws Exception {
		device = open(FAMILY);
		device.exec("click Robòtica");
		assertEquals("Es vol inscriure per aquesta activitat?", dialog());
		device.exec("answer yes");
		device.exec("choose Pau Puig");
		Backend.Request r = sent(device, "inscriualumne").get(0);
		// p1 carries Pau's id 3 and pa is "0" for this paid activity; the free activity below
		// sends "1".
		assertEquals(java.util.List.of("3", "2", "1", "1", "0"), java.util.List.of(r.get("p1"), r.get("p2"), r.get("p3"), r.get("p5"), r.get("pa")));
		assertTrue(device.until(() -> ShadowToast.showedToast("S'ha generat un pagament. Vagi a l'apartat de pagaments si us plau"), 5000));
		String id = sent(device, "newPago").get(0).get("p1");
		// The payment is sent as one tuple text holding the activity name, the price 25 and a
		// timestamp in yyyy_MM_dd HH:mm:ss form among fixed fields.
		assertTrue(id, id.matches("\\(1,2,0,'Robòtica',1108,0,3,0,25,'\\d{4}_\\d\\d_\\d\\d \\d\\d:\\d\\d:\\d\\d',1\\)"));
		// The reloaded enrolment list shows "(4)".
		assertTrue(device.until(() -> texts(device.current(), "scrollview2").contains("(4)"), 5000));
	}

	@Test
	public void theChildIsChosenOnlyAmongThoseWhoCanEnrol() throws Exception {
		// one member who can't enrol, or several of whom none can: text 64 and nothing is sent
		for (String familia : new String[] {"[{\"idusuaris\":1,\"a_nom\":\"Pare\",\"a_tipus\":2}]",
				"[{\"idusuaris\":1,\"a_nom\":\"Pare\",\"a_tipus\":2},{\"idusuaris\":4,\"a_nom\":\"Mare\",\"a_tipus\":2}]"}) {
			// The family is replaced on each pass, while the device is opened only on the first,
			// so the second pass reuses the same screen.
			starter._f_familia = TapeteTest.json(familia);
			if (device == null)
				device = open(familia);
			device.exec("click Escacs");
			device.exec("answer yes");
			assertTrue(ShadowToast.showedToast("No hi ha alumnes per inscriure"));
			// Clears the recorded toasts so the next pass cannot succeed on this pass's toast.
			ShadowToast.reset();
		}
		// a single child who can is enrolled without a choice; a free activity posts no payment
		starter._f_familia = TapeteTest.json("[{\"idusuaris\":2,\"a_nom\":\"Anna Puig\",\"a_tipus\":1}]");
		device.exec("click Escacs");
		device.exec("answer yes");
		assertEquals("2", sent(device, "inscriualumne").get(0).get("p1"));
		assertEquals("1", sent(device, "inscriualumne").get(0).get("pa"));
		assertTrue(sent(device, "newPago").isEmpty());
	}

	@Test
	public void aClosedActivityDoesNothingAndAFailedEnrolmentPostsNoPayment() throws Exception {
		device = open(FAMILY);
		device.exec("click Teatre");
		// A closed activity opens no dialog.
		assertNull(dialog());
		device.backend.on("inscriualumne", r -> Backend.ERROR);
		device.exec("click Robòtica");
		device.exec("answer yes");
		device.exec("choose Anna Puig");
		assertTrue(ShadowToast.showedToast("Error"));
		// The failed enrolment was sent once and no payment followed it.
		assertEquals(1, sent(device, "inscriualumne").size());
		assertTrue(sent(device, "newPago").isEmpty());
	}

	@Test
	public void aPendingEnrolmentIsCancelledAndACancelledOneReactivated() throws Exception {
		device = open(FAMILY);
		// Long-clicks the enrolment row showing 06/09/2026, the Escacs one.
		device.exec("longclick 06/09/2026");
		assertEquals("Vol cancelar aquesta inscripció?\n\nEscacs", dialog());
		device.exec("answer yes");
		assertTrue(device.until(() -> texts(device.current(), "scrollview2").contains("Cancelada"), 5000));
		device.exec("longclick 06/09/2026");
		assertEquals("Vol re-activar aquesta inscripció?\n\nEscacs", dialog());
		device.exec("answer yes");
		java.util.List<Backend.Request> c = sent(device, "cancelainsc");
		// Both requests name enrolment 1106; p4 is 3 to cancel and 0 to reactivate.
		assertEquals(java.util.List.of("1106", "3", "1106", "0"), java.util.List.of(c.get(0).get("p1"), c.get(0).get("p4"), c.get(1).get("p1"), c.get(1).get("p4")));
		assertTrue(device.until(() -> !texts(device.current(), "scrollview2").contains("Cancelada"), 5000));
	}

	@Test
	public void anEnrolmentOfAClosedActivityOrAlreadyEnrolledCantChange() throws Exception {
		device = open(FAMILY);
		// This enrolment only shows a refusal message, which yes dismisses.
		device.exec("longclick 05/09/2026");
		assertEquals("No es pot modificar aquesta inscripció", dialog());
		device.exec("answer yes");
		// The 01/09/2026 enrolment gives no dialog at all, and neither long click sent
		// cancelainsc.
		device.exec("longclick 01/09/2026");
		assertNull(dialog());
		assertTrue(sent(device, "cancelainsc").isEmpty());
	}

	@Test
	public void theEmailMenuWritesToTheAssociationAndExitCloses() throws Exception {
		device = open(FAMILY);
		// Set after the screen is open and before the menu is used.
		starter._c_mail = "afa@escola.example";
		device.exec("menu EMail");
		// device.started keeps every started intent, the newest last.
		Intent mail = device.started.get(device.started.size() - 1);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"afa@escola.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		device.exec("click button1");
		// button1 closes the screen: there is no current activity, or it is finishing.
		assertTrue(device.current() == null || device.current().isFinishing());
	}
}
