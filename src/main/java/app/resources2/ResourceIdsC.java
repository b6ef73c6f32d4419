package app.resources2;

// 리소스 아이디 모음 (이름은 아이디의 16진수 값)
public abstract class ResourceIdsC {
    /**
     * The entry is zero, so the value equals the type base 0x7f100000.
     */
    public static int id7f100000 = 2131755008;
}
