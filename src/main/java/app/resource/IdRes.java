/*
 * Holds seventy-one view id resource ids as mutable public static ints on an abstract class that
 * cannot be instantiated directly. The numbers are unsorted and have gaps, so code must refer to
 * ids by field name and cannot derive one id from another.
 */
package app.resource;

/** View id resource ids. */
public abstract class IdRes {

    /**
     * Not final, so a switch over view ids cannot use IdRes fields as case labels. If/else
     * comparisons against the current field value work instead, and they also pick up any
     * reassignment.
     */
    public static int id1 = 2131362304;

    public static int id2 = 2131362305;

    public static int id3 = 2131362306;

    public static int id4 = 2131362309;

    public static int id5 = 2131362310;

    public static int id6 = 2131362311;

    public static int id7 = 2131362312;

    public static int id8 = 2131362316;

    public static int id9 = 2131362318;

    public static int id10 = 2131362322;

    public static int id11 = 2131362327;

    public static int id12 = 2131362328;

    public static int id13 = 2131362329;

    public static int id14 = 2131362330;

    public static int id15 = 2131362331;

    public static int id16 = 2131362332;

    public static int id17 = 2131362364;

    public static int id18 = 2131362365;

    public static int id19 = 2131362366;

    public static int id20 = 2131362367;

    public static int id21 = 2131362368;

    public static int id22 = 2131362369;

    public static int id23 = 2131362370;

    public static int id24 = 2131362371;

    public static int id25 = 2131362372;

    public static int id26 = 2131362373;

    /**
     * From here the values alternate between a lower and a higher run; for example, id27 is
     * 2131362037 while id26 is 2131362373.
     */
    public static int id27 = 2131362037;

    public static int id28 = 2131362374;

    public static int id29 = 2131362054;

    public static int id30 = 2131362375;

    public static int id31 = 2131362056;

    public static int id32 = 2131362376;

    public static int id33 = 2131362075;

    public static int id34 = 2131362377;

    public static int id35 = 2131362083;

    public static int id36 = 2131362458;

    public static int id37 = 2131362099;

    public static int id38 = 2131362501;

    public static int id39 = 2131362101;

    public static int id40 = 2131362517;

    public static int id41 = 2131362102;

    public static int id42 = 2131362518;

    public static int id43 = 2131362170;

    public static int id44 = 2131362593;

    public static int id45 = 2131362212;

    public static int id46 = 2131362594;

    public static int id47 = 2131362261;

    public static int id48 = 2131362597;

    public static int id49 = 2131362262;

    public static int id50 = 2131362598;

    public static int id51 = 2131362263;

    public static int id52 = 2131362599;

    public static int id53 = 2131362266;

    public static int id54 = 2131362600;

    public static int id55 = 2131362268;

    public static int id56 = 2131362601;

    public static int id57 = 2131362269;

    public static int id58 = 2131362602;

    public static int id59 = 2131362271;

    public static int id60 = 2131362622;

    public static int id61 = 2131362278;

    public static int id62 = 2131362640;

    public static int id63 = 2131362289;

    public static int id64 = 2131362661;

    public static int id65 = 2131362291;

    public static int id66 = 2131362292;

    public static int id67 = 2131362293;

    public static int id68 = 2131362294;

    /**
     * id69 to id71 hold 2131362301 to 2131362303, and id1 follows at 2131362304, so these last
     * three fields and the first form one unbroken run.
     */
    public static int id69 = 2131362301;

    public static int id70 = 2131362302;

    public static int id71 = 2131362303;
}
