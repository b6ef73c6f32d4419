/*
 * Copies the two array resource ids from the generated R class into constants.
 */
package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** Array ids, by the names the code reads. */
public final class ArrayIds {
    public static final int trivia_categories = R.array.trivia_categories;
    public static final int book_filters = R.array.book_filters;
}
