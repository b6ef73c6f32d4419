/*
 * Receives messages posted through the WebView provider and passes them to an app MessageListener.
 * Each message is proxied as a WebMessageBoundaryInterface and converted to MessageData. Only when
 * conversion succeeds is the reply handler wrapped as a JsReplyProxy and the listener called. The
 * view, origin and main-frame flag reach the listener unchanged.
 */
package app.webkit;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;

import reflect.ReflectUtils;
import webapi.MessageData;
import webapi.WebViewSupport;

/**
 * Passes messages from WebMessageListenerBoundaryInterface to a MessageListener.
 */
public class WebMessageListenerAdapter implements WebMessageListenerBoundaryInterface {

    private WebViewSupport.MessageListener listener;

    public WebMessageListenerAdapter(WebViewSupport.MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public String[] getSupportedFeatures() {
        // Reports which features this listener handles, including array-buffer payloads that
        // WebMessageConverter can read.
        return new String[] {
                "WEB_MESSAGE_LISTENER",
                "WEB_MESSAGE_ARRAY_BUFFER",
        };
    }

    @Override
    public void onPostMessage(WebView view,
                              InvocationHandler postMessage, Uri sourceOrigin, boolean isMainFrame,
                              InvocationHandler jsReplyProxy) {
        WebMessageBoundaryInterface webMessageBoundaryInterface
                = (WebMessageBoundaryInterface) ReflectUtils.newProxy(WebMessageBoundaryInterface.class, postMessage);

        MessageData webMessage = WebMessageConverter.convertMessage(webMessageBoundaryInterface);
        // A null result comes from an unrecognized payload type. The message is then dropped
        // without notice, and no reply proxy is created.
        if (webMessage != null)
        {
            JsReplyProxy replyProxy = JsReplyProxy.from(jsReplyProxy);
            listener.onPostMessage(view, webMessage, sourceOrigin, isMainFrame, replyProxy);
        }
    }
}
