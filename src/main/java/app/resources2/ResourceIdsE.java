/*
 * Keeps hex-named public static int ids, each field named by the hex digits of its own value, plus
 * five final fields that copy string ids from the generated R class. Only static members exist, so
 * callers read them as ResourceIdsE.name without an instance. The hex-named fields are mutable, so
 * a reassignment anywhere changes what every later reader gets. The final copies are plain ints,
 * so turning one into text still needs a lookup such as Context.getString.
 */
package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

// 리소스 아이디 모음 (이름은 아이디의 16진수 값)
public abstract class ResourceIdsE {
    /**
     * Worked example: 0x7f130000 is 2131951616, and adding 0x1b (27) gives 2131951643. Keep the
     * name and the value in step when editing either one.
     */
    public static int id7f13001b = 2131951643;
    public static int id7f130020 = 2131951648;
    public static int id7f130021 = 2131951649;
    public static int id7f130024 = 2131951652;
    public static int id7f130026 = 2131951654;
    public static int id7f13002b = 2131951659;
    public static int id7f13002c = 2131951660;
    public static int id7f13002d = 2131951661;
    public static int id7f13002e = 2131951662;
    public static int id7f13002f = 2131951663;
    public static int id7f130030 = 2131951664;
    public static int id7f130032 = 2131951666;
    public static int id7f130034 = 2131951668;
    public static int id7f130035 = 2131951669;
    public static int id7f130036 = 2131951670;
    public static int id7f130037 = 2131951671;
    public static int id7f130038 = 2131951672;
    public static int id7f13003a = 2131951674;
    public static int id7f13003d = 2131951677;
    public static int id7f13003e = 2131951678;
    public static int id7f13003f = 2131951679;
    public static int id7f130040 = 2131951680;
    public static int id7f130041 = 2131951681;
    public static int id7f130042 = 2131951682;
    public static int id7f130043 = 2131951683;
    public static int id7f130053 = 2131951699;
    
    /**
     * 2131951616 plus 0x54 (84) gives 2131951700.
     */
    public static int id7f130054 = 2131951700;
    public static int id7f13006c = 2131951724;
    public static int id7f13006d = 2131951725;
    public static int id7f13006e = 2131951726;
    public static int id7f13006f = 2131951727;
    public static int id7f130072 = 2131951730;
    public static int id7f130074 = 2131951732;
    public static int id7f130075 = 2131951733;
    public static int id7f130076 = 2131951734;
    public static int id7f130077 = 2131951735;
    public static int id7f13007a = 2131951738;
    public static int id7f130084 = 2131951748;
    public static int id7f130085 = 2131951749;
    public static int id7f130089 = 2131951753;
    public static int id7f13008a = 2131951754;
    public static int id7f13008b = 2131951755;
    public static int id7f13008c = 2131951756;
    public static int id7f130092 = 2131951762;
    /**
     * 0xa7 is 167, so the value is 2131951783.
     */
    public static int id7f1300a7 = 2131951783;
    public static int id7f1300be = 2131951806;
    public static int id7f1300bf = 2131951807;
    public static int id7f1300c0 = 2131951808;
    public static int id7f1300c4 = 2131951812;
    public static int id7f1300c5 = 2131951813;
    public static int id7f1300c6 = 2131951814;
    /**
     * The low part reaches three hex digits here: 0x109 is 265, which gives 2131951881.
     */
    public static int id7f130109 = 2131951881;
    
    /**
     * 0x10f is 271, so 2131951616 plus 271 gives 2131951887.
     */
    public static int id7f13010f = 2131951887;
    public static int id7f130110 = 2131951888;
    public static int id7f130115 = 2131951893;
    public static int id7f130116 = 2131951894;
    public static int id7f130117 = 2131951895;
    public static int id7f130118 = 2131951896;
    public static int id7f130119 = 2131951897;
    public static int id7f13011b = 2131951899;
    public static int id7f13011c = 2131951900;
    public static int id7f13011d = 2131951901;
    public static int id7f13011e = 2131951902;
    public static int id7f130120 = 2131951904;
    public static int id7f130122 = 2131951906;
    public static int id7f130123 = 2131951907;
    public static int id7f130124 = 2131951908;
    public static int id7f130125 = 2131951909;
    public static int id7f130126 = 2131951910;
    public static int id7f130127 = 2131951911;
    public static int id7f130135 = 2131951925;
    public static int id7f130136 = 2131951926;
    public static int id7f130138 = 2131951928;
    public static int id7f13013e = 2131951934;
    public static int id7f130145 = 2131951941;
    public static int id7f130146 = 2131951942;
    public static int id7f13014e = 2131951950;
    public static int id7f130150 = 2131951952;

    /**
     * 0x154 is 340, which gives 2131951956.
     */
    public static int id7f130154 = 2131951956;
    public static int id7f130155 = 2131951957;
    public static int id7f130156 = 2131951958;
    public static int id7f130159 = 2131951961;
    public static int id7f13015c = 2131951964;
    public static int id7f13015d = 2131951965;
    public static int id7f13015e = 2131951966;
    public static int id7f13015f = 2131951967;
    public static int id7f130162 = 2131951970;
    public static int id7f130168 = 2131951976;
    public static int id7f130169 = 2131951977;
    public static int id7f13016a = 2131951978;
    public static int id7f13016b = 2131951979;
    public static int id7f13016f = 2131951983;
    public static int id7f130171 = 2131951985;
    public static int id7f130172 = 2131951986;
    public static int id7f130173 = 2131951987;
    public static int id7f130174 = 2131951988;
    public static int id7f130175 = 2131951989;
    public static int id7f130176 = 2131951990;
    public static int id7f130177 = 2131951991;
    public static int id7f130179 = 2131951993;
    public static int id7f13017a = 2131951994;
    public static int id7f13017b = 2131951995;
    public static int id7f13017c = 2131951996;
    public static int id7f13017d = 2131951997;
    
    /**
     * 0x180 is 384, so the value is 2131952000.
     */
    public static int id7f130180 = 2131952000;
    public static int id7f130181 = 2131952001;
    public static int id7f130182 = 2131952002;
    public static int id7f130183 = 2131952003;
    public static int id7f130184 = 2131952004;
    public static int id7f130187 = 2131952007;
    public static int id7f13018a = 2131952010;
    public static int id7f13018b = 2131952011;
    public static int id7f13018d = 2131952013;
    public static int id7f130191 = 2131952017;
    public static int id7f130192 = 2131952018;
    /**
     * The last hex-named field: 0x193 is 403, which gives 2131952019.
     */
    public static int id7f130193 = 2131952019;
    /**
     * Final, so it cannot be reassigned, unlike the fields above. It holds the id of
     * R.string.interstitial_ad_unit_id rather than the string itself, so the text must be resolved
     * through a Context or Resources.
     */
    public static final int interstitial_ad_unit_id = R.string.interstitial_ad_unit_id;
    /**
     * Same pattern: an int id for R.string.server_error, which callers must resolve to get the
     * text.
     */
    public static final int server_error = R.string.server_error;
    /**
     * An int id for R.string.no_connection, resolved the same way.
     */
    public static final int no_connection = R.string.no_connection;
    /**
     * An int id for R.string.no_saved_images, resolved the same way.
     */
    public static final int no_saved_images = R.string.no_saved_images;
    /**
     * Written with the fully qualified R class, which is the same class as the import, so it
     * resolves exactly as R.string.video_title would.
     */
    public static final int video_title = org.lorvomex.bibliavariasversiones.R.string.video_title;
}
