/*
 * Asks the user to confirm removing the highlight stored as the current selection. onCreate reads
 * the verse ids and texts from settings. setupDialog then fills the title, the first verse text
 * and two buttons, sizing the text from the same settings. Cancel only closes the sheet; confirm
 * closes it, shows a message, deletes the highlight through the list fragment and scrolls that
 * list to the top.
 */
package app.verses.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.resources2.AppSettings;

import util.ToastUtil;

public class VerseInfoSheet extends BottomSheetDialogFragment {

    String[] verseTexts;
    int[] verseIds;
    AppSettings prefs;
    private Button cancelButton;
    private Button confirmButton;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.infoSheet, null);
        dialog.setContentView(contentView);

        View parent = (View) contentView.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT); // making parent view transparent

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        layoutParams.getBehavior();

        TextView titleView = contentView.findViewById(ViewIds.infoTitle);
        titleView.setText(StringIds.infoTitle);
        titleView.setTextSize(prefs.getTitleTextSize());
        titleView.setTypeface(null, Typeface.BOLD_ITALIC);

        TextView verseView = contentView.findViewById(ViewIds.infoVerse);
        // Only the first stored text is shown; an empty array fails here with
        // ArrayIndexOutOfBoundsException.
        verseView.setText(verseTexts[0]);
        verseView.setTextSize(prefs.getTextSize());

        cancelButton = contentView.findViewById(ViewIds.cancelButton);
        cancelButton.setText(StringIds.cancel);
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setTypeface(null, Typeface.BOLD);

        confirmButton = contentView.findViewById(ViewIds.confirmButton);
        confirmButton.setText(StringIds.confirm);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setTypeface(null, Typeface.BOLD);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ToastUtil.show(getContext(), getString(StringIds.confirmMessage));
                // verseIds[0] is the same first slot ToolsSheet uses as the highlight row id; the
                // call needs VerseListFragment to have set its static instance.
                VerseListFragment.getInstance().deleteHighlight(verseIds[0]);
                // Position 0 brings the list back to its first row. A first call to scrollToVerse
                // also starts the fragment's observation of highlight changes.
                VerseListFragment.getInstance().scrollToVerse(0);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new AppSettings(getContext());
        // Both arrays are read once, before setupDialog runs, so an open sheet does not see later
        // changes to the stored selection.
        verseIds = prefs.getVerseIds();
        verseTexts = prefs.getVerseTexts();
    }
}
