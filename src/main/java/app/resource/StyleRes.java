/*
 * Holds thirty-four resource ids as reassignable public static ints, read directly from this
 * abstract class. style1 to style8 hold the largest values, and style9 to style34 ascend from a
 * lower start, so numeric order differs from name order.
 */
package app.resource;

/** Resource ids. */
public abstract class StyleRes {

    /**
     * Because it is not final, this cannot serve as a switch case label or an annotation argument,
     * and its value can change at runtime.
     */
    public static int style1 = 2131951855;

    public static int style2 = 2131951862;

    public static int style3 = 2131951863;

    public static int style4 = 2131951864;

    public static int style5 = 2131951865;

    public static int style6 = 2131951866;

    public static int style7 = 2131951929;

    public static int style8 = 2131951959;

    /**
     * The value drops here to 2131951685 from style8's 2131951959. This starts the ascending run
     * that ends at style34's 2131951847.
     */
    public static int style9 = 2131951685;

    public static int style10 = 2131951686;

    public static int style11 = 2131951687;

    public static int style12 = 2131951688;

    public static int style13 = 2131951701;

    public static int style14 = 2131951702;

    public static int style15 = 2131951703;

    public static int style16 = 2131951705;

    public static int style17 = 2131951737;

    public static int style18 = 2131951740;

    public static int style19 = 2131951761;

    public static int style20 = 2131951767;

    public static int style21 = 2131951796;

    public static int style22 = 2131951797;

    public static int style23 = 2131951798;

    public static int style24 = 2131951815;

    public static int style25 = 2131951824;

    public static int style26 = 2131951825;

    public static int style27 = 2131951826;

    public static int style28 = 2131951827;

    public static int style29 = 2131951828;

    public static int style30 = 2131951829;

    public static int style31 = 2131951840;

    public static int style32 = 2131951841;

    public static int style33 = 2131951846;

    public static int style34 = 2131951847;
}
