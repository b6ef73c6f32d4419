/*
 * Binds the more screen title, the four tab labels and the note and notes titles to their R.string
 * ids; it shares its simple name with res.StringRes.
 */
package resources;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringRes {
    public static final int more_title = R.string.more_title;
    public static final int tab_bookmarks = R.string.tab_bookmarks;
    public static final int tab_main = R.string.tab_main;
    public static final int tab_menu = R.string.tab_menu;
    public static final int tab_more = R.string.tab_more;
    public static final int note_title = R.string.note_title;
    public static final int notes_title = R.string.notes_title;
}
