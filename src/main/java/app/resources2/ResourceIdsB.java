/*
 * Holds five hex-named mutable int ids and one final copy of R.menu.menu_home, all read
 * statically.
 */
package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

// 리소스 아이디 모음 (이름은 아이디의 16진수 값)
public abstract class ResourceIdsB {
    /**
     * 0x7f0f0000 equals 2131689472.
     */
    public static int id7f0f0000 = 2131689472;
    public static int id7f0f0001 = 2131689473;
    public static int id7f0f0002 = 2131689474;
    public static int id7f0f0003 = 2131689475;
    public static int id7f0f0004 = 2131689476;
    public static final int menu_home = R.menu.menu_home;
}
