/*
 * Stand-in for MPAndroidChart (v2 API; not served from Maven Central): a plain pie chart that draws the slices of
 * its data, with only the members the app calls.
 */
package com.github.mikephil.charting.utils;

/** Ready-made slice colour palettes. */
public class ColorTemplate {
    public static final int[] JOYFUL_COLORS = {0xFF43A047, 0xFFE53935, 0xFFFFB300, 0xFF1E88E5, 0xFF8E24AA};
}
