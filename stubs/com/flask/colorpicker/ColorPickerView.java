// Stand-in for the colour-picker library's wheel view (not served on Maven Central): a ring of `density`
// colour swatches around the hue circle; a tap picks one and tells the listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorChangedListener> changeListeners = new ArrayList<>();
    private final List<OnColorSelectedListener> selectListeners = new ArrayList<>();
    private WHEEL_TYPE type = WHEEL_TYPE.FLOWER;
    private int density = 12;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        setMinimumHeight((int) (260 * context.getResources().getDisplayMetrics().density));
    }

    public void setWheelType(WHEEL_TYPE type) {
        if (type != null) this.type = type;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(1, density);
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        changeListeners.add(listener);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        selectListeners.add(listener);
    }

    /** The colour of swatch i: hues evenly around the circle, full saturation. */
    public int colorAt(int i) {
        return Color.HSVToColor(new float[] {360f * i / density, 1f, 1f});
    }

    private float swatchRadius() {
        float ring = Math.min(getWidth(), getHeight()) / 2f;
        return ring * (type == WHEEL_TYPE.FLOWER ? 0.2f : 0.14f);
    }

    /** Centre of swatch i as {x, y}. */
    private float[] centreOf(int i) {
        float ring = Math.min(getWidth(), getHeight()) / 2f - swatchRadius();
        double angle = 2 * Math.PI * i / density;
        return new float[] {getWidth() / 2f + (float) (ring * Math.cos(angle)),
                getHeight() / 2f + (float) (ring * Math.sin(angle))};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = swatchRadius();
        for (int i = 0; i < density; i++) {
            float[] c = centreOf(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorAt(i));
            canvas.drawCircle(c[0], c[1], r, paint);
            if (colorAt(i) == selectedColor) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(r / 4);
                paint.setColor(Color.DKGRAY);
                canvas.drawCircle(c[0], c[1], r, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selectedColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In this stub a swatch is picked only when the touch lifts, and both kinds of listener
        // are told then. The library tells change listeners while the finger goes down and moves,
        // and selection listeners on lift.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        float r = swatchRadius();
        for (int i = 0; i < density; i++) {
            float[] c = centreOf(i);
            if (Math.hypot(event.getX() - c[0], event.getY() - c[1]) <= r) {
                selectedColor = colorAt(i);
                invalidate();
                for (OnColorChangedListener l : changeListeners) l.onColorChanged(selectedColor);
                for (OnColorSelectedListener l : selectListeners) l.onColorSelected(selectedColor);
                performClick();
                break;
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
