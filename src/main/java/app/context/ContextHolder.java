package app.context;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the available context and notifies listeners of it.
 */
public final class ContextHolder {
    private final Set listeners = new CopyOnWriteArraySet();
    private volatile Context context;

    /**
     * A listener added while a context is held is called at once. It is then also called on every
     * later setContext.
     */
    public final void addListener(ContextListener listener) {
        // Registered before the context is read, so a setContext running meanwhile reaches it.
        listeners.add(listener);
        Context local = context;
        if (local != null) {
            listener.onContextAvailable(local);
        }
    }

    /**
     * Listeners are not told when the context is cleared.
     */
    public final void clearContext() {
        this.context = null;
    }

    public final void setContext(Context context) {
        this.context = context;
        // The copy-on-write set lets this loop run while listeners are being added. Each listener
        // gets the argument, even when it is null.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((ContextListener) iterator.next()).onContextAvailable(context);
        }
    }
}
