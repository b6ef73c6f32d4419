/*
 * Holds thirty string resource ids as mutable public static ints on an abstract class that cannot
 * be instantiated itself. string1 to string4 hold larger values than all the rest, and the rest
 * ascend from string5 on, so field names do not follow numeric order.
 */
package app.resource;

/** Resource ids. */
public abstract class StringRes {

    /**
     * Non-final, so it cannot be a switch case label, and any code that writes to it changes the
     * id that all later readers get.
     */
    public static int string1 = 2131558591;

    public static int string2 = 2131558592;

    public static int string3 = 2131558600;

    public static int string4 = 2131558601;

    public static int string5 = 2131558527;

    public static int string6 = 2131558528;

    public static int string7 = 2131558531;

    public static int string8 = 2131558532;

    public static int string9 = 2131558534;

    public static int string10 = 2131558535;

    public static int string11 = 2131558536;

    public static int string12 = 2131558537;

    public static int string13 = 2131558538;

    public static int string14 = 2131558539;

    public static int string15 = 2131558540;

    public static int string16 = 2131558541;

    public static int string17 = 2131558561;

    public static int string18 = 2131558562;

    public static int string19 = 2131558563;

    public static int string20 = 2131558565;

    public static int string21 = 2131558566;

    public static int string22 = 2131558567;

    public static int string23 = 2131558576;

    public static int string24 = 2131558577;

    public static int string25 = 2131558578;

    public static int string26 = 2131558580;

    public static int string27 = 2131558582;

    public static int string28 = 2131558585;

    public static int string29 = 2131558586;

    public static int string30 = 2131558589;
}
