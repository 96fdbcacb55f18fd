/*
 * Robolectric tests for the orders screens. family sets the logged-in user's static starter fields
 * on a booted device. open starts a screen and polls until the named list shows text, since the
 * backend answers on another thread. The tests compare the list texts with the entries of
 * textes._comandes, and compare requests and rows in the test backend.
 */
package jgs.meduxaafa;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static device.Device.texts;
import static org.junit.Assert.*;

/** comandes: the family's orders, an order's lines, and cancelling an order. */
@RunWith(RobolectricTestRunner.class)
public class ComandesTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/** A device with the state a login of the seed user "prova" (1, a member or not) leaves for these screens. */
	static Device family(int soci) throws Exception {
		Device d = Device.boot(false);
		starter._c_nescola = 1;
		starter._c_nuser = 1;
		starter._c_user = "prova";
		starter._c_soci = soci;
		// This id list is sent as p2 of the comandesapp request, as the expected "comandesapp 1
		// 99999,1,2,3" shows.
		starter._f_users = "99999,1,2,3";
		return d;
	}

	/** Starts `screen` and waits until its list `view` shows something (the backend answers on another thread). */
	static void open(Device d, String screen, String view) throws Exception {
		d.start(screen);
		assertTrue(d.until(() -> !shown(d, view).isEmpty(), 10000));
	}

	/** The texts under the current screen's `view`; none while it has no such view. */
	static List<String> shown(Device d, String view) {
		try {
			return texts(d.view(view));
		} catch (Exception e) {
			return List.of();
		}
	}

	static String t(int n) throws Exception {
		return textes._comandes(null, n);
	}

	private String dialog() {
		// Returns the message only while the latest alert dialog is showing, and null after it has
		// been answered.
		return ShadowAlertDialog.getLatestAlertDialog().isShowing() ? shadowMessage() : null;
	}

	static String shadowMessage() {
		return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void theFamilysOrdersShowDateMemberPaymentPriceAndState() throws Exception {
		device = family(1);
		open(device, "comandes", "scrollview1");
		// Each order gives five texts: date, member, payment text, price and state text; Pau's
		// order shows "????" in place of a price.
		assertEquals(List.of("20/11/2026 18:30:00", "Marta Puig", t(22), "12€", t(26),
				"02/10/2026 09:15:00", "Pau Puig", t(21), "????", t(24),
				"10/09/2026 10:00:00", "Anna Puig", t(23), "15€", t(25)), texts(device.view("scrollview1")));
		assertNotNull(((android.widget.ImageView) device.view("imageviewt")).getDrawable());
	}

	@Test
	public void withNoOrdersItSaysSo() throws Exception {
		device = family(1);
		device.backend.update("DELETE FROM comandes");
		open(device, "comandes", "scrollview1");
		// With no orders, the list holds text 30 and one empty text.
		assertEquals(List.of(t(30), ""), texts(device.view("scrollview1")));
	}

	@Test
	public void tappingAnOrderShowsItsLinesAndMarksIt() throws Exception {
		device = family(1);
		open(device, "comandes", "scrollview1");
		device.exec("click 20/11/2026 18:30:00");
		assertTrue(device.until(() -> shown(device, "scrollview2").size() == 4, 10000));
		assertEquals(List.of("Samarreta", "M", "Gorra", "U"), texts(device.view("scrollview2")));
		ViewGroup rows = (ViewGroup) ((ViewGroup) device.view("scrollview1")).getChildAt(0);
		// The tapped order row turns red, and the other rows become light grey.
		assertEquals(android.graphics.Color.RED, ((ColorDrawable) rows.getChildAt(0).getBackground()).getColor());
		assertEquals(android.graphics.Color.LTGRAY, ((ColorDrawable) rows.getChildAt(1).getBackground()).getColor());
		// a line of the order is no order row: tapping it leaves the shown order as it is
		device.exec("click Gorra");
		device.exec("longclick Gorra");
		assertEquals(List.of("Samarreta", "M", "Gorra", "U"), texts(device.view("scrollview2")));
		assertNull(dialog());
	}

	@Test
	public void aPendingUnpaidOrderIsCancelledWithItsPaymentOnYes() throws Exception {
		device = family(1);
		open(device, "comandes", "scrollview1");
		device.exec("longclick 20/11/2026 18:30:00");
		assertEquals(t(17), dialog());
		device.exec("answer yes");
		// Four requests: the order list, comandaM and anulaPagoComanda for order 2, then the list
		// again.
		assertTrue(device.until(() -> device.backend.received().size() == 4, 10000));
		List<String> sent = new ArrayList<>();
		device.backend.received().forEach(r -> sent.add(r.get("ida") + " " + r.get("p1") + " " + r.get("p2")));
		assertEquals(List.of("comandesapp 1 99999,1,2,3", "comandaM 2 0", "anulaPagoComanda 2 0", "comandesapp 1 99999,1,2,3"), sent);
		assertEquals("[]", device.backend.rows("SELECT * FROM pagaments WHERE p_comanda = 2"));
		List<String> cancelled = List.of("20/11/2026 18:30:00", "Marta Puig", t(21), "????", t(24));
		// After the reload, order 2 shows text 21 and "????", and its payment row is gone from
		// pagaments.
		assertTrue(device.until(() -> shown(device, "scrollview1").subList(0, 5).equals(cancelled), 10000));
	}

	@Test
	public void theOtherStatesGiveTheirMessageAndSendNothing() throws Exception {
		device = family(1);
		// Two extra orders in state 1 are inserted, and a payment in state 1 is added for order 5.
		device.backend.update("INSERT INTO comandes (nescola, mc_estat, mc_data, mc_usuari) VALUES (1, 1, '2026_12_01 10:00:00', 1),"
				+ " (1, 1, '2026_12_02 10:00:00', 1)");
		device.backend.update("INSERT INTO pagaments (nescola, p_tipus, p_estat, p_comanda, p_alumne, p_preu) VALUES (1, 3, 1, 5, 1, 4)");
		open(device, "comandes", "scrollview1");

		String[][] cases = {{"10/09/2026 10:00:00", t(20)}, {"02/10/2026 09:15:00", t(16)}, {"02/12/2026 10:00:00", t(19)},
				{"01/12/2026 10:00:00", t(21)}};
		for (String[] c : cases) {
			device.exec("longclick " + c[0]);
			assertEquals(c[0], c[1], dialog());
			device.exec("answer yes");
		}
		// None of the four answers sends a request; only the first order list has reached the
		// backend.
		assertEquals(1, device.backend.received().size());
	}

	@Test
	public void withTheServerOutOfReachTheOrdersAndMaterialsListsStayEmpty() throws Exception {
		device = family(1);
		// Nothing listens on port 1, so both screens get no answer and keep their lists empty.
		starter._c_dbf = "http://localhost:1/";
		open(device, "comandes", "scrollview1");
		assertEquals(List.of(t(30), ""), texts(device.view("scrollview1")));
		device.start("novacomanda");
		device.settle(2000);
		assertTrue(device.current() instanceof novacomanda);
		assertEquals(List.of(), texts(device.view("scrollview1")));
	}
}
