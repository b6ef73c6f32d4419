/*
 * Immutable pair of a label and an icon; the private constructor makes of() the only way to build
 * one, and null values pass through unchecked.
 */
package app.util;

import android.graphics.drawable.Drawable;

/** An application's label and icon, as PackageQuery looks them up. */
public final class AppLabelIcon {
    public final CharSequence label;
    public final Drawable icon;

    private AppLabelIcon(CharSequence label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }

    public static AppLabelIcon of(CharSequence label, Drawable icon) {
        return new AppLabelIcon(label, icon);
    }
}
