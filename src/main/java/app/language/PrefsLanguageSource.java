package app.language;

import com.onesignal.l2_2;

/**
 * LanguageManager uses this only when its lookup of PREFS_OS_LANGUAGE at construction returned
 * non-null.
 */
public class PrefsLanguageSource implements LanguageSource {

    private final l2_2 oneSignal;


    public PrefsLanguageSource(l2_2 oneSignal) {
        this.oneSignal = oneSignal;
    }

    @Override
    public String getLanguage() {
        return oneSignal.g(oneSignal.h(), "PREFS_OS_LANGUAGE", "en");
    }
}
