/*
 * Keeps a flat set of int ids as public static fields, each named by the hex digits of its value,
 * plus three final fields that copy layout ids from the app's generated R class. The class is
 * abstract and holds only static members, so callers read fields directly as ResourceIdsA.name
 * without making an instance. The hex-named fields are not final, so any code may reassign them,
 * and every later reader sees the new value.
 */
package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

// 리소스 아이디 모음 (이름은 아이디의 16진수 값)
public abstract class ResourceIdsA {
    /**
     * Worked example of the naming rule: 0x7f0d0000 is 2131558400, and adding 0x1d (29) gives
     * 2131558429. Changing a value without renaming its field breaks this match.
     */
    public static int id7f0d001d = 2131558429;
    public static int id7f0d001e = 2131558430;
    public static int id7f0d001f = 2131558431;
    public static int id7f0d0020 = 2131558432;
    public static int id7f0d0021 = 2131558433;
    public static int id7f0d0022 = 2131558434;
    public static int id7f0d0025 = 2131558437;
    public static int id7f0d0026 = 2131558438;
    public static int id7f0d0027 = 2131558439;
    public static int id7f0d0028 = 2131558440;
    public static int id7f0d0029 = 2131558441;
    public static int id7f0d002a = 2131558442;
    public static int id7f0d002b = 2131558443;
    public static int id7f0d002c = 2131558444;
    public static int id7f0d002e = 2131558446;
    public static int id7f0d002f = 2131558447;
    public static int id7f0d0030 = 2131558448;
    public static int id7f0d0031 = 2131558449;
    public static int id7f0d0032 = 2131558450;
    public static int id7f0d0033 = 2131558451;
    public static int id7f0d0034 = 2131558452;
    public static int id7f0d0036 = 2131558454;
    public static int id7f0d0037 = 2131558455;
    public static int id7f0d0038 = 2131558456;
    public static int id7f0d0039 = 2131558457;
    public static int id7f0d003a = 2131558458;
    
    /**
     * Same rule: 2131558400 plus 0x3b (59) gives 2131558459.
     */
    public static int id7f0d003b = 2131558459;
    public static int id7f0d003d = 2131558461;
    public static int id7f0d003e = 2131558462;
    public static int id7f0d003f = 2131558463;
    public static int id7f0d0040 = 2131558464;
    public static int id7f0d0041 = 2131558465;
    public static int id7f0d0042 = 2131558466;
    public static int id7f0d0043 = 2131558467;
    public static int id7f0d0044 = 2131558468;
    public static int id7f0d0045 = 2131558469;
    public static int id7f0d0046 = 2131558470;
    public static int id7f0d0047 = 2131558471;
    public static int id7f0d0048 = 2131558472;
    public static int id7f0d0049 = 2131558473;
    public static int id7f0d004b = 2131558475;
    public static int id7f0d004c = 2131558476;
    public static int id7f0d004e = 2131558478;
    public static int id7f0d004f = 2131558479;
    public static int id7f0d0050 = 2131558480;
    public static int id7f0d0051 = 2131558481;
    public static int id7f0d0052 = 2131558482;
    public static int id7f0d0053 = 2131558483;
    public static int id7f0d0054 = 2131558484;
    public static int id7f0d0055 = 2131558485;
    public static int id7f0d0056 = 2131558486;
    public static int id7f0d0057 = 2131558487;
    
    /**
     * Because these fields are not final, javac treats them as ordinary variables. They cannot
     * serve as switch case labels, and each use reads the field at run time instead of inlining
     * the number.
     */
    public static int id7f0d005b = 2131558491;
    public static int id7f0d005c = 2131558492;
    public static int id7f0d005d = 2131558493;
    public static int id7f0d005e = 2131558494;
    public static int id7f0d005f = 2131558495;
    public static int id7f0d0060 = 2131558496;
    public static int id7f0d0061 = 2131558497;
    public static int id7f0d0062 = 2131558498;
    public static int id7f0d0063 = 2131558499;
    public static int id7f0d0064 = 2131558500;
    public static int id7f0d0065 = 2131558501;
    public static int id7f0d0066 = 2131558502;
    public static int id7f0d0067 = 2131558503;
    public static int id7f0d0068 = 2131558504;
    public static int id7f0d0069 = 2131558505;
    public static int id7f0d006a = 2131558506;
    public static int id7f0d006b = 2131558507;
    public static int id7f0d006c = 2131558508;
    public static int id7f0d006d = 2131558509;
    public static int id7f0d006e = 2131558510;
    public static int id7f0d006f = 2131558511;
    public static int id7f0d0070 = 2131558512;
    public static int id7f0d0071 = 2131558513;
    public static int id7f0d0072 = 2131558514;
    /**
     * Names need not step by one. 0x8f is 143, so this value is 2131558543.
     */
    public static int id7f0d008f = 2131558543;
    public static int id7f0d0092 = 2131558546;
    
    public static int id7f0d0096 = 2131558550;
    /**
     * 0xcc is 204, so 2131558400 plus 204 gives 2131558604.
     */
    public static int id7f0d00cc = 2131558604;
    public static int id7f0d00cd = 2131558605;
    public static int id7f0d00ce = 2131558606;
    public static int id7f0d00d0 = 2131558608;
    public static int id7f0d00d1 = 2131558609;
    public static int id7f0d00d2 = 2131558610;
    public static int id7f0d00d4 = 2131558612;
    public static int id7f0d00fc = 2131558652;
    public static int id7f0d00fd = 2131558653;
    public static int id7f0d00fe = 2131558654;
    public static int id7f0d00ff = 2131558655;
    /**
     * Here the low part grows to three hex digits: 0x100 is 256, which gives 2131558656.
     */
    public static int id7f0d0100 = 2131558656;
    public static int id7f0d0103 = 2131558659;
    public static int id7f0d0104 = 2131558660;
    public static int id7f0d0105 = 2131558661;
    public static int id7f0d0106 = 2131558662;
    public static int id7f0d0107 = 2131558663;
    public static int id7f0d0108 = 2131558664;
    public static int id7f0d0109 = 2131558665;
    public static int id7f0d010a = 2131558666;
    public static int id7f0d010b = 2131558667;
    public static int id7f0d010c = 2131558668;
    /**
     * 0x111 is 273, so the value is 2131558673.
     */
    public static int id7f0d0111 = 2131558673;
    public static int id7f0d0112 = 2131558674;
    /**
     * Unlike the hex-named fields, this one is final, so it cannot be reassigned after class
     * initialisation. It carries R.layout.fragment_home under a short name.
     */
    public static final int fragment_home = R.layout.fragment_home;
    /**
     * The fully qualified R reference names the same R class that is imported above, so it
     * resolves exactly as the short R.layout form would.
     */
    public static final int activity_video = org.lorvomex.bibliavariasversiones.R.layout.activity_video;
    public static final int activity_versiculos_todos_los_dias = org.lorvomex.bibliavariasversiones.R.layout.activity_versiculos_todos_los_dias;
}
