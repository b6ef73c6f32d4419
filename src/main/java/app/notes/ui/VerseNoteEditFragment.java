/*
 * Creates, edits or deletes a note tied to the verses currently held in App's shared selection
 * lists, then returns to MainActivity. The "action" argument picks the mode. For "get",
 * onViewCreated looks at the selected verse texts and refs: one verse loads its stored note if one
 * exists, otherwise the verse text prefills a new note. Saving a new note inserts one row per
 * selected verse ref, all with the same title and body. The save, edit and delete paths that touch
 * the database clear the five App selection lists when they succeed, and onDestroyView and
 * onDestroy clear them too. The selection therefore lasts only as long as this editor's view.
 */
package app.notes.ui;

import android.content.DialogInterface;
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
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.notes.Note;
import app.notes.NoteRepository;
import app.resources2.AppSettings;
import resources.LayoutIds;
import resources.StringIds;
import app.resources2.ViewIds;
import util.ToastUtil;
import entities.VerseRef;
import entities.VerseText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import java.util.List;

import org.dalmefen.versionesapp.garretor.App;
import org.dalmefen.versionesapp.garretor.MainActivity;

public class VerseNoteEditFragment extends Fragment {

    protected NoteRepository notesDb;
    private Button saveButton;
    private Button deleteButton;
    EditText titleInput;
    EditText bodyInput;
    /**
     * Non-null only when an existing note was loaded; the delete handler uses null to mean there
     * is no row to remove.
     */
    private String noteId;
    TextInputLayout titleLayout;
    TextInputLayout bodyLayout;
    View rootView;
    /**
     * "get" is replaced in onViewCreated by "new" or "edit"; the save handler ignores any other
     * value.
     */
    private String action;
    private int textSize;
    AppSettings prefs;

    public VerseNoteEditFragment() {
        // Required empty public constructor
    }

    // newInstance constructor for send passed data to the fragment
    public static VerseNoteEditFragment newInstance(String action) {
        VerseNoteEditFragment fragment = new VerseNoteEditFragment();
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

        switch (action) {
            case "get":
                action = "new";
                // The verse texts and verse refs are treated as parallel lists: the ref at index 0
                // is taken to belong to the text at index 0.
                if (App.getVerseTexts().size() == 1) {
                    VerseRef ref = App.getVerseRefs().get(0);
                    List<Note> notes = notesDb.getNotesByVerse(ref.getVersion(),
                            ref.getBook(), ref.getChapter(), ref.getVerse());
                    // When several notes match the verse, only the first one is loaded for
                    // editing.
                    if (notes.size() > 0) {
                        action = "edit";
                        noteId = String.valueOf(notes.get(0).getId());
                        titleInput.setText(notes.get(0).getRef());
                        bodyInput.setText(notes.get(0).getText());
                    }else {
                        action = "new";
                        VerseText vt = App.getVerseTexts().get(0);
                        titleInput.setText(vt.getTitle());
                        bodyInput.setText(vt.getBody());
                    }
                } else{
                    // Reached with zero or several verses. All titles come first, then all bodies,
                    // each followed by a blank line. For example, two verses titled "A" and "B"
                    // give the title "A\n\nB\n\n". With no verses, both inputs end up empty.
                    action = "new";
                    StringBuilder titles = new StringBuilder();
                    StringBuilder bodies = new StringBuilder();
                    for (int j= 0; j< App.getVerseTexts().size(); j++){
                        titles.append(App.getVerseTexts().get(j).getTitle());
                        titles.append("\n");
                        titles.append("\n");
                    }
                    for (int j = 0; j < App.getVerseTexts().size(); j++) {
                        bodies.append(App.getVerseTexts().get(j).getBody());
                        bodies.append("\n");
                        bodies.append("\n");
                    }
                    titleInput.setText(titles);
                    bodyInput.setText(bodies);
                }
                break;
            case "new":
                titleInput.setText("");
                bodyInput.setText("");
                break;
            case "edit":
                // Uses the selection saved by the notes list as {id, ref, text}.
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
        Date date = new Date();
        // The timestamp is taken once, when the activity is created, so every save from this view
        // stores the same date string.
        final String dateTime = date.toString();

        saveButton = rootView.findViewById(ViewIds.saveNoteButton);
        deleteButton= rootView.findViewById(ViewIds.deleteNoteButton);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(action){
                    case "new":
                        // TAKE ALL THE VERSES AND INSERT INTO THE DATABASE
                        boolean saved = false;
                        // Each selected verse ref gets its own row with the same title and body.
                        // For example, three selected verses insert three rows, each tied to one
                        // verse.
                        for (int i = 0; i < App.getVerseRefs().size(); i++) {
                            Note note = new Note();
                            note.setDate(dateTime);
                            note.setRef(ToastUtil.clean(titleInput.getText().toString()));
                            note.setText(ToastUtil.clean(bodyInput.getText().toString()));
                            note.setVersion(App.getVerseRefs().get(i).getVersion());
                            note.setBook(App.getVerseRefs().get(i).getBook());
                            note.setChapter(App.getVerseRefs().get(i).getChapter());
                            note.setVerse(App.getVerseRefs().get(i).getVerse());
                            // saved becomes true if any insert succeeds, so one written row out of
                            // three still counts as a successful save.
                            if (notesDb.insert(note) != -1) saved = true;
                        }
                        // With no verse selected, or no row written, the user stays on this screen
                        // with the typed note and no message.
                        if (!saved)
                            return;
                        // On this path the selection lists are cleared at once, before the toast.
                        // The edit and delete paths clear them only inside their delayed
                        // runnables.
                        App.getSelectedPassages().clear();
                        App.getSelectedTexts().clear();
                        App.getBookInfos().clear();
                        App.getVerseTexts().clear();
                        App.getVerseRefs().clear();

                        ToastUtil.show(getContext(), getString(StringIds.noteSaved));
                        // The 1000 ms delay lets the toast appear before MainActivity is started,
                        // unless the editor has been left by then.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) return;
                                Intent i = new Intent(getActivity(), MainActivity.class);
                                startActivity(i);
                            }
                        }, 1000);
                        break;
                    case "edit":
                        String noteTitle = ToastUtil.clean(titleInput.getText().toString());
                        String noteBody = ToastUtil.clean(bodyInput.getText().toString());
                        // noteId is always set when action became "edit", either from the lookup
                        // or from the saved selection.
                        final int updated = notesDb.updateNote(dateTime,
                                noteTitle, noteBody, Integer.parseInt(noteId));
                        // updateNote changing no row counts as failure. The user gets no toast, stays
                        // on this screen, and the selection is kept.
                        if (updated < 1)
                            return;
                        ToastUtil.show(getContext(), getString(StringIds.noteUpdated));
                        Handler editHandler = new Handler();
                        editHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) return;
                                // The lists are cleared only if the fragment is still added after
                                // the 1000 ms delay. If the user leaves sooner, onDestroyView and
                                // onDestroy clear them instead.
                                App.getSelectedPassages().clear();
                                App.getSelectedTexts().clear();
                                App.getBookInfos().clear();
                                App.getVerseTexts().clear();
                                App.getVerseRefs().clear();
                                Intent i = new Intent(getActivity(), MainActivity.class);
                                startActivity(i);
                            }
                        }, 1000);
                        break;
                    default:
                        break;
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = getString(StringIds.deleteNoteMessage);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setTitle(StringIds.deleteNoteTitle)
                        .setMessage(msg)
                        .setNegativeButton(StringIds.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(StringIds.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A null noteId means no stored note exists for this editor, so
                                // the database is not touched. The user still sees the deleted
                                // message and is sent back to MainActivity.
                                if (noteId != null) {

                                    final int result = notesDb.deleteById(Integer.parseInt(noteId));
                                    // A -1 result ends the handler with no toast and no
                                    // navigation, and the selection lists are kept.
                                    if (result == -1)
                                        return;
                                    ToastUtil.show(getContext(), getString(StringIds.noteDeleted));
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isAdded()) return;
                                            App.getSelectedPassages().clear();
                                            App.getSelectedTexts().clear();
                                            App.getBookInfos().clear();
                                            App.getVerseTexts().clear();
                                            App.getVerseRefs().clear();
                                            Intent i = new Intent(getActivity(), MainActivity.class);
                                            startActivity(i);
                                        }
                                    }, 1000);
                                } else {
                                    ToastUtil.show(getContext(), getString(StringIds.noteDeleted));
                                    Handler handler = new Handler();
                                    // Unlike the other delayed runnables that start MainActivity,
                                    // this one leaves the selection lists as they are.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isAdded()) return;
                                            Intent i = new Intent(getActivity(), MainActivity.class );
                                            startActivity(i);
                                        }
                                    }, 1000);
                                }
                            }
                        });
                builder.show();
            }
        });
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // The check compares the text length to the layout's counter maximum and shows the
                // error text followed by that maximum. It does not stop the save handler.
                if (s.length() > titleLayout.getCounterMaxLength()) {
                    titleLayout.setError(getString(StringIds.titleTooLong) + " " +
                            titleLayout.getCounterMaxLength());
                } else
                    titleLayout.setError(null);
            }
        });
        bodyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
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
        // Kept in a field because onActivityCreated looks up the save and delete buttons through
        // it.
        rootView = inflater.inflate(LayoutIds.verseNoteEdit, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("ON Destroy is called");
        // onDestroyView runs before onDestroy, so when both run the lists are cleared twice;
        // clearing an already empty list changes nothing.
        App.getSelectedPassages().clear();
        App.getSelectedTexts().clear();
        App.getBookInfos().clear();
        App.getVerseTexts().clear();
        App.getVerseRefs().clear();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.out.println("ON DestroyView is called");
        // This also runs when only the view is destroyed, for example when the fragment is
        // replaced but kept on the back stack. On return, a "get" action then finds no verses and
        // opens an empty new note.
        App.getSelectedPassages().clear();
        App.getSelectedTexts().clear();
        App.getBookInfos().clear();
        App.getVerseTexts().clear();
        App.getVerseRefs().clear();
    }
}
