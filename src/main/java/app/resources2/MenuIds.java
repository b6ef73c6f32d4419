/*
 * Copies the one menu resource id from the generated R class.
 */
package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** Menu ids, by the names the code reads. */
public final class MenuIds {
    public static final int searches = R.menu.searches;
}
