/*
 * prepare() has an empty body, so calling it before tracing never fails or changes state.
 */
package app.webkit;

/** Called by WebViewHelper before it starts tracing. */
public final class TracingPlatform {
    private TracingPlatform() {
    }

    /** The platform's TracingController needs nothing set up before start, so this does nothing. */
    public static void prepare() {
    }
}
