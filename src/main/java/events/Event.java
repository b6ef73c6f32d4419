/*
 * Holds the event class used to route this event to handlers subscribed for it; only that class is
 * stored and can be read back.
 */
package events;

/** An event posted on the app.core event bus: its type picks the handlers, which get the event (its payload is not kept). */
public class Event {
    private final Class type;

    public Event(Class type, Object payload) {
        this.type = type;
    }

    public Class getType() {
        return type;
    }
}
