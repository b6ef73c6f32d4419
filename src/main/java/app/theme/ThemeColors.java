/*
 * Holds two public static, non-final int ids for colors, so any code can reassign them.
 */
package app.theme;

public abstract class ThemeColors {

    public static int firstColorId = 2131099716;

    public static int secondColorId  = 2131099717;
}
