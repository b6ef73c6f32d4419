/*
 * Turns a message from the WebView provider into the public MessageData type. Ports are always
 * wrapped one-to-one in WebMessagePortAdapter. If the MESSAGE_ARRAY_BUFFER feature is listed, the
 * payload is read through the payload interface as a string or an array buffer. Otherwise it is
 * read from the plain getData value.
 */
package app.webkit;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;

import reflect.ReflectUtils;
import webapi.MessageData;
import webapi.MessagePort;

/**
 * Converts data between the public API and the internal boundaryInterface
 *
 */
@SuppressWarnings({"unused", "unchecked"})
abstract public class WebMessageConverter implements WebMessageBoundaryInterface {

    private static final String[] requiredFeatures = {  "WEB_MESSAGE_ARRAY_BUFFER" };

    private static MessagePort[] convertPorts(InvocationHandler[] boundaryInterfacePorts) {
        MessagePort[] publicPorts = new MessagePort[boundaryInterfacePorts.length];
        // Keeps index order, so port i of the result wraps handler i; an empty array gives an
        // empty result.
        for (int i = 0; i < boundaryInterfacePorts.length; i++) {
            publicPorts[i] = new WebMessagePortAdapter(boundaryInterfacePorts[i]);
        }
        return publicPorts;
    }

    public static MessageData convertMessage(WebMessageBoundaryInterface webMessageBoundaryInterface) {
        MessagePort[] ports = convertPorts(webMessageBoundaryInterface.getPorts());
        if (FeatureRegistry.MESSAGE_ARRAY_BUFFER.isListed()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface)
                    ReflectUtils.newProxy(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());

            // payload type 0 is a string, 1 is an array buffer
            int payloadType = webMessagePayloadBoundaryInterface.getType();
            // Any other type returns null instead of MessageData. For example, type 1 yields
            // array-buffer data and type 2 yields null.
            if (payloadType != 0) {
                if (payloadType != 1) {
                    return null;
                }
                return new MessageData(webMessagePayloadBoundaryInterface.getAsArrayBuffer(), ports);
            }
            return new MessageData(webMessagePayloadBoundaryInterface.getAsString(), ports);
        }

        return new MessageData(webMessageBoundaryInterface.getData(), ports);
    }
}
