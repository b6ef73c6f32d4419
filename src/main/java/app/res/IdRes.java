/*
 * Holds view id resources as public static int fields named after their own hexadecimal values,
 * all sharing the 0x7f0a prefix. Being non-final, the fields are not compile-time constants. They
 * cannot be switch case labels, and reassigning one at run time changes what every later lookup
 * gets. The entries form two ascending groups.
 */
package app.res;

public abstract class IdRes {

    /**
     * This group ascends from 0x7f0a02a7 to 0x7f0a033c.
     */
    public static int id7f0a02a7 = 0x7f0a02a7;
    public static int id7f0a02a8 = 0x7f0a02a8;
    public static int id7f0a02af = 0x7f0a02af;
    public static int id7f0a02b0 = 0x7f0a02b0;
    public static int id7f0a02b1 = 0x7f0a02b1;
    public static int id7f0a02b2 = 0x7f0a02b2;
    public static int id7f0a02b3 = 0x7f0a02b3;
    public static int id7f0a02b4 = 0x7f0a02b4;
    public static int id7f0a02b5 = 0x7f0a02b5;
    public static int id7f0a02b6 = 0x7f0a02b6;
    public static int id7f0a02ca = 0x7f0a02ca;
    public static int id7f0a02db = 0x7f0a02db;
    public static int id7f0a02e1 = 0x7f0a02e1;
    public static int id7f0a02f2 = 0x7f0a02f2;
    public static int id7f0a02f3 = 0x7f0a02f3;
    public static int id7f0a0319 = 0x7f0a0319;
    public static int id7f0a031a = 0x7f0a031a;
    public static int id7f0a0330 = 0x7f0a0330;
    public static int id7f0a0331 = 0x7f0a0331;
    public static int id7f0a0332 = 0x7f0a0332;
    public static int id7f0a033c = 0x7f0a033c;

    /**
     * The second group ascends from 0x7f0a007b to 0x7f0a02a6, which is one below the first group's
     * lowest value, 0x7f0a02a7.
     */
    public static int id7f0a007b = 0x7f0a007b;
    public static int id7f0a007c = 0x7f0a007c;
    public static int id7f0a007d = 0x7f0a007d;
    public static int id7f0a0080 = 0x7f0a0080;
    public static int id7f0a0081 = 0x7f0a0081;
    public static int id7f0a0085 = 0x7f0a0085;
    public static int id7f0a0089 = 0x7f0a0089;
    public static int id7f0a008b = 0x7f0a008b;
    public static int id7f0a008c = 0x7f0a008c;
    public static int id7f0a0095 = 0x7f0a0095;
    public static int id7f0a00ad = 0x7f0a00ad;
    public static int id7f0a00ef = 0x7f0a00ef;
    public static int id7f0a011e = 0x7f0a011e;
    public static int id7f0a011f = 0x7f0a011f;
    public static int id7f0a0129 = 0x7f0a0129;
    public static int id7f0a012a = 0x7f0a012a;
    public static int id7f0a0130 = 0x7f0a0130;
    public static int id7f0a0131 = 0x7f0a0131;
    public static int id7f0a014f = 0x7f0a014f;
    public static int id7f0a015d = 0x7f0a015d;
    public static int id7f0a0184 = 0x7f0a0184;
    public static int id7f0a0194 = 0x7f0a0194;
    public static int id7f0a019c = 0x7f0a019c;
    public static int id7f0a01be = 0x7f0a01be;
    public static int id7f0a0255 = 0x7f0a0255;
    public static int id7f0a02a6 = 0x7f0a02a6;

}
