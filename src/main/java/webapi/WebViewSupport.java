/*
 * Groups the web message types under a holder that cannot be instantiated. The listener receives
 * each posted message with its origin, frame flag and reply channel.
 */
package webapi;

import android.net.Uri;
import android.webkit.WebView;

/** Web message types of the WebView support layer. */
public final class WebViewSupport {
    private WebViewSupport() {
    }

    /** Receives the messages a page posts (through app.webkit.WebMessageListenerAdapter). */
    public interface MessageListener {
        void onPostMessage(WebView view, MessageData message, Uri sourceOrigin, boolean isMainFrame,
                ReplyProxy replyProxy);
    }
}
