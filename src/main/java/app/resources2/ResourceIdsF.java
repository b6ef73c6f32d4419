package app.resources2;

// 리소스 아이디 모음 (이름은 아이디의 16진수 값)
public abstract class ResourceIdsF {
    /**
     * The base is 0x7f140000 = 2132017152. Adding 0x144 = 324 gives 2132017476.
     */
    public static int id7f140144 = 2132017476;
    public static int id7f1404a2 = 2132018338;
}
