// Stand-in for the colour-picker library's colour-selected listener (not served on Maven Central).
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
