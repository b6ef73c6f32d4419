/*
 * Single-method contract for sending an event to its type's handlers.
 */
package events;

/** Posts events to the handlers subscribed for their type. */
public interface Publisher {
    void post(Event event);
}
