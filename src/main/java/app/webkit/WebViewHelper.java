package app.webkit;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.TracingConfig;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Static wrappers around WebView and TracingController platform calls.
 */

public abstract class WebViewHelper {

    /**
     * Sets the suffix used for WebView's app-specific data directory.
     */
    public static void setDataDirectorySuffix(String suffix) {
        // This requires API 28 and must run before the first WebView in the process is created, or
        // the platform rejects it.
        WebView.setDataDirectorySuffix(suffix);
    }

    /**
     * Returns a class loader for loading required WebView library classes.
     */
    public static ClassLoader getWebViewClassLoader() {
        // Requires API 28.
        return WebView.getWebViewClassLoader();
    }

    /**
     * Returns the looper on which the WebView callbacks will be made.
     */
    public static Looper getWebViewLooper(WebView view) {
        // Requires API 28.
        return view.getWebViewLooper();
    }

    /**
     * Gets the singleton TracingController instance.
     */
    public static TracingController getTracingController() {
        // TracingController exists only from API 28.
        return TracingController.getInstance();
    }

    /**
     * Whether or not tracing is enabled for WebView.
     */
    public static boolean isTracing(TracingController controller) {
        return controller.isTracing();
    }

    public static void startTracing(TracingController controller, androidx.webkit.TracingConfig tracingConfig) {
        TracingSupport.prepare();
        TracingPlatform.prepare();
        controller.start(new TracingConfig.Builder().addCategories(tracingConfig.getPredefinedCategories())
                .addCategories(tracingConfig.getCustomIncludedCategories()).setTracingMode(tracingConfig.getTracingMode()).build());
    }

    public static boolean stopTracing(TracingController controller, OutputStream outputStream, Executor executor) {
        // Returns false when tracing was not active at the time of the call.
        return controller.stop(outputStream, executor);
    }


}
