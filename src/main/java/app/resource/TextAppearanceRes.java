/*
 * Holds forty-five resource ids as mutable public static ints on an abstract class with no
 * instances. textAppearance1 to textAppearance19 form a run of larger values; from
 * textAppearance20 on, the values restart lower and climb back up. Neither name order nor
 * arithmetic on the ids can locate a given field.
 */
package app.resource;

/** Resource ids. */
public abstract class TextAppearanceRes {

    /**
     * Non-final: it can be reassigned at runtime and cannot be used as a switch case constant.
     */
    public static int textAppearance1 = 2132018241;

    public static int textAppearance2 = 2132018247;

    /**
     * textAppearance3 is smaller than textAppearance2 (2132018243 against 2132018247), so even the
     * first run is not strictly ascending.
     */
    public static int textAppearance3 = 2132018243;

    public static int textAppearance4 = 2132018248;

    public static int textAppearance5 = 2132018253;

    public static int textAppearance6 = 2132018254;

    public static int textAppearance7 = 2132018255;

    public static int textAppearance8 = 2132018257;

    public static int textAppearance9 = 2132018260;

    public static int textAppearance10 = 2132018261;

    public static int textAppearance11 = 2132018262;

    public static int textAppearance12 = 2132018286;

    public static int textAppearance13 = 2132018287;

    public static int textAppearance14 = 2132018297;

    public static int textAppearance15 = 2132018298;

    public static int textAppearance16 = 2132018299;

    public static int textAppearance17 = 2132018321;

    public static int textAppearance18 = 2132018329;

    public static int textAppearance19 = 2132018333;

    /**
     * The lower run starts here at 2132017447. Every field from here to textAppearance45 holds a
     * value below textAppearance1's 2132018241.
     */
    public static int textAppearance20 = 2132017447;

    public static int textAppearance21 = 2132017560;

    public static int textAppearance22 = 2132017607;

    public static int textAppearance23 = 2132017661;

    public static int textAppearance24 = 2132017671;

    public static int textAppearance25 = 2132017708;

    public static int textAppearance26 = 2132017753;

    public static int textAppearance27 = 2132017961;

    public static int textAppearance28 = 2132018026;

    public static int textAppearance29 = 2132018027;

    public static int textAppearance30 = 2132018028;

    public static int textAppearance31 = 2132018029;

    public static int textAppearance32 = 2132018030;

    public static int textAppearance33 = 2132018031;

    public static int textAppearance34 = 2132018032;

    public static int textAppearance35 = 2132018034;

    public static int textAppearance36 = 2132018035;

    public static int textAppearance37 = 2132018036;

    public static int textAppearance38 = 2132018053;

    public static int textAppearance39 = 2132018101;

    public static int textAppearance40 = 2132018173;

    public static int textAppearance41 = 2132018175;

    public static int textAppearance42 = 2132018178;

    public static int textAppearance43 = 2132018220;

    public static int textAppearance44 = 2132018221;

    public static int textAppearance45 = 2132018229;
}
