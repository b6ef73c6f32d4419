/*
 * Checks how LanguageManager chooses its language. Constructing one makes it the instance
 * getInstance returns, and it fixes its language at construction: a stored preference if there is
 * one, otherwise the default Locale.
 */
package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.onesignal.OSSharedPreferences;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {

    @Test
    public void aStoredLanguageWinsOverTheDevicesOne() {
        Context context = RuntimeEnvironment.getApplication();
        OSSharedPreferences prefs = new OSSharedPreferences(context);
        Locale before = Locale.getDefault();
        try {
            // The default locale is set to the legacy code iw, which the manager reports as he.
            // The original locale is put back in finally so other tests keep theirs.
            Locale.setDefault(new Locale("iw"));
            LanguageManager device = new LanguageManager(prefs);
            assertSame(device, LanguageManager.getInstance());
            assertEquals("he", device.getLanguage());

            // The preference is written straight into the SharedPreferences file named by prefs,
            // under PREFS_OS_LANGUAGE. commit saves it synchronously before the next manager is
            // built.
            context.getSharedPreferences(prefs.getPreferencesName(), Context.MODE_PRIVATE).edit()
                    .putString("PREFS_OS_LANGUAGE", "es").commit();
            // The existing instance keeps he; only a newly built manager picks up es.
            assertEquals("he", device.getLanguage());
            assertEquals("es", new LanguageManager(prefs).getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }
}
