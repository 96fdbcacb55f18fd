/*
 * Checks the main login screen on its own. writeConfig writes the config file that starter reads
 * at boot, and its remembered and user fields decide whether the login panel stays or an
 * auto-login starts. Every backend reply is blanked by the test setup, so each real login ends in
 * an error toast. The tests count requests to prove when nothing is sent.
 */
package jgs.meduxaafa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import static org.junit.Assert.*;

/** main: the login screen, login, the remember box and auto-login. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/** Writes config/config.txt as funcions._saveconfig lays it out. */
	static void writeConfig(int school, int language, int user, int remember, String name, int pass, int registered) throws Exception {
		// Writes thirteen lines in order: school, 1, language, user, 0, remember, name, X, pass,
		// X, X, registered, 0. For example, (1,2,1,1,"prova",6120,1) puts 1 on the fourth line and
		// 1 on the sixth.
		java.io.File f = StarterTest.config();
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), String.join("\n", "" + school, "1", "" + language, "" + user, "0", "" + remember, name, "X",
				"" + pass, "X", "X", "" + registered, "0").getBytes());
	}

	@Test
	public void theLoginScreenShowsItsTextsInTheConfiguredLanguage() throws Exception {
		// With language 2 the login fields show the texts asserted below.
		writeConfig(1, 2, 0, 0, "X", 0, 0);
		device = Device.boot();
		assertEquals(View.VISIBLE, device.view("panelpass").getVisibility());
		assertNotEquals(View.VISIBLE, device.view("espera").getVisibility());
		assertEquals("Usuari", ((EditText) device.view("edittext1")).getText().toString());
		assertEquals("Entrar", ((android.widget.TextView) device.view("label1")).getText().toString());
		assertFalse(((CheckBox) device.view("checkbox1")).isChecked());
	}

	@Test
	public void theRememberBoxIsTintedByItsCheckedState() throws Exception {
		device = Device.boot();
		android.content.res.ColorStateList tint = ((CheckBox) device.view("checkbox1")).getButtonTintList();
		// The checked tint is red and the unchecked tint is blue.
		assertEquals(android.graphics.Color.RED, tint.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
		assertEquals(android.graphics.Color.BLUE, tint.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
	}

	@Test
	public void logInPostsToTheBackendAndTheBlankedReplyCheckEndsInError() throws Exception {
		device = Device.boot();
		device.exec("type edittext1 prova");
		device.exec("type edittext2 1234");
		device.exec("click acceptar");
		// Exactly one request goes out, and the failed reply check shows "Error..".
		assertTrue(device.until(() -> ShadowToast.showedToast("Error.."), 10000));
		assertEquals(1, device.backend.received().size());
	}

	@Test
	public void nothingIsSentWhileAFieldIsEmpty() throws Exception {
		device = Device.boot();
		device.exec("type edittext1 prova");
		// A type command with no text leaves edittext2 empty.
		device.exec("type edittext2");
		device.exec("click acceptar");
		// Settling first gives any asynchronous send time to happen before the count is taken.
		device.settle(2000);
		assertEquals(0, device.backend.received().size());
	}

	@Test
	public void aRememberedUserIsTickedButNotLoggedInWithoutAUserNumber() throws Exception {
		// User 0 ticks the remember box but starts no login, so no request is sent.
		writeConfig(1, 2, 0, 1, "prova", 6120, 1);
		device = Device.boot();
		assertTrue(((CheckBox) device.view("checkbox1")).isChecked());
		assertEquals(View.VISIBLE, device.view("panelpass").getVisibility());
		assertEquals(0, device.backend.received().size());
	}

	@Test
	public void aRememberedRegisteredUserLogsInAtStart() throws Exception {
		// User 1 with remember set starts a login at boot.
		writeConfig(1, 2, 1, 1, "prova", 6120, 1);
		device = Device.boot();
		assertTrue(((CheckBox) device.view("checkbox1")).isChecked());
		assertTrue(device.until(() -> device.backend.received().size() == 1, 10000));
		// the blanked reply check ends in error, and the login panel comes back
		assertTrue(device.until(() -> ShadowToast.showedToast("Error..") && shown("panelpass") && !shown("espera"), 10000));
	}

	@Test
	public void anAutoLoginWaitsWithTheLoginHiddenAndGivesItBackWhenTheServerDropsTheRequest() throws Exception {
		writeConfig(1, 2, 1, 1, "prova", 6120, 1);
		// boot(false) delays main, so _c_dbf can be pointed at a local port first.
		device = Device.boot(false);
		// The socket accepts the connection but never answers. Closing it at the end of the try
		// drops the request, which ends in "Error." with one dot.
		try (java.net.ServerSocket server = new java.net.ServerSocket(0)) {
			starter._c_dbf = "http://localhost:" + server.getLocalPort() + "/";
			device.start("main");
			// While waiting, the login panel and logo are hidden and only espera shows.
			assertFalse(shown("panelpass") || shown("logo"));
			assertTrue(shown("espera"));
		}
		assertTrue(device.until(() -> ShadowToast.showedToast("Error.") && shown("panelpass") && shown("logo") && !shown("espera"), 10000));
	}

	/**
	 * Wraps the checked exception so shown can be used inside until lambdas.
	 */
	private boolean shown(String name) {
		try {
			return device.view(name).getVisibility() == View.VISIBLE;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
