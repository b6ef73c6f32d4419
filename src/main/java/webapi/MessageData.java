/*
 * Holds one web message's payload, either a string or a byte array, together with the ports sent
 * with it.
 */
package webapi;

/** A message posted by a page: a string or an array buffer, and the ports sent with it. */
public class MessageData {
    private final String data;
    private final byte[] arrayBuffer;
    /**
     * Kept as passed, so the caller and this object share the same array.
     */
    private final MessagePort[] ports;

    /**
     * Each constructor fills one payload and leaves the other null, so a null from one getter
     * shows which kind was sent.
     */
    public MessageData(String data, MessagePort[] ports) {
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public MessageData(byte[] arrayBuffer, MessagePort[] ports) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }

    /** The string, or null for an array-buffer message. */
    public String getData() {
        return data;
    }

    /** The bytes, or null for a string message. */
    public byte[] getArrayBuffer() {
        return arrayBuffer;
    }

    public MessagePort[] getPorts() {
        return ports;
    }
}
