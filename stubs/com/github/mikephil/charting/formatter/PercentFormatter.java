/*
 * Stand-in for MPAndroidChart (v2 API; not served from Maven Central): a plain pie chart that draws the slices of
 * its data, with only the members the app calls.
 */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Writes a value as a percentage with one decimal. */
public class PercentFormatter {
    /**
     * No thousands grouping here, unlike MPAndroidChart's formatter.
     */
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }
}
