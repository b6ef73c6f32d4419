package app.resources2;

// 리소스 아이디 모음 (이름은 아이디의 16진수 값)
public abstract class ResourceIdsD {
    /**
     * The base is 0x7f120000 = 2131886080, plus 2. Entries 0 and 1 are absent.
     */
    public static int id7f120002 = 2131886082;
    public static int id7f120003 = 2131886083;
    public static int id7f120004 = 2131886084;
    public static int id7f120005 = 2131886085;
}
