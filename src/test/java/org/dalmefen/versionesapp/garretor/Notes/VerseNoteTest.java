/*
 * Checks notes written on verses picked in the reading screen, under Robolectric. The main test
 * walks the whole path: open reading from the start menu, select two verse rows, open the main
 * sheet, choose the note action, save in NoteActivity, then confirm the note is stored under each
 * verse and that a reading screen opened again marks those verses. The other tests start
 * NoteActivity directly to cover saving with no verse selected and leaving right after saving. The
 * app keeps selected verses in static lists on App, so tests that depend on them clear or fill
 * those lists first, while setUp resets the database singleton so each test starts with no notes.
 */
package org.dalmefen.versionesapp.garretor.Notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.dalmefen.versionesapp.garretor.App;
import org.dalmefen.versionesapp.garretor.MainActivity;
import org.dalmefen.versionesapp.garretor.MenuInicio;
import org.dalmefen.versionesapp.garretor.NotesDb.NotesDatabase;
import org.dalmefen.versionesapp.garretor.Taps;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.notes.Note;
import app.notes.NoteRepository;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.verses.ChapterFragment;
import entities.VerseRef;
import fragments.MainSheetFragment;

/** A note on the verses selected in reading: stored under each verse, marked on them when reading opens again. */
@RunWith(RobolectricTestRunner.class)
public class VerseNoteTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Same reset as the notes tests: the private singleton is cleared so the database is
        // opened again for this test.
        Field f = NotesDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static RecyclerView currentPage(MainActivity activity) {
        ViewPager pager = activity.findViewById(ViewIds.viewPager);
        // The pager can keep neighbouring pages alive, so the page is the ChapterFragment whose
        // "chapter" argument matches the pager's current item.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChapterFragment && f.getArguments().getInt("chapter") == pager.getCurrentItem()) {
                return ((ChapterFragment) f).recyclerView;
            }
        }
        // Fails the test when no live page matches the current item.
        throw new AssertionError("no page");
    }

    private static void tap(RecyclerView list, int row) {
        // The row is taken from the view Taps.rows returns for the list, then tapped on the list
        // itself.
        View child = Taps.rows(list).getChildAt(row);
        Taps.tapChild(list, child);
        // Each tap is followed by idle so the selection is registered before the next step.
        idle();
    }

    private static String verseText(MainActivity activity, int row) {
        return ((TextView) currentPage(activity).getChildAt(row).findViewById(ViewIds.verse_text)).getText().toString();
    }

    @Test
    public void aNoteOnSelectedVersesIsStoredUnderEachAndMarksThem() {
        MenuInicio menu = Robolectric.buildActivity(MenuInicio.class).setup().get();
        ViewGroup entries = menu.findViewById(ViewIds.menu_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            if (entry.getText().toString().equals(app.getString(StringIds.menu_reading))) entry.performClick();
        }
        MainActivity reading = Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        idle();
        // Selecting rows 0 and 2 picks verses 1 and 3, as the editor's title later shows.
        tap(currentPage(reading), 0);
        tap(currentPage(reading), 2);
        // The toggle button is expected to show the sheet tagged mainSheet once the looper has
        // run.
        reading.findViewById(ViewIds.toggleButton).performClick();
        idle();
        MainSheetFragment sheet = (MainSheetFragment) reading.getSupportFragmentManager().findFragmentByTag("mainSheet");
        ViewGroup actions = sheet.getView().findViewById(ViewIds.sheet_actions);
        // The note action is found by its label, not its position among the sheet's buttons.
        for (int i = 0; i < actions.getChildCount(); i++) {
            Button action = (Button) actions.getChildAt(i);
            if (action.getText().toString().equals(app.getString(StringIds.actionNote))) action.performClick();
        }
        idle();
        Intent intent = shadowOf(reading).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), intent.getComponent().getClassName());
        // Opening the editor also finishes the reading screen, so reading is rebuilt from the
        // editor's intent afterwards.
        assertTrue(reading.isFinishing());
        NoteActivity editor = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        EditText title = editor.findViewById(ViewIds.noteTitleInput);
        // Each selected reference is written into the title followed by a blank line.
        assertEquals("Génesis 1:1\n\nGénesis 1:3\n\n", title.getText().toString());
        ((EditText) editor.findViewById(ViewIds.noteBodyInput)).setText("La creación");
        editor.findViewById(ViewIds.saveNoteButton).performClick();
        idle();

        NoteRepository notes = new NoteRepository(app);
        // The same body must be stored once under each selected verse: version 1, book 1, chapter
        // 1, verses 1 and 3.
        for (int verse : new int[]{1, 3}) {
            List<Note> stored = notes.getNotesByVerse(1, 1, 1, verse);
            assertEquals(1, stored.size());
            assertEquals("La creación", stored.get(0).getText());
        }
        // Saving clears the selection held on App.
        assertTrue(App.getSelectedPassages().isEmpty());
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        idle();
        // Rows 0 and 2 carry the " :Nota" mark; row 1, verse 2, was not selected and must not.
        assertTrue(verseText(again, 0).endsWith(" :Nota"));
        assertTrue(verseText(again, 2).endsWith(" :Nota"));
        assertTrue(!verseText(again, 1).endsWith(" :Nota"));
    }

    /** Types a body in a verse note editor started with the action, and saves. */
    private ActivityController<NoteActivity> save(String action) {
        Intent intent = new Intent(app, NoteActivity.class).putExtra("action", action);
        ActivityController<NoteActivity> editor = Robolectric.buildActivity(NoteActivity.class, intent).setup();
        ((EditText) editor.get().findViewById(ViewIds.noteBodyInput)).setText("Salmo 23");
        editor.get().findViewById(ViewIds.saveNoteButton).performClick();
        return editor;
    }

    @Test
    public void aNoteWithNoVerseSelectedIsNotReportedSaved() {
        // Verse texts and references live in static lists on App and survive between tests, so
        // both are emptied to have no verse selected.
        App.getVerseTexts().clear();
        App.getVerseRefs().clear();
        ActivityController<NoteActivity> editor = save("get");
        idle();
        // With nothing selected, no toast is shown and no screen is opened.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(editor.get()).getNextStartedActivity());
    }

    @Test
    public void leavingTheEditorRightAfterSavingKeepsTheNoteAndOpensNothing() {
        // The reference's four numbers are the same ones later passed to getNotesByVerse, so the
        // saved note is looked up under it.
        App.getVerseRefs().add(new VerseRef(1, 19, 23, 1));
        ActivityController<NoteActivity> editor = save("new");
        // The editor is destroyed before the posted save work runs; the note must still be stored
        // and no screen started.
        editor.pause().stop().destroy();
        idle();
        assertNull(shadowOf(editor.get()).getNextStartedActivity());
        assertEquals(1, new NoteRepository(app).getNotesByVerse(1, 19, 23, 1).size());
    }
}
