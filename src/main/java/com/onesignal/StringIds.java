/*
 * Holds nine int fields with fixed initial values, one per letter from a to i, which other code
 * reads directly.
 */
package com.onesignal;

/**
 * The OneSignal SDK's string resource ids. Public static and not final, so any code can reassign these values.
 */
public abstract class StringIds {
   public static int a = 2131951763;
   public static int b = 2131951764;
   public static int c = 2131951765;
   public static int d = 2131951766;
   public static int e = 2131951912;
   public static int f = 2131951913;
   public static int g = 2131951935;
   public static int h = 2131951936;
   public static int i = 2131951937;
}
