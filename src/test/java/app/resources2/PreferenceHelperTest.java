/*
 * Checks that PreferenceHelper reads the flag as true before anything is written, and that after
 * writing false a new helper over the same application reads false. The value is therefore
 * persisted, not held by one helper instance.
 */
package app.resources2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    @Test
    public void firstRunFlagIsSetUntilCleared() {
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        assertTrue(prefs.getPreference("bibliavariasversiones"));
        prefs.setPreference("bibliavariasversiones", false);
        assertFalse(new PreferenceHelper(RuntimeEnvironment.getApplication()).getPreference("bibliavariasversiones"));
    }
}
