package app.webkit;

/**
 * isSupported combines the platform check with the provider's feature list.
 */
@SuppressWarnings({"unused", "unchecked"})
public interface FeatureSpec {

    /**
     * Returns the name of the feature.
     */
    String getName();

    /**
     * Whether the feature is supported by the platform or listed by the WebView provider.
     */
    boolean isSupported();
}
