/*
 * Robolectric tests of what Device.boot leaves behind from the starter service. They cover the
 * language taken on a first run and the config file it writes, values read back from a config
 * written beforehand, and the push topic subscribed for the school.
 */
package jgs.meduxaafa;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.*;

/** The starter service as Android runs it before main: defaults, language, config file, school topic. */
@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	private Device device;

	@After
	public void stop() {
		if (device != null)
			device.stop();
	}

	/**
	 * Path of the config file under the application's files directory; TapeteTest also uses it to
	 * read a saved line.
	 */
	static File config() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "config/config.txt");
	}

	/**
	 * The es qualifier sets the device locale to Spanish, which a first run stores as language 1.
	 */
	@Test
	@Config(qualifiers = "es")
	public void firstRunTakesTheDeviceLanguageAndWritesTheConfig() throws Exception {
		device = Device.boot(false);
		assertEquals(1, starter._c_idioma);
		List<String> lines = Files.readAllLines(config().toPath());
		// The file written on a first run has 49 lines, and only those at indices 0, 2 and 6 are
		// checked.
		assertEquals(49, lines.size());
		assertEquals("1", lines.get(0));
		assertEquals("1", lines.get(2));
		assertEquals("X", lines.get(6));
	}

	@Test
	public void aSavedConfigOverridesTheDefaults() throws Exception {
		// The config is written before boot, so its values replace the defaults when starter reads
		// it.
		MainTest.writeConfig(7, 4, 12, 1, "anna", 555, 1);
		device = Device.boot(false);
		assertEquals(7, starter._c_nescola);
		assertEquals(4, starter._c_idioma);
		assertEquals(12, starter._c_nuser);
		assertEquals("anna", starter._c_user);
		assertEquals(555, starter._c_pass);
	}

	@Test
	public void startSubscribesTheSchoolTopic() throws Exception {
		device = Device.boot(false);
		assertTrue(FirebaseNotificationsService.FirebaseMessageWrapper.getTopics().contains("and_E1"));
	}
}
