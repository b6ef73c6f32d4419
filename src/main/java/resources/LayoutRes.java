/*
 * Exposes activity_more, action_bar_title, activity_note and activity_notes as layout ids, each
 * bound to the R.layout entry of the same name.
 */
package resources;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutRes {
    public static final int activity_more = R.layout.activity_more;
    public static final int action_bar_title = R.layout.action_bar_title;
    public static final int activity_note = R.layout.activity_note;
    public static final int activity_notes = R.layout.activity_notes;
}
