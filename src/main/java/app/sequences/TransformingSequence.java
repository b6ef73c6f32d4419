/*
 * Lazily applies a converter to each element of another sequence. Each call to iterator asks the
 * source for a fresh iterator, and next converts one element only at the moment it is pulled.
 * Nothing is converted before iteration starts, and a source that allows only one iteration still
 * allows only one here.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.functions.Converter;

public final class TransformingSequence implements Sequence {

    private final Sequence sequence;
    private final Converter transformer;

    public TransformingSequence(Sequence sequence, Converter converter) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(converter, "transformer");
        this.sequence = sequence;
        this.transformer = converter;
    }

    /**
     * These static accessors let the anonymous iterator below reach the private fields.
     */
    public static final Sequence getSequence(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }

    public static final Converter getTransformer(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // The source iterator is created once per returned iterator, so two iterations of this
            // sequence each start the source again.
            private final Iterator iterator = TransformingSequence.getSequence(TransformingSequence.this).iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                // The converter is applied at each call, so calling next twice converts two
                // elements, and any exception from the converter reaches the caller here.
                return TransformingSequence.getTransformer(TransformingSequence.this).convert(iterator.next());
            }

            @Override
            public void remove() {
                // Throws on every call, so the source cannot be changed through this iterator.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }

}
