// Stand-in for the colour-picker library's colour-changed listener (not served on Maven Central).
package colorevents;

public interface ColorChangeListener {
    void onColorChanged(int selectedColor);
}
