/*
 * Tests novacomanda using ComandesTest's helpers. Materials are listed in scrollview1, and tapping
 * one adds it to the cart in scrollview2. label2 shows the total, which uses the member's price
 * when soci is 1. Sending asks for confirmation and posts the order with its payment, which the
 * test then reads back from the backend database.
 */
package jgs.meduxaafa;

import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static jgs.meduxaafa.ComandesTest.*;
import static org.junit.Assert.*;

/** novacomanda: the materials, the cart and its total, and sending a new order. */
@RunWith(RobolectricTestRunner.class)
public class NovacomandaTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	@Test
	public void aNewOrderIsSentWithItsLinesAndItsPaymentThenTheScreenCloses() throws Exception {
		device = family(1);
		open(device, "comandes", "scrollview1");
		device.exec("click button2");
		// button2 on comandes opens novacomanda. The wait lasts until the materials arrive.
		assertTrue(device.until(() -> shown(device, "scrollview1").contains("Samarreta"), 10000));
		device.exec("click Samarreta");
		device.exec("click Dessuadora");
		device.exec("click Samarreta");
		String remove = textes._getlabel(null, 74), done = t(12);
		// Three taps give three cart lines, and removing one leaves a single line per material.
		device.exec("click " + remove);
		assertEquals(List.of("Dessuadora", "L", remove, "Samarreta", "M", remove), shown(device, "scrollview2"));
		device.exec("click button2");
		device.exec("answer yes");
		assertTrue(device.until(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& shadowMessage().equals(done), 10000));
		device.exec("answer yes");
		// Back on comandes, the reloaded list shows 20 texts.
		assertTrue(device.until(() -> device.current() instanceof comandes && shown(device, "scrollview1").size() == 20, 10000));
		// New order 4 has two lines and an unpaid payment of type 3, both at 23.
		assertEquals("[{\"idcomanda\":4,\"mc_estat\":1,\"mc_usuari\":1,\"mc_preu\":23,\"lines\":2,\"p_tipus\":3,\"p_estat\":0,"
				+ "\"p_alumne\":1,\"p_preu\":23}]", device.backend.rows("SELECT c.idcomanda, c.mc_estat, c.mc_usuari, c.mc_preu,"
				+ " (SELECT COUNT(*) FROM comandes_detall d WHERE d.idcomanda = c.idcomanda) AS \"lines\", p.p_tipus, p.p_estat,"
				+ " p.p_alumne, p.p_preu FROM comandes c JOIN pagaments p ON p.p_comanda = c.idcomanda WHERE c.idcomanda = 4"));
	}

	@Test
	public void soldOutMaterialsStayOutAndTheTotalUsesTheMembersPrice() throws Exception {
		// Runs soci 1 and then soci 0, each on a fresh device that is stopped at the end of its
		// pass.
		for (int soci = 1; soci >= 0; soci--) {
			device = family(soci);
			open(device, "novacomanda", "scrollview1");
			// Texts 14 to 20 are the sold-out Gorra row, whose price is 4€ for members and 6€
			// otherwise.
			assertEquals(List.of("Gorra", t(8 - soci), soci == 1 ? "4€" : "6€", t(6), "U",
					t(9), "0"), shown(device, "scrollview1").subList(14, 21));
			device.exec("click Gorra");
			// A sold-out material only shows a toast and adds nothing.
			assertEquals(t(27), ShadowToast.getTextOfLatestToast());
			device.exec("click Samarreta");
			device.exec("click Dessuadora");
			// The same two materials total 23€ at member prices and 32€ otherwise.
			assertEquals(t(2) + (soci == 1 ? " (23€)" : " (32€)"), shown(device, "label2").get(0));
			device.stop();
		}
		// Cleared so that @After does not stop the last device a second time.
		device = null;
	}

	@Test
	public void sendingAnEmptyCartDoesNothingAndCancelCloses() throws Exception {
		device = family(1);
		open(device, "novacomanda", "scrollview1");
		// The reset keeps a dialog from an earlier test from passing the assertNull.
		ShadowAlertDialog.reset();
		device.exec("click button2");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		device.exec("click button1");
		// button1 closes the screen without sending.
		assertTrue(device.current() == null);
	}
}
