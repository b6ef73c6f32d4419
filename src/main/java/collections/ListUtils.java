/*
 * Wraps a raw List as read-only, choosing the form by size; a null list throws on size().
 */
package collections;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** A read-only list of the same elements; empty and one-element lists take the smaller shared forms. */
    public static List readOnly(List list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                // Copies the element, so later changes to the source list are not seen, unlike the
                // view returned below.
                return Collections.singletonList(list.get(0));
            default:
                return Collections.unmodifiableList(list);
        }
    }
}
