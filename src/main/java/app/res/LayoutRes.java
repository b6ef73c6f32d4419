/*
 * Holds layout resource ids as non-final public static int fields named after their own
 * hexadecimal values, all in one ascending group with the 0x7f0d prefix. Since the fields are
 * non-final, they are not compile-time constants.
 */
package app.res;

public abstract class LayoutRes {

    /**
     * The values run from 0x7f0d0000 to 0x7f0d00f9, with small gaps such as 0x7f0d0001 and
     * 0x7f0d0004.
     */
    public static int layout7f0d0000 = 0x7f0d0000;
    public static int layout7f0d0002 = 0x7f0d0002;
    public static int layout7f0d0003 =  0x7f0d0003;
    public static int layout7f0d0005 = 0x7f0d0005;
    public static int layout7f0d0006 = 0x7f0d0006;
    public static int layout7f0d0007 = 0x7f0d0007;
    public static int layout7f0d000b = 0x7f0d000b;
    public static int layout7f0d000c = 0x7f0d000c;
    public static int layout7f0d000d = 0x7f0d000d;
    public static int layout7f0d000e = 0x7f0d000e;
    public static int layout7f0d000f = 0x7f0d000f;
    public static int layout7f0d0010 = 0x7f0d0010;
    public static int layout7f0d0011 = 0x7f0d0011;
    public static int layout7f0d0012 = 0x7f0d0012;
    public static int layout7f0d0013 = 0x7f0d0013;
    public static int layout7f0d0015 = 0x7f0d0015;
    public static int layout7f0d0016 = 0x7f0d0016;
    public static int layout7f0d0017 = 0x7f0d0017;
    public static int layout7f0d0018 = 0x7f0d0018;
    public static int layout7f0d0019 = 0x7f0d0019;
    public static int layout7f0d00f9 = 0x7f0d00f9;

}
