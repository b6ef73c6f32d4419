/*
 * Exposes the layout resource ids the code uses as constants, one per layout.
 */
package app;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutIds {
    public static final int sheetOptions = R.layout.sheet_options;
    public static final int itemOption = R.layout.item_option;
}
