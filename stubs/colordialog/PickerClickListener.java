// Stand-in for the colour-picker library's dialog button listener (not served on Maven Central).
package colordialog;

import android.content.DialogInterface;

public interface PickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
