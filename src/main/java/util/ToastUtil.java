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

    /** Typed text as it is stored: without the blanks and line breaks around it. */
    public static String clean(String text) {
        return text.trim();
    }
}
