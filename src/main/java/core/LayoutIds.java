/*
 * Re-exports two generated R layout ids under camelCase names for their snake_case resources.
 */
package core;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutIds {
    public static final int activityMain = R.layout.activity_main;
    public static final int actionBarCustom = R.layout.action_bar_custom;
}
