// Stand-in for the colour-picker library's colour-changed listener (not served on Maven Central).
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
