/*
 * Checks SequencesKt's asSequence, map and toList. Mapping defers work until the sequence is
 * consumed, toList yields a list that cannot be added to, and a sequence over an iterator can be
 * consumed only once.
 */
package app.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SequencesKtTest {

    @Test
    public void mapConvertsLazilyAndToListIsReadOnly() {
        List<Object> seen = new ArrayList<>();
        Sequence mapped = SequencesKt.map(SequencesKt.asSequence(Arrays.asList(1, 2, 3).iterator()), o -> {
            seen.add(o);
            return (Integer) o * 10;
        });
        // No element has passed through the function yet; it runs only when toList consumes the
        // sequence.
        assertEquals(0, seen.size());

        List list = SequencesKt.toList(mapped);
        assertEquals(Arrays.asList(10, 20, 30), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add(40));
    }

    @Test
    public void aSequenceOfAnIteratorIsReadOnce() {
        Sequence sequence = SequencesKt.asSequence(Arrays.asList("a").iterator());
        assertEquals(Arrays.asList("a"), SequencesKt.toList(sequence));
        // A second toList on the same sequence throws IllegalStateException rather than returning
        // an empty list.
        assertThrows(IllegalStateException.class, () -> SequencesKt.toList(sequence));
    }
}
