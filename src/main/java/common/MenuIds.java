/*
 * Re-exports the generated R.menu.dictionary id under the same name.
 */
package common;

import org.lorvomex.bibliavariasversiones.R;

/** Menu ids, by the names the code reads. */
public final class MenuIds {
    public static final int dictionary = R.menu.dictionary;
}
