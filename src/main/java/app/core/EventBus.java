/*
 * Delivers events to handlers registered per event class, with each handler running on its own
 * executor. Events posted before flushPending are held in a queue. flushPending swaps the queue
 * out under the lock and replays it through post, and after that post delivers directly. Delivery
 * looks up the handler-to-executor map for the event's exact type and submits one task per
 * handler.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import events.Event;
import events.EventHandler;
import events.Publisher;
import events.Subscriber;

class EventBus implements Publisher, Subscriber {
    /**
     * Maps an event class to a map from handler to executor. Registering the same handler twice
     * for a type replaces its executor rather than adding a second delivery.
     */
    private final Map subscribers = new HashMap<>();
    private final Executor executor;
    private Queue pending = new ArrayDeque<>();

    EventBus(Executor executor) {
        this.executor = executor;
    }

    private synchronized Set getSubscribers(Event event) {
        Class type = event.getType();
        // A type with no subscribers yields an empty set, so the event reaches no one.
        return !this.subscribers.containsKey(type)
                ? Collections.emptySet()
                : ((Map) this.subscribers.get(type)).entrySet();
    }

    @Override
    public void subscribe(Class type, EventHandler handler) {
        addSubscriber(type, executor, handler);

    }

    void flushPending() {
        Queue events = null;
        synchronized (this) {
            if (this.pending != null) {
                events = this.pending;
                // Setting pending to null ends queuing. The replay happens outside the lock, so
                // executors are not called while it is held. A second call finds null and does
                // nothing.
                this.pending = null;
            }
        }
        if (events != null) {
            for (Object event : events)
                post((Event) event);
        }
    }


    public void post(Event event) {
        Checks.checkNotNull(event);
        synchronized (this) {
            if (pending != null) {
                pending.add(event);
                return;
            }
        }
        for (Map.Entry subscriber : (Set<Map.Entry>) getSubscribers(event)) {
            ((Executor) subscriber.getValue()).execute(() -> dispatch(subscriber, event));
        }
    }

    public static void dispatch(Map.Entry subscriber, Event event) {
        invokeSubscriber(subscriber,event);
    }
    private static void invokeSubscriber(Map.Entry subscriber, Event event) {
        ((EventHandler) subscriber.getKey()).handle(event);
    }

    /**
     * Register an handler for a certain event type.
     *
     * @param type  a class descriptor for the event type
     * @param executor the executor the handler runs on
     * @param handler the handler
     */
    public synchronized void addSubscriber(
            Class type, Executor executor, EventHandler handler) {
        Checks.checkNotNull(type);
        Checks.checkNotNull(handler);
        Checks.checkNotNull(executor);

        if (!subscribers.containsKey(type)) {
            Map<EventHandler, Executor> subscribers = new ConcurrentHashMap<>();
            subscribers.put(handler, executor);
            this.subscribers.put(type,subscribers);
            return;
        }
        ((Map) subscribers.get(type)).put(handler,executor);
    }
}
