/*
 * Runs BookStore against its bundled databases under Robolectric, with SyncTasks installed before
 * every test and removed after it. The tests cover opening each version, chapter and verse counts
 * and lookups, search limited to a range of books, and the reading path from VerseViewModelFactory
 * through VerseViewModel to a LiveData read back with SyncTasks.valueOf.
 */
package app.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.SyncTasks;

@RunWith(RobolectricTestRunner.class)
public class BookStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() { SyncTasks.install(); }

    @After
    public void tearDown() { SyncTasks.uninstall(); }

    /** Each version number opens its Bd* database from its asset; counts and verses come back. */
    @Test
    public void everyVersionOpensItsDatabase() {
        // Each row holds a version number, the nameKey that version must set, and the opening of
        // book 43, chapter 1, verse 1 in that version.
        String[][] expected = {
            {"1", "esp", "EN el principio era el Verbo"}, {"2", "eng", "In the beginning was the Word"},
            {"3", "esp", "EN el principio"}, {"4", "esp", "EN el principio"}, {"5", "esp", "EN el principio"},
            {"6", "por", "No princípio era o Verbo"}, {"7", "fra", "Au commencement était la Parole"},
            {"8", "esp", "EN el principio"}, {"9", "eng", "In the beginning was the Word"}};
        BookStore store = new BookStore(app);
        for (String[] row : expected) {
            store.setVersion(Integer.parseInt(row[0]));
            // nameKey is static, so it reflects the last setVersion call on any BookStore.
            assertEquals(row[1], BookStore.nameKey);
            assertEquals(2, store.getChapterCount(1));
            assertEquals(6, store.getVerseCount(19, 23));
            // A chapter past the last one gives 0 rather than failing, and verse 9 of a chapter
            // without it gives an empty list.
            assertEquals(0, store.getVerseCount(19, 24));
            List<Verse> verses = store.getVerses(43, 1, 1);
            assertEquals(1, verses.size());
            assertTrue(row[0], verses.get(0).getText().startsWith(row[2]));
            assertTrue(store.getVerses(43, 1, 9).isEmpty());
        }
    }

    @Test
    public void searchStaysInsideTheBookRange() {
        BookStore store = new BookStore(app);
        store.setVersion(2);
        List<Verse> oldTestament = store.search("light", 1, 39);
        assertEquals(3, oldTestament.size());
        for (Verse v : oldTestament) {
            assertEquals(1, v.getBook());
        }
        // Both ends of the range are inclusive: 43 to 43 finds the two matches in book 43, and 1
        // to 66 finds all five, three plus two.
        List<Verse> john = store.search("light", 43, 43);
        assertEquals(2, john.size());
        assertEquals(4, john.get(0).getVerse());
        assertEquals(5, store.search("light", 1, 66).size());
        assertTrue(store.search("light", 2, 42).isEmpty());
        // A null query returns an empty list instead of throwing.
        assertTrue(store.search(null, 1, 66).isEmpty());
    }

    /** The reading screen's path: factory -> VerseViewModel -> BookStore LiveData, in verse order. */
    @Test
    public void chapterViewModelDeliversTheChapter() {
        // Version 7 is the "fra" row above, which is why the text checked at the end is French.
        VerseViewModel model = (VerseViewModel) new VerseViewModelFactory(app, 7).create(VerseViewModel.class);
        LiveData data = model.loadChapter(19, 23);
        List<Verse> verses = SyncTasks.valueOf(data);
        assertEquals(6, verses.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(i + 1, verses.get(i).getVerse());
        }
        assertTrue(verses.get(0).getText().startsWith("L'Éternel est mon berger"));
    }
}
