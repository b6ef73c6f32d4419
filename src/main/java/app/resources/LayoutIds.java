package app.resources;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutIds {
    public static final int bookmarkOptionItem = R.layout.bookmark_option_item;
    public static final int fragment_chapters = R.layout.fragment_chapters;
    public static final int item_number = R.layout.item_number;
}
