/*
 * Reads a theme attribute and returns the caller's default for anything that is not a boolean.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

/** Reads a boolean attribute of the context's theme. */
public final class ThemeBoolReader {
    private ThemeBoolReader() {
    }

    /** The attribute's value, or defaultValue when the theme does not set it as a boolean. */
    public static boolean read(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // Passing true resolves references to the final value; an unset attribute, or one of
        // another type, yields defaultValue.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
