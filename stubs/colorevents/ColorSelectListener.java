// Stand-in for the colour-picker library's colour-selected listener (not served on Maven Central).
package colorevents;

public interface ColorSelectListener {
    void onColorSelected(int selectedColor);
}
