/*
 * Returns an InvocationHandler that answers any call to a method named getSupportedFeatures with
 * the two web message feature names and every other call with null.
 */
package org.chromium.support_lib_glue;

import java.lang.reflect.InvocationHandler;

/**
 * The WebView provider's side of the androidx.webkit glue, as WebkitTest installs it: a provider that lists the
 * web message features.
 */
public class SupportLibReflectionUtil {
    public static InvocationHandler createWebViewProviderFactory() {
        return (proxy, method, args) -> method.getName().equals("getSupportedFeatures")
                ? new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"} : null;
    }
}
