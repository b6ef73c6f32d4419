/*
 * Shows short toasts and holds two small helpers, one for highlight colours and one for typed
 * text.
 */
package util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The colour with its alpha scaled by factor, so a highlight shows lighter over the page. */
    public static int adjustColor(int color, float factor) {
        // A factor within 0..1 keeps alpha in 0..255. For example, alpha 200 with factor 0.5 gives
        // 100, and the colour channels stay unchanged.
        int alpha = Math.round(android.graphics.Color.alpha(color) * factor);
        return android.graphics.Color.argb(alpha, android.graphics.Color.red(color),
                android.graphics.Color.green(color), android.graphics.Color.blue(color));
    }

    /** Typed text as it is stored: without the blanks and line breaks around it. */
    public static String clean(String text) {
        // text must not be null; trim also removes any other leading or trailing characters up to
        // U+0020.
        return text.trim();
    }
}
