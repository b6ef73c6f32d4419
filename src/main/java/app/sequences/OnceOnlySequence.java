/*
 * Guards a single pass by holding the Sequence in an atomic reference that the first iterator()
 * call empties.
 */
package app.sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** Wraps a sequence so that it can be iterated once only; a second iterator() call throws. */
public final class OnceOnlySequence implements Sequence {
    private final AtomicReference<Sequence> source;

    public OnceOnlySequence(Sequence sequence) {
        this.source = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator iterator() {
        // getAndSet reads and clears in one step, so of two racing calls exactly one gets the
        // sequence and the other throws.
        Sequence sequence = source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
