/*
 * Picks a language source once, at construction, and keeps it for every later getLanguage call. If
 * the given OSSharedPreferences holds a PREFS_OS_LANGUAGE value at that moment, the preferences
 * are used; otherwise a default source is used.
 */
package app.language;

import com.onesignal.OSSharedPreferences;

public class LanguageManager {

    private static LanguageManager instance;

    private LanguageSource provider;

    public LanguageManager(OSSharedPreferences oneSignal) {
        // getInstance returns null until a constructor has run, and each new construction replaces
        // the shared instance.
        instance = this;
        String language = oneSignal.getString(oneSignal.getPreferencesName(), "PREFS_OS_LANGUAGE", null);
        if (language != null) {
            provider = new PrefsLanguageSource(oneSignal);
        } else {
            provider = new DefaultLanguageSource();
        }
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    public String getLanguage() {
        return provider.getLanguage();
    }
}
