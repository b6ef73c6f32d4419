/*
 * Builds the note sheet from the selection that AppSettings holds, and offers two ways out. Both
 * buttons first dismiss the sheet, then either open NoteListActivity in edit mode or show the
 * delete sheet. No note data travels with either step, so the saved selection must still name the
 * note when the next screen reads it.
 */
package app.notes.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.resources2.AppSettings;
import app.resources2.ColorRes;
import app.resources2.ViewIds;
import resources.LayoutIds;
import resources.StringIds;

import org.dalmefen.versionesapp.garretor.Notes.NoteListActivity;

/**
 * The sheet of the note tapped in the notes list (saved as the selection in AppSettings: id, title, body): edit it in
 * NoteListActivity ("edit") or delete it through DeleteNoteSheet.
 */
public class NotesSheet extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.notesSheet, container, false);
        AppSettings prefs = new AppSettings(requireContext());
        // Index 1 is the title and index 2 is the body; index 0, the id, is not shown here. With
        // nothing saved, AppSettings returns three empty strings, so the sheet opens blank.
        String[] noteInfo = prefs.getNoteSelection();

        TextView title = view.findViewById(ViewIds.sheetTitle);
        title.setText(noteInfo[1]);
        // The title size is the text size plus 2, so the default of 18 gives 20.
        title.setTextSize(prefs.getTitleSize());
        title.setTypeface(null, Typeface.BOLD);
        title.setTextColor(getResources().getColor(ColorRes.sheetTitleText));
        TextView body = view.findViewById(ViewIds.sheetBody);
        body.setText(noteInfo[2]);
        body.setTextSize(prefs.getTextSize());

        Button edit = view.findViewById(ViewIds.sheetEditButton);
        edit.setText(StringIds.editNote);
        edit.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(requireActivity(), NoteListActivity.class);
            intent.putExtra("action", "edit");
            startActivity(intent);
        });
        Button delete = view.findViewById(ViewIds.sheetDeleteButton);
        delete.setText(StringIds.deleteNote);
        delete.setOnClickListener(v -> {
            dismiss();
            // Shown through the manager that holds this sheet, so the delete sheet takes this
            // sheet's place there.
            new DeleteNoteSheet().show(getParentFragmentManager(), "deleteNoteSheet");
        });
        return view;
    }
}
