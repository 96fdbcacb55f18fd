/*
 * Drives the documents screen on a booted device against the stub backend and checks what it
 * lists, requests and opens. Each test boots through the login helper of the authorisation tests,
 * waits for the kinds list, then clicks rows by their visible text. The shared `device` field is
 * stopped after each test. The tests check the request that loads a kind, the row width, the
 * viewer intent and the copied file, the browser intent, the back key, and the refusal of a name
 * that climbs out of the shared folder.
 */
package jgs.meduxaafa;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.*;

/** documents: the school's document kinds, a kind's documents, a file opened in a viewer or a link in the browser. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
	/**
	 * Set by each test through openKind or boot.
	 */
	private Device device;

	@After
	public void stop() {
		// Null when a test threw before booting, so there is nothing to stop.
		if (device != null)
			device.stop();
	}

	/** Boots with the login state, opens documents and the kind `kind` once the kinds are listed. */
	private void openKind(String kind) throws Exception {
		device = FitxaautoritzaTest.boot("start documents");
		// Clicks are resolved by visible text, so the kinds must be listed first; "(2)" is the
		// document count after each kind, which becomes "(3)" once a document is added to kind 2.
		LlistaautoritzaTest.awaitTexts(device, "scrollview1", List.of("Normes de funcionament", "(2)", "Menús del menjador", "(2)"));
		device.exec("click " + kind);
		// label2 shows the kind's name once that kind's documents are shown, which is what the
		// tests wait on.
		FitxaautoritzaTest.await(device, "label2", kind);
	}

	/**
	 * Depth-first search for the first TextView whose text equals `text`, or null. For a view that
	 * is not a group the loop ends at once, because the instanceof check fails before the child
	 * count is read.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null)
				return f;
		}
		return null;
	}

	@Test
	public void aKindListsItsDocumentsAndAFileIsDownloadedAndOpenedInAViewer() throws Exception {
		openKind("Normes de funcionament");
		assertEquals("1", device.backend.received().get(0).get("p1"));
		assertEquals("Tipus de document", ((TextView) device.view("label1")).getText().toString());
		View scroll2 = device.view("scrollview2");
		assertEquals(List.of("Normes del curs", "Web de l'escola"), Device.texts(scroll2));
		View row = (View) find(scroll2, "Normes del curs").getParent();
		// Each row is the list's width less 8 dp in pixels; at density 1.5 that is 12 pixels,
		// rounded with Math.round.
		assertEquals(scroll2.getWidth() - Math.round(8 * scroll2.getResources().getDisplayMetrics().density), row.getWidth());
		device.exec("click Normes del curs");
		// The file is downloaded before the viewer intent starts, so the test polls for up to 5
		// seconds.
		assertTrue(device.until(() -> FitxaautoritzaTest.opened(device).size() == 1, 5000));
		Intent in = FitxaautoritzaTest.opened(device).get(0);
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals("content://jgs.meduxaafa.provider/shared/normes.pdf", in.getDataString());
		// The viewer reads the file through the content URI, so the intent must carry the read
		// grant.
		assertTrue((in.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// The copy in the app's files dir must match the stub backend's file byte for byte.
		assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/docs/1/docs/normes.pdf").toPath()),
				Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "shared/normes.pdf").toPath()));
	}

	@Test
	public void aLinkOpensInTheBrowserAndBackClosesTheListThenTheScreen() throws Exception {
		openKind("Normes de funcionament");
		device.exec("click Web de l'escola");
		// Read without waiting, since a link is opened with no download.
		Intent in = FitxaautoritzaTest.opened(device).get(0);
		assertEquals("http://www.escola.example", in.getDataString());
		assertTrue(in.hasCategory(Intent.CATEGORY_BROWSABLE));
		// The first back hides panel1 but keeps the screen; the second back closes it, leaving no
		// current activity.
		device.exec("key back");
		assertTrue(device.current() instanceof documents);
		assertFalse(device.view("panel1").isShown());
		device.exec("key back");
		assertNull(device.current());
	}

	@Test
	public void aFileNameOutsideTheSharedFolderIsRefused() throws Exception {
		device = FitxaautoritzaTest.boot();
		// Adds a third document to kind 2 whose name starts with "../", plus a matching stub file
		// so that the download itself would succeed.
		device.backend.update("INSERT INTO documents (iddocumentstipus, d_nom, d_doc) VALUES (2, 'Fora', '../fora.pdf')");
		device.backend.file("/docs/1/docs/../fora.pdf", new byte[] {1});
		device.exec("start documents");
		LlistaautoritzaTest.awaitTexts(device, "scrollview1", List.of("Normes de funcionament", "(2)", "Menús del menjador", "(3)"));
		device.exec("click Menús del menjador");
		FitxaautoritzaTest.await(device, "label2", "Menús del menjador");
		device.exec("click Fora");
		// The click only shows an error toast: no intent is opened and no file is written outside
		// the shared folder.
		assertEquals("Error", ShadowToast.getTextOfLatestToast());
		assertTrue(FitxaautoritzaTest.opened(device).isEmpty());
		assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "fora.pdf").exists());
	}
}
