/*
 * Returns a raw Iterator, so callers cast each element themselves.
 */
package app.sequences;

import java.util.Iterator;

/** A lazily evaluated run of values, read through iterator(). */
public interface Sequence {
    Iterator iterator();
}
