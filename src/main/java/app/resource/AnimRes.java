/*
 * Holds one resource id in a mutable static int that is read directly, since the abstract class
 * cannot be instantiated itself.
 */
package app.resource;

/** Resource ids. */
public abstract class AnimRes {

    public static int anim1 = 2131820544;
}
