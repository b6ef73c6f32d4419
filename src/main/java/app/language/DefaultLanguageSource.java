/*
 * Reads Locale.getDefault on every call, so a changed default locale shows up on the next call.
 */
package app.language;

import java.util.Locale;

/** The device's language, with the old ISO codes Java still reports mapped to the current ones. */
public class DefaultLanguageSource implements LanguageSource {

    @Override
    public String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        switch (language) {
            case "iw":
                return "he";
            case "in":
                return "id";
            case "ji":
                return "yi";
            default:
                // Any other code passes through unchanged.
                return language;
        }
    }
}
