/*
 * Re-exports one generated R layout id under a camelCase name.
 */
package core;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutRes {
    public static final int activityAddTxtToImg = R.layout.activity_add_txt_to_img;
}
