/*
 * Exposes the WebView provider's feature list behind the small Provider interface that WebFeature
 * reads.
 */
package app.webkit;

import androidx.webkit.internal.WebViewGlueCommunicator;

/** The installed WebView provider, as far as WebFeature asks about it. */
public final class ProviderBridge {

    /** What the WebView provider tells about itself. */
    public interface Provider {
        /** The names of the features the provider supports. */
        String[] getFeatures();
    }

    private ProviderBridge() {
    }

    /** The device's WebView, through the androidx.webkit glue. */
    public static Provider getProvider() {
        // The method reference defers the glue lookup: each getFeatures call queries the factory
        // again, and no result is cached.
        return ProviderBridge::webViewFeatures;
    }

    // A device whose WebView has no support-library glue lists no features.
    private static String[] webViewFeatures() {
        try {
            return WebViewGlueCommunicator.getFactory().getWebViewFeatures();
        } catch (RuntimeException | LinkageError e) {
            // An empty array, never null, so callers can iterate without a check.
            return new String[0];
        }
    }
}
