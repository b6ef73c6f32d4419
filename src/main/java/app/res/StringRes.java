/*
 * Holds string resource ids as literal values. It also has pickerTheme, which takes a style id
 * from the generated R class instead of a literal.
 */
package app.res;

import org.lorvomex.bibliavariasversiones.R;

public abstract class StringRes {

    public static int string7f1400df = 0x7f1400df;
    public static int string7f1401e3 = 0x7f1401e3;
    public static int string7f140241 = 0x7f140241;
    public static int string7f14024a = 0x7f14024a;
    public static int string7f14024d = 0x7f14024d;
    public static int string7f14024e = 0x7f14024e;

    public static int pickerTheme = R.style.pickerTheme;
}
