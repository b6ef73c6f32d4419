/*
 * Bottom sheet whose buttons act on the verses currently selected in the reading screen.
 * onCreateView builds one button per action, and a click runs the matching private method. Each
 * action reads App's shared static lists, pairing the BookInfo and the SelectedPassage that sit at
 * the same index. Every action dismisses the sheet first. After that, note and image start another
 * activity and finish the host, highlighting reloads the chapter, and compare opens a dialog.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import app.resources2.ColorRes;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import entities.BookInfo;
import entities.SelectedPassage;
import entities.VerseRef;
import entities.VerseText;
import highlights.Highlight;
import highlights.HighlightRepository;

import app.ui.versions.VersionsDialog;

import org.dalmefen.versionesapp.garretor.AddTxtToImgActivity;
import org.dalmefen.versionesapp.garretor.App;
import org.dalmefen.versionesapp.garretor.MainActivity;
import org.dalmefen.versionesapp.garretor.Notes.NoteActivity;

/**
 * The actions on the verses selected in the reading screen (App's selection lists), one button each.
 */
public class MainSheetFragment extends BottomSheetDialogFragment {

    /**
     * Container that receives the action buttons; it must be set in onCreateView before the first
     * addAction call, because addAction writes into it.
     */
    private LinearLayout actions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.main_sheet, container, false);
        actions = view.findViewById(ViewIds.sheet_actions);
        addAction(StringIds.actionHighlight, this::highlightSelection);
        addAction(StringIds.actionNote, this::noteSelection);
        addAction(StringIds.actionImage, this::imageSelection);
        addAction(StringIds.actionCompare, this::compareSelection);
        return view;
    }

    /**
     * Builds a button in code with the given string resource as its label and appends it, so the
     * buttons appear in the order of the calls.
     */
    private void addAction(int label, Runnable action) {
        Button button = new Button(requireContext());
        button.setText(label);
        button.setOnClickListener(v -> action.run());
        actions.addView(button);
    }

    /** Stores each selected verse in the highlights table, then reopens the chapter so that the marks show. */
    private void highlightSelection() {
        HighlightRepository repository = new HighlightRepository(requireContext());
        int color = ContextCompat.getColor(requireContext(), ColorRes.highlightColor);
        List books = App.getBookInfos();
        List passages = App.getSelectedPassages();
        SelectedPassage passage = null;
        // Walks both lists in step and stops at the shorter one, so an unmatched trailing entry is
        // skipped; if either list is empty nothing is stored and passage stays null.
        for (int i = 0; i < passages.size() && i < books.size(); i++) {
            BookInfo info = (BookInfo) books.get(i);
            // passage is declared outside the loop so that afterwards it holds the last processed
            // passage, which chooses the page to reload below.
            passage = (SelectedPassage) passages.get(i);
            Highlight highlight = new Highlight();
            highlight.setLanguage(info.getLang());
            highlight.setAbbreviation(info.getAbbr());
            highlight.setTranslationId(passage.getVersion());
            highlight.setBookName(info.getBookName());
            highlight.setBook(passage.getBook());
            highlight.setChapter(passage.getChapter());
            highlight.setVerse(passage.getVerse());
            highlight.setText(info.getText());
            highlight.setColor(color);
            // The id is left at 0, so each insert creates a new row rather than replacing one.
            repository.insert(highlight);
        }
        dismiss();
        // Skipped when nothing was stored or the host is not MainActivity; otherwise it passes the
        // last passage's chapter minus one, so chapter 3 gives 2.
        if (passage != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshViewPager(passage.getChapter() - 1);
        }
    }

    /**
     * Hands the selected verses to the note editor (App's verse lists: where each is, its reference and text) and,
     * like the reading screen's own ways out, leaves reading: the editor opens it anew.
     */
    private void noteSelection() {
        // Both lists are cleared first so the editor receives only this selection and no verses
        // left from an earlier one.
        App.getVerseRefs().clear();
        App.getVerseTexts().clear();
        List books = App.getBookInfos();
        List passages = App.getSelectedPassages();
        for (int i = 0; i < passages.size() && i < books.size(); i++) {
            BookInfo info = (BookInfo) books.get(i);
            SelectedPassage passage = (SelectedPassage) passages.get(i);
            App.addVerseRef(new VerseRef(passage.getVersion(), passage.getBook(), passage.getChapter(), passage.getVerse()));
            // The label is the book name, a space, then chapter:verse; a passage at chapter 3,
            // verse 16 yields the name followed by "3:16".
            App.addVerseText(new VerseText(info.getBookName() + " " + passage.getChapter() + ":" + passage.getVerse(),
                    info.getText()));
        }
        dismiss();
        Intent intent = new Intent(requireContext(), NoteActivity.class);
        intent.putExtra("action", "get");
        startActivity(intent);
        // Finishing after startActivity closes the reading screen behind the editor.
        requireActivity().finish();
    }

    /** Puts the selected verses on a background image (the screen reads App's selection lists itself); leaves reading. */
    private void imageSelection() {
        dismiss();
        startActivity(new Intent(requireContext(), AddTxtToImgActivity.class));
        requireActivity().finish();
    }

    /** Shows the selected verses in every other active version. */
    private void compareSelection() {
        dismiss();
        new VersionsDialog().show(getParentFragmentManager(), "versionsDialog");
    }
}
