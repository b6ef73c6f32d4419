/*
 * Stand-in for MPAndroidChart (v2 API; not served from Maven Central): a plain pie chart that draws the slices of
 * its data, with only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;
import java.util.Locale;

/** Draws one slice per entry, sized by its share of the total, with its label and value, around a hole. */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private String description = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    /** No animation here: the chart is drawn at once. */
    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        // With no data only the description is drawn, unlike MPAndroidChart, which draws its
        // no-data text instead.
        if (data != null) {
            PieDataSet set = data.getDataSet();
            List<Entry> entries = set.getEntries();
            float total = 0;
            for (Entry e : entries) total += e.getVal();
            oval.set(cx - r, cy - r, cx + r, cy + r);
            float start = -90f;
            for (int i = 0; i < entries.size() && total > 0; i++) {
                Entry e = entries.get(i);
                float sweep = 360f * e.getVal() / total;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, start, sweep, true, paint);
                if (sweep > 0) {
                    double mid = Math.toRadians(start + sweep / 2);
                    float lr = drawHole ? r * (1 + holeRadius / 100f) / 2 : r * 0.6f;
                    float lx = cx + (float) (lr * Math.cos(mid)), ly = cy + (float) (lr * Math.sin(mid));
                    float value = usePercentValues ? 100f * e.getVal() / total : e.getVal();
                    String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(value)
                            : String.format(Locale.getDefault(), "%.1f", value);
                    paint.setColor(Color.WHITE);
                    canvas.drawText(data.getXVals().get(e.getXIndex()), lx, ly, paint);
                    canvas.drawText(text, lx, ly + paint.getTextSize(), paint);
                }
                start += sweep;
            }
            if (drawHole) {
                paint.setColor(0x66FFFFFF);
                canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
            }
        }
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - 4 * density, getHeight() - 4 * density, paint);
    }
}
