/*
 * Holds attribute resource ids as public static int fields, each named after its own hexadecimal
 * value, and every value shares the 0x7f04 prefix. The fields are not final, so Java does not
 * treat them as compile-time constants. That means they cannot serve as switch case labels, and
 * any reassignment at run time is seen by every later reader. The entries form two groups, each in
 * ascending order.
 */
package app.res;

public abstract class AttrRes {

    /**
     * This group runs upward from 0x7f040182 to 0x7f0404d2, so all of it lies above the second
     * group.
     */
    public static int attr7f040182 = 0x7f040182;
    public static int attr7f04019c = 0x7f04019c;
    public static int attr7f0401a0 = 0x7f0401a0;
    public static int attr7f0401a8 = 0x7f0401a8;
    public static int attr7f040246 = 0x7f040246;
    public static int attr7f0402d6 = 0x7f0402d6;
    public static int attr7f0402d7 = 0x7f0402d7;
    public static int attr7f04038d = 0x7f04038d;
    public static int attr7f0403c1 = 0x7f0403c1;
    public static int attr7f0403c3 = 0x7f0403c3;
    public static int attr7f0403d9 = 0x7f0403d9;
    public static int attr7f0403de = 0x7f0403de;
    public static int attr7f040415 = 0x7f040415;
    public static int attr7f04044a = 0x7f04044a;
    public static int attr7f040497 = 0x7f040497;
    public static int attr7f0404d1 = 0x7f0404d1;
    public static int attr7f0404d2 = 0x7f0404d2;

    /**
     * The second group ascends from 0x7f040003 to 0x7f04012a, and its values are lower than every
     * entry in the first group.
     */
    public static int attr7f040003 = 0x7f040003;
    public static int attr7f040004 = 0x7f040004;
    public static int attr7f040006 = 0x7f040006;
    public static int attr7f040007 = 0x7f040007;
    public static int attr7f040008 = 0x7f040008;
    public static int attr7f04000a = 0x7f04000a;
    public static int attr7f04000b = 0x7f04000b;
    public static int attr7f04000d = 0x7f04000d;
    public static int attr7f040019 = 0x7f040019;
    public static int attr7f04001d = 0x7f04001d;
    public static int attr7f040020 = 0x7f040020;
    public static int attr7f040021 = 0x7f040021;
    public static int attr7f04002f = 0x7f04002f;
    public static int attr7f040030 = 0x7f040030;
    public static int attr7f040031 = 0x7f040031;
    public static int attr7f040049 = 0x7f040049;
    public static int attr7f0400a2 = 0x7f0400a2;
    public static int attr7f0400b5 = 0x7f0400b5;
    public static int attr7f0400c0 = 0x7f0400c0;
    public static int attr7f0400f2 = 0x7f0400f2;
    public static int attr7f0400f4 = 0x7f0400f4;
    public static int attr7f0400f6 = 0x7f0400f6;
    public static int attr7f0400f7 = 0x7f0400f7;
    public static int attr7f0400f8 = 0x7f0400f8;
    public static int attr7f040112 = 0x7f040112;
    public static int attr7f04012a = 0x7f04012a;

}
