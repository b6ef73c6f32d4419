/*
 * Wraps a port handler from the provider in the public MessagePort type. It proxies the handler
 * once, at construction, as a WebMessagePortBoundaryInterface and keeps that proxy in
 * boundaryPort.
 */
package app.webkit;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import reflect.ReflectUtils;
import webapi.MessagePort;

/**
 * MessagePort backed by a WebMessagePortBoundaryInterface.
 */
public class WebMessagePortAdapter extends MessagePort {

    private WebMessagePortBoundaryInterface boundaryPort;

    public WebMessagePortAdapter(InvocationHandler boundaryInterfaceInvocationHandler) {
        this.boundaryPort = (WebMessagePortBoundaryInterface)
                ReflectUtils.newProxy(WebMessagePortBoundaryInterface.class, boundaryInterfaceInvocationHandler);
    }
}
