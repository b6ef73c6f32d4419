/*
 * Holds three layout resource ids as reassignable static ints.
 */
package app.resource;

/** Resource ids. */
public abstract class LayoutRes {

    public static int layout1 = 2131427330;

    public static int layout2 = 2131427367;

    public static int layout3 = 2131427379;
}
