/*
 * Exercises the user-data stores against the Robolectric application. Each test writes through a
 * repository or DAO, reads back by query, then updates and deletes, checking the row count
 * returned at each step. ViewModel LiveData lists are read through SyncTasks, which setUp installs
 * and tearDown removes around every test so queries run inline.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.dalmefen.versionesapp.garretor.CompletedDb.CompletedDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.bookmarks.Bookmark;
import app.data.bookmarks.BookmarkRepository;
import app.data.bookmarks.BookmarkViewModel;
import app.notes.Note;
import app.notes.NoteRepository;
import app.notes.NotesViewModel;
import completeddao.CompletedDao;
import highlights.Highlight;
import highlights.HighlightRepository;
import highlights.HighlightViewModel;

/** Notes, highlights, bookmarks and completed books are stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class UserDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() { SyncTasks.install(); }

    @After
    public void tearDown() { SyncTasks.uninstall(); }

    @Test
    public void notesAreStoredUpdatedAndDeleted() {
        NoteRepository notes = new NoteRepository(app);
        Note note = new Note();
        note.setRef("Title");
        note.setText("first");
        note.setDate("today");
        note.setVersion(2);
        note.setBook(43);
        note.setChapter(1);
        note.setVerse(4);
        // insert returns the new row id as a long. It is narrowed to int here and must be
        // positive.
        int id = (int) notes.insert(note);
        assertTrue(id > 0);
        // Inserting the same object again creates a second row with the next id, so content is not
        // deduplicated.
        int second = (int) notes.insert(note);
        assertEquals(id + 1, second);

        List<Note> byVerse = notes.getNotesByVerse(2, 43, 1, 4);
        assertEquals("first", byVerse.get(0).getText());
        // The same book, chapter and verse under version 1 finds nothing, so the version argument
        // filters the query.
        assertTrue(notes.getNotesByVerse(1, 43, 1, 4).isEmpty());
        // The return value is the number of rows changed: one for an existing id.
        assertEquals(1, notes.updateNote("tomorrow", "New title", "changed", id));
        List<Note> all = SyncTasks.valueOf(new NotesViewModel(app).getNotes());
        // The observed list has the later insert at index 0 and the updated original row at index
        // 1.
        assertEquals(second, all.get(0).getId());
        assertEquals("changed", all.get(1).getText());
        assertEquals("New title", ((Note) notes.getNotesByChapter(2, 43, 1).get(0)).getRef());

        assertEquals(1, notes.deleteById(id));
        // Deleting an id that is already gone returns 0 rather than failing.
        assertEquals(0, notes.deleteById(id));
        // One of the two chapter-1 rows remains after the delete.
        assertEquals(1, notes.getNotesByChapter(2, 43, 1).size());
    }

    @Test
    public void highlightsAreStoredRecolouredAndUnmarked() {
        HighlightRepository store = new HighlightRepository(app);
        Highlight h = new Highlight();
        h.setLanguage("eng");
        h.setAbbreviation("KJV");
        h.setTranslationId(2);
        h.setBookName("Psalms");
        h.setBook(19);
        h.setChapter(23);
        h.setVerse(1);
        h.setText("The LORD is my shepherd; I shall not want.");
        h.setColor(0xFFFFFF00);
        // The highlight is written through setBook and setVerse and read back through getBookId
        // and getStartVerse, so the checks below tie those pairs together.
        int id = (int) store.insert(h);

        List<Highlight> chapter = store.getHighlightsByChapter(2, 19, 23);
        assertEquals(1, chapter.size());
        assertEquals(id, chapter.get(0).getId());
        assertEquals(19, chapter.get(0).getBookId());
        assertEquals(1, chapter.get(0).getStartVerse());
        assertEquals(0xFFFFFF00, chapter.get(0).getColor());
        // The row was stored under translation id 2, so the same chapter under 1 finds nothing.
        assertTrue(store.findHighlights(1, 19, 23).isEmpty());

        assertEquals(1, store.updateColor(0xFF00FF00, id));
        // An id with no row changes nothing and returns 0.
        assertEquals(0, store.updateColor(0xFF00FF00, id + 100));
        List<Highlight> all = SyncTasks.valueOf(new HighlightViewModel(app).getHighlights());
        assertEquals(0xFF00FF00, all.get(0).getColor());

        assertEquals(1, store.deleteById(id));
        // After the delete, the chapter query under the original translation is empty.
        assertTrue(store.findHighlights(2, 19, 23).isEmpty());
    }

    @Test
    public void bookmarksAreStoredCountedAndDeleted() {
        BookmarkRepository repo = new BookmarkRepository(app);
        Bookmark b = new Bookmark();
        b.setDate("today");
        b.setVersion(1);
        b.setVersionId(1);
        b.setText("Y dijo Dios: Sea la luz: y fué la luz.");
        b.setBookName("Génesis");
        b.setAbbreviation("RVR");
        b.setBook(1);
        b.setChapter(1);
        b.setVerse(3);
        // insert returns a boxed Long here. The check only rules out -1.
        Long id = repo.insert(b);
        assertNotEquals(-1L, (long) id);

        Bookmark stored = repo.getAll().get(0);
        assertEquals((long) id, stored.getBookmarkId());
        // Chapter 1, verse 3 and end verse 3 give "Génesis 1 3:3", so this single-verse bookmark
        // reads back its verse as its end verse too.
        assertEquals("Génesis 1 3:3", stored.getBookName() + " " + stored.getChapterNumber() + " "
                + stored.getVerseNumber() + ":" + stored.getEndVerse());
        // The text set on the bookmark is read back through getNote.
        assertEquals(b.getText(), stored.getNote());
        // countById reports 1 for the new id, and getIds lists it first.
        assertEquals(1, repo.countById(id.intValue()));
        assertEquals(id.intValue(), (int) repo.getIds().get(0));
        List<Bookmark> observed = SyncTasks.valueOf(new BookmarkViewModel(app).getBookmarks());
        // The observed list and a direct getAll read have the same size.
        assertEquals(repo.getAll().size(), observed.size());

        assertEquals(1, repo.deleteById(id.intValue()));
        assertEquals(0, repo.countById(id.intValue()));
    }

    @Test
    public void completedBooksAreCounted() {
        CompletedDao dao = CompletedDatabase.getInstance(app).getCompletedDao();
        // The count is taken first so the check holds whatever rows the table already had.
        int before = dao.countByBook("KJV", "Genesis");
        // insert returns a positive value on success, and the count rises by exactly one.
        assertTrue(dao.insert("KJV", "Genesis", "2026-01-01") > 0);
        assertEquals(before + 1, dao.countByBook("KJV", "Genesis"));
    }
}
