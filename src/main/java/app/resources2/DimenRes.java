/*
 * Copies the one dimension id the code reads from the generated R class.
 */
package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** Dimension ids, by the names the code reads. */
public final class DimenRes {
    public static final int item_spacing = R.dimen.item_spacing;
}
