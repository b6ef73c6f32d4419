/*
 * Holds four consecutive resource ids, from 2130772003 to 2130772006, as mutable static ints.
 */
package app.resource;

/** Resource ids. */
public abstract class AttrThemeRes {

    public static int attrTheme1 = 2130772003;

    public static int attrTheme2 = 2130772004;

    public static int attrTheme3 = 2130772005;

    public static int attrTheme4 = 2130772006;
}
