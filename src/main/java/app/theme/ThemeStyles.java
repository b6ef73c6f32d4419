/*
 * Holds one public static, non-final int id for a style, so any code can reassign it.
 */
package app.theme;

public abstract class ThemeStyles {

    public static int styleId = 2132017447;
}
