/*
 * Holds the one WebFeature this package checks, built as an UnsupportedFeature with the same
 * string for both constructor arguments.
 */
package app.webkit;

/** The WebView features this package checks. */
public final class FeatureRegistry {
    private FeatureRegistry() {
    }

    /** Array-buffer payloads in web messages: no platform API has them, only the provider's list. */
    public static final WebFeature MESSAGE_ARRAY_BUFFER =
            new WebFeature.UnsupportedFeature("WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
}
