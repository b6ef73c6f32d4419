/*
 * Tests the WebView message bridge and tracing helpers without a real WebView. ProviderMessage and
 * ProviderReplyProxy implement the provider-side boundary interfaces and reach
 * WebMessageListenerAdapter wrapped as InvocationHandlers, the way a provider passes them. The
 * adapter converts them and hands the message and reply to the listener, which records them in
 * received and replies. The @Before method makes the shadow WebView report this test's class
 * loader as the WebView class loader. Tracing is checked against an in-memory TracingController.
 */
package app.webkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.TracingConfig;
import android.webkit.TracingController;
import android.webkit.WebViewFactoryProvider;

import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import reflect.ReflectUtils;
import webapi.MessageData;
import webapi.ReplyProxy;

@RunWith(RobolectricTestRunner.class)
public class WebkitTest {

    /** A message as the WebView provider hands it over: payload type 0 (string) or 1 (array buffer). */
    static class ProviderMessage implements WebMessageBoundaryInterface, WebMessagePayloadBoundaryInterface {
        /**
         * Only the field matching type is set by the tests; the other is null.
         */
        final int type;
        final String string;
        final byte[] bytes;

        ProviderMessage(int type, String string, byte[] bytes) {
            this.type = type;
            this.string = string;
            this.bytes = bytes;
        }

        public String getData() { return string; }
        /**
         * The payload is this same object, wrapped so the adapter reads it through the payload
         * interface.
         */
        public InvocationHandler getMessagePayload() { return ReflectUtils.toInvocationHandler(this); }
        /**
         * There is always exactly one port, so a converted message's ports array has length 1.
         */
        public InvocationHandler[] getPorts() { return new InvocationHandler[] {ReflectUtils.toInvocationHandler(new Object())}; }
        public int getType() { return type; }
        public String getAsString() { return string; }
        public byte[] getAsArrayBuffer() { return bytes; }
        public String[] getSupportedFeatures() { return new String[0]; }
    }

    static class ProviderReplyProxy implements JsReplyProxyBoundaryInterface {
        /**
         * peer is created on the first getOrCreatePeer call and returned on later ones, so the
         * adapter's wrapper for this proxy is reused.
         */
        Object peer;

        public void postMessage(String message) { }
        public void postMessageWithPayload(InvocationHandler payload) { }
        /**
         * creator is called only while peer is null. A checked exception from it is rethrown
         * unchecked.
         */
        public Object getOrCreatePeer(Callable<Object> creator) {
            try {
                if (peer == null) peer = creator.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return peer;
        }
    }

    /** The device's WebView loads its glue (org.chromium.support_lib_glue, here a test class) from this class loader. */
    @Before
    public void providerListsArrayBuffers() {
        ClassLoader loader = WebkitTest.class.getClassLoader();
        // Every provider method returns null except getWebViewClassLoader, which returns this
        // test's loader.
        ReflectionHelpers.setStaticField(ShadowWebView.class, "webViewFactoryProvider", Proxy.newProxyInstance(loader,
                new Class<?>[] {WebViewFactoryProvider.class}, (p, m, a) -> m.getName().equals("getWebViewClassLoader") ? loader : null));
    }

    private final List<MessageData> received = new ArrayList<>();
    private final List<ReplyProxy> replies = new ArrayList<>();
    /**
     * Records each message and reply in arrival order. JUnit builds a new test instance per test,
     * so both lists start empty every time.
     */
    private final WebMessageListenerAdapter adapter = new WebMessageListenerAdapter((view, message, origin, mainFrame, reply) -> {
        received.add(message);
        replies.add(reply);
    });

    private void post(ProviderMessage message, ProviderReplyProxy reply) {
        // The view is null and the main-frame flag is true. The message and the reply are wrapped
        // as a provider would pass them.
        adapter.onPostMessage(null, ReflectUtils.toInvocationHandler(message), Uri.parse("https://example.org"), true,
                ReflectUtils.toInvocationHandler(reply));
    }

    @Test
    public void stringAndArrayBufferPayloadsReachTheListener() {
        ProviderReplyProxy reply = new ProviderReplyProxy();
        post(new ProviderMessage(0, "hello", null), reply);
        post(new ProviderMessage(1, null, new byte[] {1, 2}), reply);

        // The string message has no array buffer. The second message arrives with its bytes and
        // the single port.
        assertEquals("hello", received.get(0).getData());
        assertNull(received.get(0).getArrayBuffer());
        assertArrayEquals(new byte[] {1, 2}, received.get(1).getArrayBuffer());
        assertEquals(1, received.get(1).getPorts().length);
        // The reply is wrapped in JsReplyProxy. Both posts go through one provider proxy and get
        // the same wrapper, which is kept as that proxy's peer.
        assertTrue(replies.get(0) instanceof JsReplyProxy);
        assertSame(replies.get(0), replies.get(1));
    }

    @Test
    public void unknownPayloadTypesAreDropped() {
        // Type 7 matches neither payload kind, so the listener is never called.
        post(new ProviderMessage(7, "x", null), new ProviderReplyProxy());
        assertTrue(received.isEmpty());
    }

    @Test
    public void startTracingStartsTheControllerWithTheSettings() {
        List<TracingConfig> started = new ArrayList<>();
        // The controller records each config it is started with and reports tracing once it has
        // one.
        TracingController controller = new TracingController() {
            @Override public void start(TracingConfig config) { started.add(config); }
            @Override public boolean stop(OutputStream out, Executor executor) { return false; }
            @Override public boolean isTracing() { return !started.isEmpty(); }
        };
        // An androidx TracingConfig goes in. The controller must receive a platform config with
        // the same predefined categories, custom categories and mode.
        WebViewHelper.startTracing(controller, new androidx.webkit.TracingConfig(TracingConfig.CATEGORIES_WEB_DEVELOPER,
                List.of("blink*"), TracingConfig.RECORD_CONTINUOUSLY));

        assertTrue(WebViewHelper.isTracing(controller));
        assertEquals(TracingConfig.CATEGORIES_WEB_DEVELOPER, started.get(0).getPredefinedCategories());
        assertEquals(List.of("blink*"), started.get(0).getCustomIncludedCategories());
        assertEquals(TracingConfig.RECORD_CONTINUOUSLY, started.get(0).getTracingMode());
    }
}
