/*
 * prepare() throws UnsupportedOperationException below API 28 and returns normally otherwise, so
 * the failure shows before tracing begins.
 */
package app.webkit;

import android.os.Build;

/** Checked before WebViewHelper starts tracing. */
public final class TracingSupport {
    private TracingSupport() {
    }

    /** TracingController exists from API 28: below it tracing cannot start. */
    public static void prepare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            throw new UnsupportedOperationException("WebView tracing needs API 28");
        }
    }
}
