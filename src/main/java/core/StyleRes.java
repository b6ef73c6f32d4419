/*
 * Exposes the generated dialog_style style id under the name alertDialogTheme.
 */
package core;

import org.lorvomex.bibliavariasversiones.R;

/** Style ids, by the names the code reads. */
public final class StyleRes {
    public static final int alertDialogTheme = R.style.dialog_style;
}
