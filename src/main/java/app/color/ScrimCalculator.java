/*
 * Tints a color by elevation using values from the theme. The context constructor reads the
 * enabled flag, the blend, overlay and scrim colors, and the screen density, then hands them to
 * the value constructor. scrimIfEnabled changes a color only when scrimming is enabled and the
 * color's opaque form equals the scrim color. applyScrim tints toward the blend color by the
 * fraction from computeScrimAlpha, adds the faint overlay, and puts back the input alpha.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import app.graphics.ColorMath;
import app.resource.AttrRes;
import app.theme.ThemeBoolReader;

/**
 * Material scrim color math: alpha grows logarithmically with elevation.
 * Reads the theme's scrim attrs and applies them to a color.
 */
public class ScrimCalculator {

    /**
     * 255 * 0.02 = 5.1, which rounds to 5 out of 255.
     */
    private static final int OVERLAY_ALPHA = (int) Math.round(255 * 0.02);

    private final boolean enabled;
    private final int blendColor;
    private final int overlayColor;
    private final int scrimColor;
    private final float density;

    public ScrimCalculator(Context context) {
        this(
                ThemeBoolReader.read(context, AttrRes.scrimEnabled, false),
                ColorMath.readAttrColor(context, AttrRes.scrimBlend, 0),
                ColorMath.readAttrColor(context, AttrRes.scrimOverlay, 0),
                ColorMath.readAttrColor(context, AttrRes.scrimColor, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ScrimCalculator(boolean enabled, int blendColor, int overlayColor, int scrimColor, float density) {
        this.enabled = enabled;
        this.blendColor = blendColor;
        this.overlayColor = overlayColor;
        this.scrimColor = scrimColor;
        this.density = density;
    }

    private boolean matchesScrimColor(int color) {
        // Alpha is ignored in the comparison, so a half-transparent scrim color still matches.
        return ColorUtils.setAlphaComponent(color, 255) == scrimColor;
    }

    /**
     * Scrim alpha as a fraction in [0, 1] for a given elevation.
     * Logarithmic: alpha = min(opacityFactor * ln(1 + elevation/density) + ambientFactor, 100%)
     */
    public float computeScrimAlpha(float elevation) {
        // Zero or negative elevation, or a density of zero or less, gives no scrim.
        if (density <= 0f || elevation <= 0f) return 0f;

        float ambientFactor = 2.0f;
        float opacityFactor = 4.5f;
        // For example, elevation 4 at density 2 gives ln(1 + 2) = 1.0986, times 4.5 = 4.944, plus
        // 2 = 6.944, divided by 100 = 0.069; the cap of 1 needs ln1p above about 21.8.
        float scrim = ((float) Math.log1p(elevation / density) * opacityFactor + ambientFactor) / 100f;
        return Math.min(scrim, 1f);
    }

    public int applyScrim(int color, float elevation) {
        float scrim = computeScrimAlpha(elevation);
        final int alpha = Color.alpha(color);
        // Tinting works on the opaque color; the original alpha is put back on the last line.
        final int base = ColorUtils.setAlphaComponent(color, 255);
        int scrimmed = ColorMath.tint(base, blendColor, scrim);

        // An overlay color of 0, or a scrim of 0, skips the overlay step.
        if (scrim > 0 && overlayColor != 0) {
            scrimmed = ColorMath.blend(scrimmed, ColorUtils.setAlphaComponent(overlayColor, OVERLAY_ALPHA));
        }
        return ColorUtils.setAlphaComponent(scrimmed, alpha);
    }

    public int scrimIfEnabled(int color, float elevation) {
        return (enabled && matchesScrimColor(color))
                ? applyScrim(color, elevation)
                : color;
    }

    /** Shortcut: scrim a plain scrim-colored surface at the given elevation. */
    public int scrimDefault(float elevation) {
        return scrimIfEnabled(scrimColor, elevation);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
