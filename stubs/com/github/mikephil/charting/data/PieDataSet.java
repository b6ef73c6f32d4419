/*
 * Stand-in for MPAndroidChart (v2 API; not served from Maven Central): a plain pie chart that draws the slices of
 * its data, with only the members the app calls.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<Entry> entries;
    private int[] colors = {0xFF888888};

    /**
     * The label is dropped here; MPAndroidChart keeps it for the legend.
     */
    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public int getColor(int i) {
        return colors[i % colors.length];
    }
}
