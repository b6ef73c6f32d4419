/*
 * Copies string ids from the generated R class into constants, under the names callers use. The
 * general cancel and delete labels sit beside the bookmark texts.
 */
package app.resources;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringIds {
    public static final int deleteDialogTitle = R.string.deleteDialogTitle;
    public static final int cancel = R.string.cancel;
    public static final int delete = R.string.delete;
    public static final int bookmarkDeleted = R.string.bookmarkDeleted;
    public static final int openBookmark = R.string.openBookmark;
    public static final int deleteBookmark = R.string.deleteBookmark;
}
