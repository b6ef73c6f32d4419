package events;

/** An event posted on the app.core event bus: its type picks the handlers, its payload is what they get. */
public class Event {
    private final Class type;
    private final Object payload;

    public Event(Class type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class getType() {
        return type;
    }

    public Object getPayload() {
        return payload;
    }
}
