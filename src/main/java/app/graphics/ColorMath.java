/*
 * Resolves theme colours and composites one colour over another using AndroidX colour utilities.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/** Colour helpers of app.color.ScrimCalculator. */
public final class ColorMath {
    private ColorMath() {
    }

    /** The colour the context's theme gives attr (a colour or a colour resource), or defaultColor. */
    public static int readAttrColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows attribute references to their final value, and an attr the
        // theme lacks returns defaultColor.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.resourceId != 0) {
            // A resource id is read as a colour, so attr must resolve to a colour or colour state
            // list resource.
            return ContextCompat.getColor(context, value.resourceId);
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return defaultColor;
    }

    /** overlay, its alpha scaled by alpha (0..1), laid over background. */
    public static int tint(int background, int overlay, float alpha) {
        // Example: an opaque overlay (alpha 255) at alpha 0.5 gets round(127.5) = 128.
        int overlayAlpha = Math.round(Color.alpha(overlay) * alpha);
        return blend(background, ColorUtils.setAlphaComponent(overlay, overlayAlpha));
    }

    /** overlay laid over background at overlay's own alpha. */
    public static int blend(int background, int overlay) {
        // compositeColors takes the foreground first, so overlay is drawn over background, and an
        // overlay alpha of 0 gives back background.
        return ColorUtils.compositeColors(overlay, background);
    }
}
