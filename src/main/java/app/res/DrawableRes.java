/*
 * Holds drawable resource ids as public static int fields named after their own hexadecimal
 * values, all sharing the 0x7f08 prefix. Because the fields are not final, they are not
 * compile-time constants. They cannot label switch cases, and a value assigned at run time
 * replaces the literal for every later reader. The entries fall into two ascending groups, and the
 * first group holds the higher values.
 */
package app.res;

public abstract class DrawableRes {

    /**
     * This group is nearly consecutive, running from 0x7f0800a4 through 0x7f0800b7 with only
     * 0x7f0800ae absent.
     */
    public static int drawable7f0800a4 = 0x7f0800a4;
    public static int drawable7f0800a5 = 0x7f0800a5;
    public static int drawable7f0800a6 = 0x7f0800a6;
    public static int drawable7f0800a7 = 0x7f0800a7;
    public static int drawable7f0800a8 = 0x7f0800a8;
    public static int drawable7f0800a9 = 0x7f0800a9;
    public static int drawable7f0800aa = 0x7f0800aa;
    public static int drawable7f0800ab = 0x7f0800ab;
    public static int drawable7f0800ac = 0x7f0800ac;
    public static int drawable7f0800ad = 0x7f0800ad;
    public static int drawable7f0800af = 0x7f0800af;
    public static int drawable7f0800b0 = 0x7f0800b0;
    public static int drawable7f0800b1 = 0x7f0800b1;
    public static int drawable7f0800b2 = 0x7f0800b2;
    public static int drawable7f0800b3 = 0x7f0800b3;
    public static int drawable7f0800b4 = 0x7f0800b4;
    public static int drawable7f0800b5 = 0x7f0800b5;
    public static int drawable7f0800b6 = 0x7f0800b6;
    public static int drawable7f0800b7 = 0x7f0800b7;

    /**
     * The second group ascends from 0x7f08006a to 0x7f08009e with gaps, and it stays below
     * 0x7f0800a4, where the first group starts.
     */
    public static int drawable7f08006a = 0x7f08006a;
    public static int drawable7f08006c = 0x7f08006c;
    public static int drawable7f08006d = 0x7f08006d;
    public static int drawable7f08006e = 0x7f08006e;
    public static int drawable7f080071 = 0x7f080071;
    public static int drawable7f080072 = 0x7f080072;
    public static int drawable7f080073 = 0x7f080073;
    public static int drawable7f080074 = 0x7f080074;
    public static int drawable7f080079 = 0x7f080079;
    public static int drawable7f08007a = 0x7f08007a;
    public static int drawable7f08007b = 0x7f08007b;
    public static int drawable7f08007d = 0x7f08007d;
    public static int drawable7f08007e = 0x7f08007e;
    public static int drawable7f08007f = 0x7f08007f;
    public static int drawable7f080082 = 0x7f080082;
    public static int drawable7f080084 = 0x7f080084;
    public static int drawable7f080085 = 0x7f080085;
    public static int drawable7f080087 = 0x7f080087;
    public static int drawable7f080088 = 0x7f080088;
    public static int drawable7f080089 = 0x7f080089;
    public static int drawable7f08008f = 0x7f08008f;
    public static int drawable7f08009a = 0x7f08009a;
    public static int drawable7f08009b = 0x7f08009b;
    public static int drawable7f08009c = 0x7f08009c;
    public static int drawable7f08009d = 0x7f08009d;
    public static int drawable7f08009e = 0x7f08009e;

}
