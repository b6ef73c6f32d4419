/*
 * Holds attribute resource ids as static int fields read directly through the class, which is
 * abstract and so cannot be constructed itself. The eighty-one numbered fields are non-final, so
 * any code can overwrite them and every later read sees the new value. The four scrim fields at
 * the end are final and take their values from another package's R.attr class when AttrRes is
 * first initialized. The numbered values are not sorted by field name, so no code may assume that
 * attrN is smaller than the field numbered after it.
 */
package app.resource;

/** Attribute resource ids. */
public abstract class AttrRes {

    /**
     * Because it is not final, this is not a compile-time constant, so it cannot label a switch
     * case or fill an annotation argument; compare it with if/else instead.
     */
    public static int attr1 = 2130969004;

    public static int attr2 = 2130969763;

    public static int attr3 = 2130969007;

    public static int attr4 = 2130969810;

    public static int attr5 = 2130969047;

    public static int attr6 = 2130969814;

    public static int attr7 = 2130969081;

    public static int attr8 = 2130969176;

    public static int attr9 = 2130969177;

    public static int attr10 = 2130969295;

    public static int attr11 = 2130969347;

    public static int attr12 = 2130969348;

    public static int attr13 = 2130969361;

    public static int attr14 = 2130969367;

    public static int attr15 = 2130969369;

    public static int attr16 = 2130969372;

    public static int attr17 = 2130969377;

    public static int attr18 = 2130969379;

    public static int attr19 = 2130969382;

    public static int attr20 = 2130969383;

    public static int attr21 = 2130969419;

    public static int attr22 = 2130969422;

    public static int attr23 = 2130969423;

    public static int attr24 = 2130969425;

    public static int attr25 = 2130969426;

    public static int attr26 = 2130969427;

    public static int attr27 = 2130969428;

    public static int attr28 = 2130969429;

    public static int attr29 = 2130969433;

    /**
     * Name order and value order diverge here: attr30 holds 2130968640, well below attr29's
     * 2130969433 and attr31's 2130969434. A search or range check that walks the fields by number
     * would therefore see unsorted ids.
     */
    public static int attr30 = 2130968640;

    public static int attr31 = 2130969434;

    public static int attr32 = 2130968649;

    public static int attr33 = 2130969435;

    public static int attr34 = 2130968674;

    public static int attr35 = 2130969437;

    public static int attr36 = 2130968707;

    public static int attr37 = 2130969438;

    public static int attr38 = 2130968709;

    public static int attr39 = 2130969440;

    public static int attr40 = 2130968710;

    public static int attr41 = 2130969441;

    public static int attr42 = 2130968711;

    public static int attr43 = 2130969456;

    public static int attr44 = 2130968712;

    public static int attr45 = 2130969457;

    public static int attr46 = 2130968757;

    public static int attr47 = 2130969461;

    public static int attr48 = 2130968772;

    public static int attr49 = 2130969537;

    public static int attr50 = 2130968787;

    public static int attr51 = 2130969609;

    public static int attr52 = 2130968791;

    public static int attr53 = 2130969611;

    public static int attr54 = 2130968816;

    public static int attr55 = 2130969638;

    public static int attr56 = 2130968822;

    public static int attr57 = 2130969639;

    public static int attr58 = 2130968823;

    public static int attr59 = 2130969640;

    public static int attr60 = 2130968825;

    public static int attr61 = 2130969641;

    public static int attr62 = 2130968827;

    public static int attr63 = 2130969642;

    public static int attr64 = 2130968841;

    public static int attr65 = 2130969643;

    public static int attr66 = 2130968843;

    public static int attr67 = 2130969644;

    public static int attr68 = 2130968850;

    public static int attr69 = 2130969645;

    public static int attr70 = 2130968857;

    public static int attr71 = 2130969674;

    public static int attr72 = 2130968864;

    public static int attr73 = 2130969704;

    public static int attr74 = 2130968866;

    public static int attr75 = 2130969718;

    public static int attr76 = 2130969000;

    public static int attr77 = 2130969736;

    public static int attr78 = 2130969002;

    public static int attr79 = 2130969749;

    public static int attr80 = 2130969003;

    /**
     * This is the last of the reassignable fields; unlike them, the scrim fields below cannot be
     * changed after class initialization.
     */
    public static int attr81 = 2130969760;
    /**
     * Final and copied from another class's field, so the value is fixed once AttrRes is
     * initialized. Later writes to the numbered fields leave it untouched.
     */
    public static final int scrimEnabled = org.lorvomex.bibliavariasversiones.R.attr.scrimEnabled;
    public static final int scrimBlend = org.lorvomex.bibliavariasversiones.R.attr.scrimBlend;
    public static final int scrimOverlay = org.lorvomex.bibliavariasversiones.R.attr.scrimOverlay;
    /**
     * The four scrim fields do not read one another, so their declaration order has no effect on
     * the values they receive.
     */
    public static final int scrimColor = org.lorvomex.bibliavariasversiones.R.attr.scrimColor;
}
