/*
 * Collects providers and, on the first get, resolves them all into a set of values that later
 * calls share. Before that first get, add only queues the provider; afterwards, add calls it at
 * once and stores its value. get returns a read-only view of the live set, so values added later
 * show through it.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.Provider;

class DeferredSet implements Provider {
    private volatile Set items = null;
    private volatile Set pending = Collections.newSetFromMap(new ConcurrentHashMap<>());

    DeferredSet(Collection initialItems) {
        this.pending.addAll(initialItems);
    }

    static DeferredSet of(Collection initialItems) {
        return new DeferredSet((Set) initialItems);
    }

    private synchronized void drainPending() {
        for (Provider deferred : (Set<Provider>) pending)
            this.items.add(deferred.get());
        pending = null;
    }

    synchronized void add(Provider deferred) {
        Set items = this.items;
        Set place;
        Object value;
        if (items == null) {
            place = this.pending;
            value = deferred;
        } else {
            place = items;
            value = deferred.get();
        }
        place.add(value);
    }

    @Override
    public Set get() {
        if (items == null) {
            synchronized (this) {
                if (items == null) {
                    items = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    // This runs once, inside the lock, so pending is drained and nulled before any
                    // add can see items as non-null.
                    drainPending();
                }
            }
        }
        return Collections.unmodifiableSet(items);
    }
}
