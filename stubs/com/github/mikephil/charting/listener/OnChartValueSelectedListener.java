/*
 * Stand-in for MPAndroidChart (v2 API; not served from Maven Central): a plain pie chart that draws the slices of
 * its data, with only the members the app calls.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
