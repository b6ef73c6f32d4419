/*
 * Wraps a reply handler from the WebView provider in the ReplyProxy type. from() proxies the raw
 * InvocationHandler as a JsReplyProxyBoundaryInterface and asks that boundary for its peer object.
 */
package app.webkit;

import java.lang.reflect.InvocationHandler;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import reflect.ReflectUtils;
import webapi.ReplyProxy;

/**
 * ReplyProxy backed by a JsReplyProxyBoundaryInterface.
 */
@SuppressWarnings({"unused", "unchecked"})
public class JsReplyProxy extends ReplyProxy {

    private JsReplyProxyBoundaryInterface boundary;

    public JsReplyProxy(JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface) {
        this.boundary = jsReplyProxyBoundaryInterface;
    }

    public static JsReplyProxy from(InvocationHandler jsReplyProxy) {
        final JsReplyProxyBoundaryInterface boundary;
        boundary =  (JsReplyProxyBoundaryInterface)
                ReflectUtils.newProxy(JsReplyProxyBoundaryInterface.class, jsReplyProxy);

        // The Callable runs only when the boundary holds no peer yet. The result is cast, so the
        // stored peer must be a JsReplyProxy.
        return (JsReplyProxy) boundary.getOrCreatePeer(new Callable() {
            @Override
            public Object call() {
                return new JsReplyProxy(boundary);
            }
        });
    }

}
