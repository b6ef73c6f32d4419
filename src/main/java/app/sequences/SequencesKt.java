/*
 * Public entry point that forwards asSequence, map and toList to the package-private helper
 * classes it inherits from, so callers outside the package reach them through one class.
 */
package app.sequences;

import app.functions.Converter;

import java.util.Iterator;
import java.util.List;

public abstract class SequencesKt extends SequenceOperations {
    public static Sequence asSequence(Iterator iterator) {
        return SequenceFactory.asSequence(iterator);
    }

    public static Sequence map(Sequence sequence, Converter converter) {
        return SequenceOperations.map(sequence, converter);
    }

    public static List toList(Sequence sequence) {
        return SequenceOperations.toList(sequence);
    }
}
