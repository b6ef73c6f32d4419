/*
 * Covers the notes section end to end under Robolectric: reaching it from the start menu,
 * creating, editing and deleting notes through the list's sheets, and saving from the note editor.
 * Each test starts with a fresh notes database by clearing the NotesDatabase singleton, and
 * SyncTasks is installed before and uninstalled after each test. Screens are chained by reading
 * the next started intent with next and building the target activity from it, so every hop also
 * asserts where navigation went. Helpers like tapFirstThen and store give tests their starting
 * data and the sheet interactions; idle lets delayed work finish before checks.
 */
package org.dalmefen.versionesapp.garretor.Notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.dalmefen.versionesapp.garretor.MenuInicio;
import org.dalmefen.versionesapp.garretor.NotesDb.NotesDatabase;
import org.dalmefen.versionesapp.garretor.Taps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.data.SyncTasks;
import app.notes.Note;
import app.notes.NoteRepository;
import app.notes.NotesViewModel;
import app.resources2.AppSettings;
import app.resources2.StringIds;
import app.resources2.ViewIds;

/** The notes section: list, new note, edit and delete through the note's sheet. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Each test gets a new app data folder; the database singleton must open the new one.
        Field f = NotesDatabase.class.getDeclaredField("instance");
        // The field is private, so access must be opened before it can be set to null.
        f.setAccessible(true);
        f.set(null, null);
        // Paired with uninstall in tearDown so it does not outlast the test.
        SyncTasks.install();
    }

    @After
    public void tearDown() {
        SyncTasks.uninstall();
    }

    private static void idle() {
        // Runs main-looper tasks due within 1100 ms, just over a second, so work posted with a
        // one-second delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static Intent next(FragmentActivity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // activity; a later call sees the next one or none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private NotesActivity openNotes() {
        MenuInicio menu = Robolectric.buildActivity(MenuInicio.class).setup().get();
        ViewGroup entries = menu.findViewById(ViewIds.menu_entries);
        // Finds the notes entry by its shown label rather than its position, and clicks every
        // entry whose text matches it.
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            if (entry.getText().toString().equals(app.getString(StringIds.menu_notes))) entry.performClick();
        }
        // The notes screen is built from the intent the menu started, which also checks the menu
        // opened NotesActivity.
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class, next(menu, NotesActivity.class)).setup().get();
        idle();
        return notes;
    }

    private static RecyclerView list(FragmentActivity activity) {
        return activity.findViewById(ViewIds.notesRecyclerView);
    }

    /** Taps the first row of the list, then the given button of the sheet that opens. */
    private static void tapFirstThen(FragmentActivity activity, String sheetTag, int button) {
        RecyclerView list = list(activity);
        View child = list.getChildAt(0);
        Taps.tapChild(list, child);
        // An unbounded idle runs only tasks due now, enough for the sheet to be shown before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(sheetTag);
        assertNotNull(sheet);
        // Clicks the requested button inside the sheet's dialog, then idles so its effect is
        // posted.
        sheet.getDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Note store(String title, String body) {
        Note note = new Note();
        note.setRef(title);
        note.setText(body);
        note.setDate("today");
        // Inserts straight through the repository, bypassing the editor, so a test can start with
        // a note already present.
        new NoteRepository(app).insert(note);
        return note;
    }

    private static String rowTitle(FragmentActivity activity) {
        return ((TextView) list(activity).getChildAt(0).findViewById(ViewIds.noteItemTitle)).getText().toString();
    }

    @Test
    public void newNoteIsListed() {
        NotesActivity notes = openNotes();
        notes.findViewById(ViewIds.notes_fab).performClick();
        Intent intent = next(notes, NoteListActivity.class);
        assertEquals("new", intent.getStringExtra("action"));
        NoteListActivity editor = Robolectric.buildActivity(NoteListActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(ViewIds.noteTitleInput)).setText("  Gracia ");
        ((EditText) editor.findViewById(ViewIds.noteBodyInput)).setText("Efesios 2:8");
        // The title was typed with surrounding spaces, and the listed row is expected to show
        // "Gracia" trimmed.
        editor.findViewById(ViewIds.saveNoteButton).performClick();
        idle();

        // Saving is expected to start NotesActivity; a new instance is built from that intent to
        // check the list it shows.
        NotesActivity back = Robolectric.buildActivity(NotesActivity.class, next(editor, NotesActivity.class)).setup().get();
        idle();
        assertEquals(1, list(back).getAdapter().getItemCount());
        assertEquals("Gracia", rowTitle(back));
    }

    @Test
    public void editingChangesTheNote() {
        store("Fe", "Hebreos 11");
        NotesActivity notes = openNotes();
        // Tapping the only row opens the sheet tagged notesSheet, whose edit button is expected to
        // open the editor in "edit" mode.
        tapFirstThen(notes, "notesSheet", ViewIds.sheetEditButton);
        Intent intent = next(notes, NoteListActivity.class);
        assertEquals("edit", intent.getStringExtra("action"));
        NoteListActivity editor = Robolectric.buildActivity(NoteListActivity.class, intent).setup().get();
        EditText body = editor.findViewById(ViewIds.noteBodyInput);
        assertEquals("Hebreos 11", body.getText().toString());
        body.setText("Hebreos 11:1");
        editor.findViewById(ViewIds.saveNoteButton).performClick();
        idle();

        // Reads the repository's stored notes back, to check the edit replaced the note rather
        // than adding a second one.
        List<Note> all = SyncTasks.valueOf(new NoteRepository(app).getAllNotes());
        assertEquals(1, all.size());
        assertEquals("Hebreos 11:1", all.get(0).getText());
        // Besides the stored change, a toast with the noteUpdated text is expected.
        assertEquals(app.getString(resources.StringIds.noteUpdated), ShadowToast.getTextOfLatestToast());
        // Also asserts the editor went back to the notes list.
        next(editor, NotesActivity.class);
    }

    @Test
    public void editingANoteDeletedMeanwhileReportsNothing() {
        store("Paz", "Juan 14:27");
        NotesActivity notes = openNotes();
        tapFirstThen(notes, "notesSheet", ViewIds.sheetEditButton);
        NoteListActivity editor = Robolectric.buildActivity(NoteListActivity.class, next(notes, NoteListActivity.class)).setup().get();
        // The database is fresh, so the note stored above is the first row and is taken to have id
        // 1; deleting it makes the editor save a note that no longer exists.
        new NoteRepository(app).deleteById(1);
        editor.findViewById(ViewIds.saveNoteButton).performClick();
        idle();

        // In that case no toast is shown and no screen is opened.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void deletingTheLastNoteEmptiesTheList() {
        store("Amor", "1 Corintios 13");
        NotesActivity notes = openNotes();
        assertEquals("Amor", rowTitle(notes));
        tapFirstThen(notes, "notesSheet", ViewIds.sheetDeleteButton);
        // The delete button opens a second sheet, tagged deleteNoteSheet, and only its confirm
        // button removes the note.
        DialogFragment confirm = (DialogFragment) notes.getSupportFragmentManager().findFragmentByTag("deleteNoteSheet");
        confirm.getDialog().findViewById(ViewIds.sheetConfirmButton).performClick();
        idle();

        assertEquals(0, ((List<?>) SyncTasks.valueOf(new NoteRepository(app).getAllNotes())).size());
        assertEquals(0, list(notes).getAdapter().getItemCount());
        // With no notes left, the empty-state layout is shown in place of rows.
        assertEquals(View.VISIBLE, notes.findViewById(ViewIds.emptyNotesLayout).getVisibility());

        // Inserted while the screen stays open, so a new row appearing shows the list follows the
        // stored data without being rebuilt.
        store("Fe", "Hebreos 11");
        idle();
        assertEquals(1, list(notes).getAdapter().getItemCount());
        assertEquals(View.GONE, notes.findViewById(ViewIds.emptyNotesLayout).getVisibility());
    }

    @Test
    public void aNoteStartedForAVerseIsSavedUnderIt() {
        // Sets the stored version, book, chapter and verse all to 2, so the "get" action is
        // expected to save the note under verse 2 of chapter 2 of book 2 in version 2.
        for (String key : new String[]{"keyVersion", "keyBook", "keyChapter", "keyVerse"}) AppSettings.putInt(app, key, 2);
        Intent intent = new Intent(app, NoteListActivity.class).putExtra("action", "get");
        NoteListActivity editor = Robolectric.buildActivity(NoteListActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(ViewIds.noteBodyInput)).setText("Éxodo 2:2");
        editor.findViewById(ViewIds.saveNoteButton).performClick();
        idle();
        assertEquals(1, new NoteRepository(app).getNotesByVerse(2, 2, 2, 2).size());
    }

    @Test
    public void leavingTheEditorRightAfterSavingKeepsTheNoteAndOpensNothing() {
        Intent intent = new Intent(app, NoteListActivity.class).putExtra("action", "new");
        ActivityController<NoteListActivity> editor = Robolectric.buildActivity(NoteListActivity.class, intent).setup();
        ((EditText) editor.get().findViewById(ViewIds.noteTitleInput)).setText("Gozo");
        editor.get().findViewById(ViewIds.saveNoteButton).performClick();
        // The editor is torn down before the posted work runs, so the save finishes after destroy;
        // the note must still be stored and no screen opened.
        editor.pause().stop().destroy();
        idle();
        assertNull(shadowOf(editor.get()).getNextStartedActivity());
        assertEquals(1, ((List<?>) SyncTasks.valueOf(new NoteRepository(app).getAllNotes())).size());
    }

    @Test
    public void aNotesSheetOpenWhenTheAppGoesToTheBackgroundStillClosesAndTheListLetsGoOfItsData() throws Exception {
        store("Fe", "Hebreos 11");
        // Built directly, not through the menu, since only the list and its sheet matter here.
        ActivityController<NotesActivity> screen = Robolectric.buildActivity(NotesActivity.class).setup();
        idle();
        Taps.tapChild(list(screen.get()), list(screen.get()).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        // Saving state and stopping mimics the app going to the background while the sheet is
        // open.
        screen.pause().saveInstanceState(new Bundle()).stop();
        // Five seconds of looper time lets any delayed closing of the sheet run while the screen
        // is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.start().resume();
        // After coming back, the sheet must be gone.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("notesSheet"));

        // The list's view goes while the activity stays: its data has no observer left.
        NotesViewModel model = ViewModelProviders.of(screen.get()).get(NotesViewModel.class);
        // The view model's notes field is private, so it is read by reflection to reach the
        // LiveData the list observes.
        Field f = NotesViewModel.class.getDeclaredField("notes");
        f.setAccessible(true);
        LiveData<?> data = (LiveData<?>) f.get(model);
        // commitNow removes the list fragment synchronously, so its view is destroyed before the
        // observer check.
        screen.get().getSupportFragmentManager().beginTransaction()
                .remove(screen.get().getSupportFragmentManager().findFragmentById(ViewIds.notes_container)).commitNow();
        assertFalse(data.hasObservers());
    }
}
