/*
 * Holds fourteen resource ids as mutable static ints in ascending order, with gaps. For example,
 * mipmap7 to mipmap9 are the consecutive values 2131231076 to 2131231078, while mipmap1 to mipmap2
 * jump by 19.
 */
package app.resource;

/** Resource ids. */
public abstract class MipmapRes {

    public static int mipmap1 = 2131231003;

    public static int mipmap2 = 2131231022;

    public static int mipmap3 = 2131231045;

    public static int mipmap4 = 2131231050;

    public static int mipmap5 = 2131231065;

    public static int mipmap6 = 2131231067;

    public static int mipmap7 = 2131231076;

    public static int mipmap8 = 2131231077;

    public static int mipmap9 = 2131231078;

    public static int mipmap10 = 2131231087;

    public static int mipmap11 = 2131231088;

    public static int mipmap12 = 2131231090;

    public static int mipmap13 = 2131231096;

    public static int mipmap14 = 2131231113;
}
