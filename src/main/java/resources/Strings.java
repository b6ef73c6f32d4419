/*
 * Binds the verse actions (open, bookmark, share with its subject), the bookmark-saved notice and
 * the no-match search message to their R.string ids.
 */
package resources;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class Strings {
    public static final int open_verse = R.string.open_verse;
    public static final int bookmark = R.string.bookmark;
    public static final int share = R.string.share;
    public static final int share_subject = R.string.share_subject;
    public static final int bookmark_saved = R.string.bookmark_saved;
    public static final int query_not_found = R.string.query_not_found;
}
