/*
 * Re-exports four generated R string ids as constants named exactly like their resources.
 */
package core;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringIds {
    public static final int tabBookmark = R.string.tabBookmark;
    public static final int tabText = R.string.tabText;
    public static final int tabMenu = R.string.tabMenu;
    public static final int tabMore = R.string.tabMore;
}
