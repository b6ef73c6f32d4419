/*
 * Builds lazy mapped sequences and drains sequences into collections. map only wraps the source in
 * a TransformingSequence, so the converter runs later, once per element, while the result is
 * iterated. toList goes through toMutableList, which fills a new ArrayList via toCollection and
 * then passes it to ListUtils.readOnly.
 */
package app.sequences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import collections.ListUtils;

import app.functions.Converter;

abstract class SequenceOperations extends SequenceExtensions {
    public static Sequence map(Sequence sequence, Converter converter) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(converter, "transform");
        return new TransformingSequence(sequence, converter);
    }

    /**
     * Adds elements in iteration order and returns the same destination, so items already in it
     * remain; a Set destination drops duplicates through its own add.
     */
    public static final Collection toCollection(Sequence sequence, Collection collection) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(collection, "destination");
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            collection.add(it.next());
        }
        return collection;
    }

    public static List toList(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return ListUtils.readOnly(toMutableList(sequence));
    }

    public static final List toMutableList(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return (List) toCollection(sequence, new ArrayList());
    }
}
