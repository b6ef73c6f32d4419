package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** View and menu-item ids, by the names the code reads. */
public final class ViewIds {
    public static final int menu_entries = R.id.menu_entries;
    public static final int toolbar = R.id.toolbar;
    public static final int next = R.id.next;
    public static final int skip = R.id.skip;
}
