/*
 * Re-exports the generated R.menu.menu_main id under the camelCase name menuMain.
 */
package core;

import org.lorvomex.bibliavariasversiones.R;

/** Menu ids, by the names the code reads. */
public final class MenuIds {
    public static final int menuMain = R.menu.menu_main;
}
