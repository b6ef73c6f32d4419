/*
 * Puts one SDK_INT comparison behind a static method; the private constructor means the class is
 * never instantiated.
 */
package app.platform;

import android.os.Build;

/** Platform version checks. */
public final class VersionUtil {
    private VersionUtil() {
    }

    /** Whether the device runs Android 8.0 (API 26) or later. */
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
