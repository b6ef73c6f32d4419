/*
 * Stand-in for MPAndroidChart (v2 API; not served from Maven Central): a plain pie chart that draws the slices of
 * its data, with only the members the app calls.
 */
package com.github.mikephil.charting.data;

/** One value of a data set; xIndex is its label's place in the chart data's x values. */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
