/*
 * Callback contract run once for each event posted under its subscribed type.
 */
package events;

/** Receives the events of the type it was subscribed for. */
public interface EventHandler {
    void handle(Event event);
}
