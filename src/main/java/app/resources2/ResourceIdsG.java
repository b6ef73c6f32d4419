package app.resources2;

// 리소스 아이디 모음 (이름은 아이디의 16진수 값)
public abstract class ResourceIdsG {
    /**
     * The base is 0x7f010000 = 2130771968. Adding 0x0e = 14 gives 2130771982.
     */
    public static int id7f01000e = 2130771982;
    public static int id7f01000f = 2130771983;
    public static int id7f010034 = 2130772020;
    public static int id7f010035 = 2130772021;
    public static int id7f010037 = 2130772023;
    public static int id7f010038 = 2130772024;
}
