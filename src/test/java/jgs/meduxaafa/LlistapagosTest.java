/*
 * Tests the llistapagos screen using ComandesTest's family, open, shown and t helpers. Pending
 * payments land in panel1 and paid ones in panel2. starter._pagamentspendents is recomputed from
 * what loads. A pay button first shows the panelw warning, and confirming fills
 * starter._paymentdata before pagament opens.
 */
package jgs.meduxaafa;

import android.view.View;
import android.widget.TextView;

import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static jgs.meduxaafa.ComandesTest.*;
import static org.junit.Assert.*;

/** llistapagos: the family's pending and paid payments, and the warning before paying. */
@RunWith(RobolectricTestRunner.class)
public class LlistapagosTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	@Test
	public void pendingAndPaidPaymentsAreListedApart() throws Exception {
		device = family(1);
		// Starting the counter at 0 and expecting 1 shows that the load sets it, rather than it
		// being left over.
		starter._pagamentspendents = 0;
		open(device, "llistapagos", "panel1");
		assertEquals(List.of("Marta Puig", textes._getlabel(null, 70), "Quota AFA 2026-2027", "Id: 3", "Pagar 25€",
				"Marta Puig", t(15), "Comanda 20/11/2026", "Id: 2", "Pagar 12€"), shown(device, "panel1"));
		assertEquals(List.of("Pau Puig", textes._getlabel(null, 70), "Quota AFA 2025-2026", "Pagat", "15/09/2025 19:00:00", "20€",
				"Anna Puig", t(15), "Comanda 10/09/2026", "Pagat", "10/09/2026 10:20:00", "15€"),
				shown(device, "panel2"));
		// labelp2 is expected in magenta, so a change to its colour breaks this test.
		assertEquals(android.graphics.Color.MAGENTA, ((TextView) device.view("labelp2")).getCurrentTextColor());
		assertEquals(1, starter._pagamentspendents);
		// The filter goes to the backend as p1, with 99999 ahead of the family's student ids.
		assertEquals("p_alumne IN (99999,1,2,3)", device.backend.received().get(0).get("p1"));
	}

	@Test
	public void withNoPaymentsBothListsSaySoAndNoneIsPending() throws Exception {
		device = family(1);
		// Moving every payment to student 9, outside the family, empties both lists without
		// deleting any row.
		device.backend.update("UPDATE pagaments SET p_alumne = 9");
		// Starting at 1 and expecting 0 proves that an empty load clears the counter.
		starter._pagamentspendents = 1;
		open(device, "llistapagos", "panel2");
		// Each empty panel shows its message text followed by one blank text.
		assertEquals(List.of(t(28), ""), shown(device, "panel1"));
		assertEquals(List.of(t(29), ""), shown(device, "panel2"));
		assertEquals(0, starter._pagamentspendents);
	}

	@Test
	public void payWarnsFirstThenOpensThePaymentAndCancelHidesTheWarning() throws Exception {
		device = family(1);
		open(device, "llistapagos", "panel1");
		device.exec("click Pagar 25€");
		assertEquals(View.VISIBLE, device.view("panelw").getVisibility());
		// buttonw2 only hides the warning. The test then picks another payment and confirms with
		// buttonw1.
		device.exec("click buttonw2");
		assertNotEquals(View.VISIBLE, device.view("panelw").getVisibility());
		device.exec("click Pagar 12€");
		device.exec("click buttonw1");
		assertTrue(device.current() instanceof pagament);
		// The payment data is pipe-separated with a trailing separator: 3, 1, prova, 1, the
		// student, payment id 2, the concept and the price 12.
		assertEquals("3|1|prova|1|Marta Puig|2|Comanda 20/11/2026|12|", starter._paymentdata);
	}
}
