// Stand-in for the colour-picker library's dialog builder (not served on Maven Central): an alert dialog
// around a ColorPickerView, whose OK button reports the chosen colour.
package colordialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import colorevents.ColorChangeListener;
import colorevents.ColorSelectListener;

public class ColorDialogBuilder {

    private final AlertDialog.Builder builder;
    private final ColorPickerView pickerView;

    private ColorDialogBuilder(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
        pickerView = new ColorPickerView(context);
        builder.setView(pickerView);
    }

    public static ColorDialogBuilder with(Context context, int theme) {
        return new ColorDialogBuilder(context, theme);
    }

    public ColorDialogBuilder initialColor(int color) {
        pickerView.setSelectedColor(color);
        return this;
    }

    public ColorDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        pickerView.setWheelType(type);
        return this;
    }

    public ColorDialogBuilder density(int density) {
        pickerView.setDensity(density);
        return this;
    }

    public ColorDialogBuilder setOnColorChangedListener(ColorChangeListener listener) {
        pickerView.addOnColorChangedListener(listener);
        return this;
    }

    public ColorDialogBuilder setOnColorSelectedListener(ColorSelectListener listener) {
        pickerView.addOnColorSelectedListener(listener);
        return this;
    }

    public ColorDialogBuilder setPositiveButton(int text, final PickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> {
            int color = pickerView.getSelectedColor();
            listener.onClick(dialog, color, new Integer[] {color});
        });
        return this;
    }

    public ColorDialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** This stand-in has no sliders; the call is accepted. */
    public ColorDialogBuilder showSlider(boolean show) {
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }
}
