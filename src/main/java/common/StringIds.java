/*
 * Re-exports two generated R string ids as constants named like their resources.
 */
package common;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringIds {
    public static final int reproductor_title = R.string.reproductor_title;
    public static final int appOpenAdUnitId = R.string.appOpenAdUnitId;
}
