/*
 * Wraps an iterator as a sequence that hands back that same iterator, then passes it through
 * constrainOnce. That method adds a OnceOnlySequence wrapper unless the sequence already is one,
 * so wrappers never stack.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

abstract class SequenceFactory extends SequencesBase {
    public static Sequence asSequence(Iterator it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        return constrainOnce(new Sequence() {
            @Override
            public Iterator iterator() {
                return it;
            }
        });
    }

    public static final Sequence constrainOnce(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return sequence instanceof OnceOnlySequence ? sequence : new OnceOnlySequence(sequence);
    }
}
