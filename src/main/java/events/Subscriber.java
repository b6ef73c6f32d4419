/*
 * Single-method contract for registering a handler under an event class.
 */
package events;

/** Registers handlers for an event type. */
public interface Subscriber {
    void subscribe(Class type, EventHandler handler);
}
