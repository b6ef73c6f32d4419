/*
 * Robolectric tests that walk the reference pickers from the reading screen down to a verse. Each
 * test builds MainActivity, clicks one of its toolbar buttons, and builds the picker from the
 * intent that click recorded. It then taps rows in the book, chapter and verse lists, which it
 * reaches through each fragment's getInstance(). After every tap it checks the picker's title and
 * selected tab. The last tap must start MainActivity, which assertReadingAt builds again and
 * checks for the chosen page and verse. SyncTasks is installed before each test and uninstalled
 * after it.
 */
package org.dalmefen.versionesapp.garretor.Reference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.dalmefen.versionesapp.garretor.MainActivity;
import org.dalmefen.versionesapp.garretor.Taps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.chapters.ChapterFragment;
import app.chapters.ChapterListFragment;
import app.chapters.ChapterNumberFragment;
import app.chapters.ReferenceSearchFragment;
import app.chapters.VerseNumberFragment;
import app.chapters.VersionSearchFragment;
import app.data.SyncTasks;
import app.resources2.AppSettings;
import app.resources2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ReferenceActivityTest {

    @Before
    public void setUp() { SyncTasks.install(); }

    @After
    public void tearDown() { SyncTasks.uninstall(); }

    /**
     * Moves the main looper's clock on by one second and runs every task that falls due in that
     * time, so the screens' posted updates have landed before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens reading, clicks the toolbar button, and opens the screen it starts. */
    private static <T extends Activity> T openFromReading(int button, Class<T> screen) {
        // Robolectric records a started activity instead of launching it, so the helper reads that
        // intent and builds the picker from it, carrying along any extras the reading screen
        // added.
        MainActivity reading = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        reading.findViewById(button).performClick();
        Intent intent = shadowOf(reading).getNextStartedActivity();
        // Fails at once if the button started a screen other than the one the caller expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** Taps the row of the list's adapter position, as a finger would. */
    private static void tap(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a position that
        // has no laid-out row.
        list.scrollToPosition(position);
        idle();
        View child = list.findViewHolderForAdapterPosition(position).itemView;
        // The tap goes through the list's touch dispatch, not through performClick on the row, so
        // the list's own touch handling has to pick the row.
        Taps.tapChild(list, child);
        idle();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(ViewIds.titleText)).getText().toString();
    }

    private static int tab(Activity activity) {
        return ((TabLayout) activity.findViewById(ViewIds.tabLayout)).getSelectedTabPosition();
    }

    /** The reading screen the picker started: its title ("book chapter") and the verse its page scrolls to. */
    private static void assertReadingAt(Activity picker, String title, int verse) {
        // getNextStartedActivity removes the intent it returns, so a second call would see the
        // next started activity, if any.
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity reading = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertEquals(title, title(reading));
        ViewPager pager = reading.findViewById(ViewIds.viewPager);
        // Looks for the app.verses.ChapterFragment (not the app.chapters one imported above) whose
        // "chapter" argument equals the pager's current item; if none matches, the error names
        // that item.
        for (Fragment f : reading.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.verses.ChapterFragment && f.getArguments().getInt("chapter") == pager.getCurrentItem()) {
                assertEquals(verse, f.getArguments().getInt("verse"));
                return;
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    @Test
    public void bookChapterVerseOpensReadingThere() {
        ReferenceActivity activity = openFromReading(ViewIds.referenceButton, ReferenceActivity.class);
        assertEquals("Génesis 1:1", title(activity));

        // Adapter position 18 is the nineteenth book; picking it resets the title to chapter 1,
        // verse 1 and moves to tab 1.
        tap(list(ReferenceSearchFragment.getInstance(), ViewIds.recyclerView), 18);
        assertEquals("Salmos 1:1", title(activity));
        assertEquals(1, tab(activity));

        // Position 22 picks chapter 23 and moves on to the verse tab, 2.
        tap(list(ChapterFragment.getInstance(), ViewIds.chapter_list), 22);
        assertEquals("Salmos 23:1", title(activity));
        assertEquals(2, tab(activity));

        RecyclerView verses = list(VerseNumberFragment.getInstance(), ViewIds.recyclerView);
        // Six rows for Salmos 23; position 3 is verse 4, which the title and the reading page must
        // both show.
        assertEquals(6, verses.getAdapter().getItemCount());
        tap(verses, 3);
        assertEquals("Salmos 23:4", title(activity));
        assertReadingAt(activity, "Salmos 23", 4);
    }

    @Test
    public void chapterScreenBookChapterVerseOpensReadingThere() {
        ReferenceChapterActivity activity = openFromReading(ViewIds.chapterButton, ReferenceChapterActivity.class);

        // On this screen the books are in VersionSearchFragment; position 42 is the forty-third
        // book.
        tap(list(VersionSearchFragment.getInstance(), ViewIds.recyclerView), 42);
        assertEquals("Juan 1:1", title(activity));
        assertEquals(1, tab(activity));

        // Chapter position 0 leaves the title at 1:1, so only the tab change shows that the pick
        // went through.
        tap(list(ChapterListFragment.getInstance(), ViewIds.recyclerView), 0);
        assertEquals("Juan 1:1", title(activity));
        assertEquals(2, tab(activity));

        RecyclerView verses = list(ChapterNumberFragment.getInstance(), ViewIds.recyclerView);
        // Five rows; position 4 is verse 5.
        assertEquals(5, verses.getAdapter().getItemCount());
        tap(verses, 4);
        assertEquals("Juan 1:5", title(activity));
        assertReadingAt(activity, "Juan 1", 5);
    }

    /** A submitted name filters the books; a tap on a found book picks it (its own handler clears the search). */
    @Test
    public void bookSearchByNameFiltersTheList() {
        ReferenceChapterActivity activity = openFromReading(ViewIds.chapterButton, ReferenceChapterActivity.class);
        Fragment books = VersionSearchFragment.getInstance();
        RecyclerView list = list(books, ViewIds.recyclerView);
        assertEquals(66, list.getAdapter().getItemCount());

        SearchView search = books.getView().findViewById(ViewIds.searchView);
        search.setQuery("Ju", true);
        idle();
        search.setQuery("Ju", true);
        idle();
        // "Ju" leaves three books, and Juan is the second of them, at position 1.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Juan", ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString());

        tap(list, 1);
        assertEquals("Juan 1:1", title(activity));
        // Picking a found book empties the query; the stored book is 43, the same book as position
        // 42 in the unfiltered list.
        assertEquals("", search.getQuery().toString());
        assertEquals(43, new AppSettings(activity).getBook());
    }
}
