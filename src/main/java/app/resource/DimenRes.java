/*
 * Holds one hundred dimension resource ids as mutable public static ints, read directly from this
 * abstract class, which has no instances of its own. The values are neither sorted nor contiguous:
 * most neighbouring fields alternate between a lower and a higher number. Any lookup must
 * therefore go by field name, not by position or by arithmetic on the ids.
 */
package app.resource;

/** Dimension resource ids. */
public abstract class DimenRes {

    /**
     * Being non-final, this is not a constant expression, so it cannot label a switch case. Any
     * class may also reassign it, which changes what every later reader sees.
     */
    public static int dimen1 = 2131165443;

    public static int dimen2 = 2131165989;

    public static int dimen3 = 2131165458;

    public static int dimen4 = 2131165990;

    public static int dimen5 = 2131165493;

    public static int dimen6 = 2131166001;

    public static int dimen7 = 2131165495;

    public static int dimen8 = 2131166003;

    public static int dimen9 = 2131165497;

    public static int dimen10 = 2131166008;

    public static int dimen11 = 2131165498;

    public static int dimen12 = 2131166013;

    public static int dimen13 = 2131165589;

    public static int dimen14 = 2131166019;

    public static int dimen15 = 2131165702;

    public static int dimen16 = 2131166022;

    public static int dimen17 = 2131165703;

    public static int dimen18 = 2131166024;

    public static int dimen19 = 2131165721;

    public static int dimen20 = 2131166028;

    public static int dimen21 = 2131165723;

    public static int dimen22 = 2131166029;

    public static int dimen23 = 2131165732;

    public static int dimen24 = 2131166030;

    public static int dimen25 = 2131165733;

    public static int dimen26 = 2131166031;

    public static int dimen27 = 2131165736;

    public static int dimen28 = 2131166032;

    public static int dimen29 = 2131165739;

    public static int dimen30 = 2131166033;

    public static int dimen31 = 2131165830;

    public static int dimen32 = 2131166035;

    public static int dimen33 = 2131165831;

    public static int dimen34 = 2131166041;

    public static int dimen35 = 2131165832;

    public static int dimen36 = 2131166048;

    public static int dimen37 = 2131165838;

    public static int dimen38 = 2131166049;

    public static int dimen39 = 2131165841;

    public static int dimen40 = 2131166050;

    public static int dimen41 = 2131165846;

    public static int dimen42 = 2131166051;

    public static int dimen43 = 2131165847;

    public static int dimen44 = 2131166056;

    /**
     * dimen45 through dimen48 break the alternation: they hold the consecutive values 2131165848
     * to 2131165851.
     */
    public static int dimen45 = 2131165848;

    public static int dimen46 = 2131165849;

    public static int dimen47 = 2131165850;

    public static int dimen48 = 2131165851;

    /**
     * The low run restarts here at 2131165336, below dimen1's 2131165443, so the first field does
     * not hold the smallest value.
     */
    public static int dimen49 = 2131165336;

    public static int dimen50 = 2131165852;

    public static int dimen51 = 2131165337;

    public static int dimen52 = 2131165853;

    public static int dimen53 = 2131165338;

    public static int dimen54 = 2131165854;

    public static int dimen55 = 2131165343;

    public static int dimen56 = 2131165855;

    public static int dimen57 = 2131165344;

    public static int dimen58 = 2131165859;

    public static int dimen59 = 2131165346;

    public static int dimen60 = 2131165860;

    public static int dimen61 = 2131165347;

    public static int dimen62 = 2131165869;

    public static int dimen63 = 2131165351;

    public static int dimen64 = 2131165870;

    public static int dimen65 = 2131165355;

    public static int dimen66 = 2131165872;

    public static int dimen67 = 2131165356;

    public static int dimen68 = 2131165877;

    public static int dimen69 = 2131165361;

    public static int dimen70 = 2131165878;

    public static int dimen71 = 2131165367;

    public static int dimen72 = 2131165910;

    public static int dimen73 = 2131165376;

    public static int dimen74 = 2131165911;

    public static int dimen75 = 2131165377;

    public static int dimen76 = 2131165913;

    public static int dimen77 = 2131165380;

    public static int dimen78 = 2131165917;

    public static int dimen79 = 2131165382;

    public static int dimen80 = 2131165918;

    public static int dimen81 = 2131165383;

    public static int dimen82 = 2131165919;

    public static int dimen83 = 2131165428;

    public static int dimen84 = 2131165931;

    public static int dimen85 = 2131165429;

    public static int dimen86 = 2131165932;

    public static int dimen87 = 2131165430;

    public static int dimen88 = 2131165933;

    public static int dimen89 = 2131165431;

    public static int dimen90 = 2131165934;

    public static int dimen91 = 2131165432;

    public static int dimen92 = 2131165935;

    public static int dimen93 = 2131165433;

    public static int dimen94 = 2131165957;

    public static int dimen95 = 2131165434;

    public static int dimen96 = 2131165959;

    public static int dimen97 = 2131165437;

    public static int dimen98 = 2131165977;

    public static int dimen99 = 2131165441;

    /**
     * This is the last field but not the largest value: dimen100 is 2131165988, while dimen44
     * holds the class maximum of 2131166056.
     */
    public static int dimen100 = 2131165988;
}
