/*
 * Abstraction over where the app's language code comes from.
 */
package app.language;

/** Tells the language code to use. */
public interface LanguageSource {
    String getLanguage();
}
