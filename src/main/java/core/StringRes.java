/*
 * Re-exports the generated R.string.activityTitle id under the same name.
 */
package core;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringRes {
    public static final int activityTitle = R.string.activityTitle;
}
