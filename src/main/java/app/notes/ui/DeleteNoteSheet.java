/*
 * Shows a bottom sheet that asks whether to delete the note currently selected in the settings,
 * and deletes it when the user confirms. onCreate builds the repository and settings and reads the
 * saved selection into noteInfo. setupDialog runs after onCreate, when the dialog is built, so it
 * can use prefs and noteInfo. It inflates the layout, styles the title, body and buttons, and
 * wires cancel to a plain dismiss and confirm to a delete by the id at index 0.
 */
package app.notes.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.notes.NoteRepository;
import app.resources2.AppSettings;
import app.resources2.ColorRes;
import resources.LayoutIds;
import resources.StringIds;
import app.resources2.ViewIds;
import util.ToastUtil;

public class DeleteNoteSheet extends BottomSheetDialogFragment {

    private Button cancelButton;
    private Button confirmButton;
    String[] noteInfo;
    AppSettings prefs;
    NoteRepository notesDb;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(),
                LayoutIds.deleteNoteSheet, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent())
                .setBackgroundColor(Color.TRANSPARENT);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)((View) contentView.getParent()).getLayoutParams();
        layoutParams.getBehavior();

        TextView title = contentView.findViewById(ViewIds.sheetTitle);
        title.setText(StringIds.deleteNoteSheetTitle);
        title.setTextSize(prefs.getTitleSize());
        title.setTypeface(null, Typeface.BOLD_ITALIC);
        title.setTextColor(getResources().getColor(ColorRes.sheetTitleText));
        TextView body = contentView.findViewById(ViewIds.sheetBody);
        // The selection array is saved by the notes list as {id, ref, text}, so index 1 shows the
        // note's ref while index 0 is kept for the delete.
        body.setText(noteInfo[1]);
        body.setTextSize(prefs.getTextSize());

        cancelButton = contentView.findViewById(ViewIds.sheetCancelButton);
        cancelButton.setText(StringIds.cancel );
        cancelButton.setTextColor(Color.BLACK);
        cancelButton.setTypeface(null, Typeface.BOLD);

        confirmButton = contentView.findViewById(ViewIds.sheetConfirmButton);
        confirmButton.setText(StringIds.confirm);
        confirmButton.setTextColor(Color.BLACK);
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
                // The sheet is dismissed before the delete, so it closes whatever the outcome. The
                // id string must parse as an int or parseInt throws. A result of -1 ends the
                // handler with no toast, so the user sees no message when the delete fails.
                dismiss();
                final int result = notesDb.deleteById(Integer.parseInt(noteInfo[0]));
                if (result == -1)
                    return;
                ToastUtil.show(getContext(), getString(StringIds.noteDeleted));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notesDb = new NoteRepository(getContext());
        prefs = new AppSettings(getContext());
        // Read once per fragment creation; a selection saved after this point is not seen by this
        // sheet.
        noteInfo = prefs.getNoteSelection();
    }

}
