/*
 * Reads the language from the PREFS_OS_LANGUAGE entry of the given OSSharedPreferences on every
 * call, and returns "en" when no value is stored.
 */
package app.language;

import com.onesignal.OSSharedPreferences;

public class PrefsLanguageSource implements LanguageSource {

    private final OSSharedPreferences oneSignal;


    public PrefsLanguageSource(OSSharedPreferences oneSignal) {
        this.oneSignal = oneSignal;
    }

    @Override
    public String getLanguage() {
        return oneSignal.getString(oneSignal.getPreferencesName(), "PREFS_OS_LANGUAGE", "en");
    }
}
