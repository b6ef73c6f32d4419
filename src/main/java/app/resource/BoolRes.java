/*
 * Holds sixteen resource ids as mutable public static ints on an abstract, non-instantiable class.
 * Any code may overwrite a field, and later reads then see the new value.
 */
package app.resource;

/** Resource ids. */
public abstract class BoolRes {

    public static int bool1 = 2131099771;

    public static int bool2 = 2131099799;

    public static int bool3 = 2131099803;

    public static int bool4 = 2131099804;

    public static int bool5 = 2131099805;

    public static int bool6 = 2131099806;

    /**
     * The values jump here from bool6's 2131099806 to 2131100425. The ids are not contiguous, so
     * none can be computed from bool1 by adding an offset.
     */
    public static int bool7 = 2131100425;

    public static int bool8 = 2131100426;

    public static int bool9 = 2131100427;

    public static int bool10 = 2131100428;

    public static int bool11 = 2131100429;

    public static int bool12 = 2131100434;

    public static int bool13 = 2131100463;

    public static int bool14 = 2131100490;

    public static int bool15 = 2131100491;

    public static int bool16 = 2131100494;
}
