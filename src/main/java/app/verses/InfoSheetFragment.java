/*
 * Shows a bottom sheet with an information title and text, sized and colored from the user's
 * AppSettings.
 */
package app.verses;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.resources2.ViewIds;
import resources.LayoutIds;
import resources.StringIds;
import app.resources2.AppSettings;

public class InfoSheetFragment extends BottomSheetDialogFragment {

    AppSettings settings;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.info_sheet, null);
        // The sheet's parent container is made transparent, so only the inflated layout's own
        // background shows.
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        String textString = getString(StringIds.info_text);
        TextView titleText = contentView.findViewById(ViewIds.info_title);
        titleText.setText(StringIds.info_title);
        // settings is created in onCreate, which must run before setupDialog reads it. The title
        // uses the title size, a bold italic style and the title color, while the body uses the
        // normal text size.
        titleText.setTextSize(settings.getTitleTextSize());
        titleText.setTypeface(null, Typeface.BOLD_ITALIC);
        titleText.setTextColor(settings.getTitleColor());

        TextView textView = contentView.findViewById(ViewIds.info_text);
        textView.setText(textString);
        textView.setTextSize(settings.getTextSize());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new AppSettings(getContext());
    }

}
