/*
 * Keeps one static test and no instances. The && short-circuits, so isInstantApp, which does not
 * exist below API 26, is only reached on API 26 or later.
 */
package app.permissions;

import android.content.Context;
import android.os.Build;

/** Whether this app runs as an instant app. */
public final class InstantAppCheck {
    private InstantAppCheck() {
    }

    /** Instant apps exist from API 26; before that the answer is false. */
    public static boolean check(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }
}
