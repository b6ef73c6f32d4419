/*
 * Exposes the chapters screen's layout id under the name the code reads.
 */
package res;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutRes {
    public static final int activity_chapters = R.layout.activity_chapters;
}
