/*
 * Holds eight resource ids as mutable static ints in ascending order, with a gap at 2130837539
 * between drawable4 and drawable5.
 */
package app.resource;

/** Resource ids. */
public abstract class DrawableRes {

    public static int drawable1 = 2130837535;

    public static int drawable2 = 2130837536;

    public static int drawable3 = 2130837537;

    public static int drawable4 = 2130837538;

    public static int drawable5 = 2130837540;

    public static int drawable6 = 2130837541;

    public static int drawable7 = 2130837542;

    public static int drawable8 = 2130837543;
}
