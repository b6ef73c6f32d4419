/*
 * Exposes the dialog style's R.style id under the name dialog_style.
 */
package res;

import org.lorvomex.bibliavariasversiones.R;

/** Style ids, by the names the code reads. */
public final class StyleIds {
    public static final int dialog_style = R.style.dialog_style;
}
