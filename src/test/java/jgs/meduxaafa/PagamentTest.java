/*
 * Tests the pagament screen fed through starter._paymentdata. paypal.Checkout approves only after
 * approveNext, so without it the payer closes the screen unpaid. pay opens the fee, checks the
 * labels and the amount in the webview page, waits for the screen to close, and sums up each
 * backend request. The back tests check the confirm dialog, including a dialog whose screen has
 * already closed.
 */
package jgs.meduxaafa;

import android.view.View;

import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static jgs.meduxaafa.ComandesTest.*;
import static org.junit.Assert.*;

/** pagament: the selected payment through the PayPal stand-in, which pays only when the test approves it. */
@RunWith(RobolectricTestRunner.class)
public class PagamentTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/** Opens pagament on the fee (payment 3) as llistapagos leaves it. */
	private void openFee() throws Exception {
		device = family(1);
		// Pipe-separated fields: 0, 1, prova, 1, the student, payment 3, the concept and the price
		// 25.
		starter._paymentdata = "0|1|prova|1|Marta Puig|3|Quota AFA 2026-2027|25|";
		device.start("pagament");
	}

	/** Opens pagament on the fee and waits until the screen closes. */
	private List<String> pay() throws Exception {
		openFee();
		assertEquals(List.of("Marta Puig", "Quota AFA 2026-2027", "25€"),
				List.of(shown(device, "label1").get(0), shown(device, "label2").get(0), shown(device, "label5").get(0)));
		// The price is written into the page with two decimals.
		assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) device.view("webview1")).getLastLoadDataWithBaseURL().data
				.contains("amount: { total: '25.00', currency: 'EUR' }"));
		assertNotEquals(View.VISIBLE, device.view("pagook").getVisibility());
		assertNotEquals(View.VISIBLE, device.view("pagonook").getVisibility());
		// The screen closes by itself, so the wait allows up to 15 s.
		assertTrue(device.until(() -> device.current() == null, 15000));
		List<String> sent = new ArrayList<>();
		// Each request becomes ida|p1|p2|p4|p5|pf. String.valueOf turns an absent pf into the text
		// null.
		device.backend.received().forEach(r -> sent.add(String.join("|", r.get("ida"), r.get("p1"), r.get("p2"), r.get("p4"),
				r.get("p5"), String.valueOf(r.get("pf")))));
		return sent;
	}

	@Test
	public void thePayerWhoDoesNotPayIsRecordedAndTheScreenCloses() throws Exception {
		// An unpaid attempt sends only a Transaccio with state 0 and leaves the payment at 0.
		assertEquals(List.of("Transaccio|1|3|0|25|"), pay());
		assertEquals("[{\"p_estat\":0}]", device.backend.rows("SELECT p_estat FROM pagaments WHERE idpagament = 3"));
	}

	@Test
	public void anApprovedPaymentIsPaidAndRecordedWithItsToken() throws Exception {
		// This must be called before pay, so that the next checkout is approved with this token.
		paypal.Checkout.approveNext("EC-7TEST");
		assertEquals(List.of("Pagar|1|3|||null", "Transaccio|1|3|1|25|EC-7TEST"), pay());
		assertEquals("[{\"p_estat\":1,\"p_pagador\":1}]",
				device.backend.rows("SELECT p_estat, p_pagador FROM pagaments WHERE idpagament = 3"));
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		openFee();
		device.exec("key back");
		// Back shows text 130 and keeps the screen open until it is answered.
		assertEquals(textes._gettext(null, 130), shadowMessage());
		assertTrue(device.current() instanceof pagament && !device.current().isFinishing());
		// leaving before the payment page has answered: its waiting sub never runs on the closed screen
		device.exec("answer yes");
		// Settling gives any late sub time to run before the check.
		device.settle(3000);
		assertFalse(device.current() instanceof pagament);
	}

	@Test
	public void aScreenClosedWhileItsMessageWaitsLeavesTheNextScreensAnswerToThatScreen() throws Exception {
		openFee();
		device.exec("key back");
		// The screen closes while its message is still unanswered.
		assertTrue(device.until(() -> device.current() == null, 15000));
		open(device, "comandes", "scrollview1");
		device.exec("longclick 20/11/2026 18:30:00");
		// The yes answer belongs to comandes and cancels the order's payment.
		device.exec("answer yes");
		assertTrue(device.until(() -> device.backend.received().stream().anyMatch(r -> r.get("ida").equals("anulaPagoComanda")), 10000));
	}

	@Test
	public void aPriceWithCentsIsChargedInFullAndATokenLastInTheAddressIsKept() throws Exception {
		device = family(1);
		starter._paymentdata = "0|1|prova|1|Marta Puig|3|Quota AFA 2026-2027|12.5|";
		device.start("pagament");
		assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) device.view("webview1")).getLastLoadDataWithBaseURL().data
				.contains("amount: { total: '12.50', currency: 'EUR' }"));
		// Calls the URL handler directly. The token, last in the query string, is stored in
		// _token.
		pagament._webview1_overrideurl("https://www.paypal.com/checkoutnow?useraction=commit&token=EC-LAST");
		assertEquals("EC-LAST", pagament._token);
	}
}
