/*
 * Lets the user write a new note or change an existing one, depending on the "action" argument,
 * and then returns to NotesActivity. onCreate loads the settings, text size, repository and
 * action, and onCreateView keeps the inflated rootView. onViewCreated turns "get" into "edit" or
 * "new" and fills the two inputs. onActivityCreated wires the save button and the length checks.
 * The fields action and noteId carry what onViewCreated decided to the save handler, so the
 * inputs' contents and the stored row stay matched.
 */
package app.notes.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.notes.Note;
import app.notes.NoteRepository;
import app.resources2.AppSettings;
import resources.LayoutIds;
import resources.StringIds;
import app.resources2.ViewIds;
import util.ToastUtil;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import java.util.List;

import org.dalmefen.versionesapp.garretor.Notes.NotesActivity;

public class NoteEditFragment extends Fragment {

    protected NoteRepository notesDb;
    private Button saveButton;
    EditText titleInput;
    EditText bodyInput;
    /**
     * Held as text and parsed to an int only on save; it is set only on the paths that make action
     * "edit".
     */
    private String noteId;
    TextInputLayout titleLayout;
    TextInputLayout bodyLayout;
    View rootView;
    /**
     * Starts as "get", "new" or "edit". onViewCreated replaces "get", so the save handler acts on
     * "new" or "edit", and any other value makes save do nothing.
     */
    private String action;
    private int textSize;
    AppSettings prefs;

    public NoteEditFragment() {
        // Required empty public constructor
    }

    // newInstance constructor for send passed data to the fragment
    public static NoteEditFragment newInstance(String action) {
        NoteEditFragment fragment = new NoteEditFragment();
        Bundle args = new Bundle();
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleInput = view.findViewById(ViewIds.noteTitleInput);
        bodyInput = view.findViewById(ViewIds.noteBodyInput);

        // An action matching none of the cases leaves both inputs as the layout defines them.
        switch (action) {
            case "get":
                // The verse key holds version, book, chapter and verse, in that order, and is
                // passed unchanged as the lookup key. When several notes match, only the first one
                // is loaded for editing.
                Integer[] verseKey = prefs.getVerseKey();
                List<Note> notes = notesDb.getNotesByVerse(verseKey[0], verseKey[1],
                        verseKey[2], verseKey[3]);
                if (notes.size() > 0) {
                    action = "edit";
                    noteId = String.valueOf(notes.get(0).getId());
                    titleInput.setText(notes.get(0).getRef());
                    bodyInput.setText(notes.get(0).getText());
                } else {
                    action = "new";
                    // With no stored note for the verse, the inputs are prefilled from the saved
                    // selection: index 1 as the title and index 2 as the body.
                    String[] noteInfo = prefs.getNoteSelection();
                    titleInput.setText(noteInfo[1]);
                    bodyInput.setText(noteInfo[2]);
                }
                break;
            case "new":
                titleInput.setText("");
                bodyInput.setText("");
                break;
            case "edit":
                // Relies on the selection saved by the notes list as {id, ref, text}, so the id at
                // index 0 is the row that save will update.
                String[] noteInfo = prefs.getNoteSelection();
                noteId = noteInfo[0];
                titleInput.setText(noteInfo[1]);
                bodyInput.setText(noteInfo[2]);
                break;
        }
        titleInput.setTextSize(textSize);
        bodyInput.setTextSize(textSize);

        titleLayout = view.findViewById(ViewIds.noteTitleLayout);
        bodyLayout = view.findViewById(ViewIds.noteBodyLayout);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The timestamp is taken once, when the activity is created, not on each click. Every save
        // made from this view therefore stores the same date string.
        Date date = new Date();
        final String dateTime = date.toString();

        // onActivityCreated runs after onCreateView and onViewCreated, so rootView, both inputs
        // and both layouts are already set here.
        saveButton = rootView.findViewById(ViewIds.saveNoteButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(action){
                    case "new":
                        Integer[] verseKey = prefs.getVerseKey();
                        Note note = new Note();
                        note.setDate(dateTime);
                        note.setRef(ToastUtil.clean(titleInput.getText().toString()));
                        note.setText(ToastUtil.clean(bodyInput.getText().toString()));
                        // Notes saved here get the verse key's version, book, chapter and verse:
                        // all 0, so not tied to a verse, unless a verse key is set.
                        note.setVersion(verseKey[0]);
                        note.setBook(verseKey[1]);
                        note.setChapter(verseKey[2]);
                        note.setVerse(verseKey[3]);
                        // A return of -1 means no row was written. The handler then returns with
                        // no toast and no navigation, so the typed note stays on screen.
                        long newRowId = notesDb.insert(note);
                        if (newRowId == -1) {
                            return;
                        } else {
                            ToastUtil.show(getContext(), getString(StringIds.noteSaved));
                            Handler handler = new Handler();
                            // Waits 1000 ms so the toast is visible before NotesActivity starts,
                            // unless the editor has been left by then.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isAdded()) return;
                                    Intent i = new Intent(getActivity(), NotesActivity.class);
                                    startActivity(i);
                                }
                            }, 1000);

                        }
                        break;
                    case "edit":
                        String noteTitle = ToastUtil.clean(titleInput.getText().toString());
                        String noteBody = ToastUtil.clean(bodyInput.getText().toString());
                        // updateNote returns the number of rows changed. Zero, for example when
                        // noteId no longer matches any row, is treated as failure and handled the
                        // same way as a failed insert.
                        final int updated = notesDb.updateNote(dateTime,
                                noteTitle, noteBody, Integer.parseInt(noteId));
                        if (updated < 1)
                            return;
                        ToastUtil.show(getContext(), getString(StringIds.noteUpdated));
                        Handler editHandler = new Handler();
                        editHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) return;
                                Intent in = new Intent(getActivity(), NotesActivity.class);
                                startActivity(in);
                            }
                        }, 1000);
                        break;
                    default:
                        break;
                }
            }
        });
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check compares the text length to the layout's counter maximum. For example,
                // with a maximum of 50, a 51-character title shows the error text followed by "
                // 50", and going back to 50 clears it. The error does not stop the save handler.
                if (s.length() > titleLayout.getCounterMaxLength()) {
                    titleLayout.setError(getString(StringIds.titleTooLong) + " " +
                            titleLayout.getCounterMaxLength());
                } else
                    titleLayout.setError(null);
            }
        });
        bodyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the title check, applied to the body with its own counter maximum.
                if (s.length() > bodyLayout.getCounterMaxLength()) {
                    bodyLayout.setError(getString(StringIds.bodyTooLong) + " " +
                            bodyLayout.getCounterMaxLength());
                } else
                    bodyLayout.setError(null);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppSettings(getContext());
        textSize = prefs.getTextSize();
        notesDb = new NoteRepository(getContext());
        // When the arguments carry no "action" key, the fragment behaves as a new note.
        action = getArguments().getString("action", "new");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutIds.noteEdit, container, false);
        // Kept in a field because onActivityCreated looks up the save button through it.
        return rootView;
    }
}
