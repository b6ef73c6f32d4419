/*
 * Robolectric tests of the bookmarks screen, reached from the reading screen's bottom bar. They
 * cover listing a stored bookmark and going to its verse, and deleting through the confirmation
 * while the tab badge follows the count. They also cover the confirmation closing itself on a
 * timer. Each test starts from an empty bookmark table and stores rows through the repository. It
 * then taps the list, the option sheet tagged "bookmarkSheet" and the confirmation tagged
 * "bookmarkAlerter". SyncTasks is installed in setUp and uninstalled in tearDown. The screen
 * controller is kept in a field so a test can stop and restart the screen.
 */
package org.dalmefen.versionesapp.garretor.Bookmark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.dalmefen.versionesapp.garretor.MainActivity;
import org.dalmefen.versionesapp.garretor.Taps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.data.SyncTasks;
import app.data.bookmarks.Bookmark;
import app.data.bookmarks.BookmarkRepository;
import app.resources2.AppSettings;
import app.resources2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private BookmarkRepository repo;
    private ActivityController<BookmarkActivity> screen;

    @Before
    public void setUp() {
        SyncTasks.install();
        repo = new BookmarkRepository(context);
        // Stored bookmarks outlive a test, so every id is deleted first. All counts asserted below
        // assume the table starts at zero.
        for (int id : repo.getIds()) repo.deleteById(id);
    }

    @After
    public void tearDown() { SyncTasks.uninstall(); }

    /** Stores a bookmark as the search sheet does, and the count the badges show. */
    private void store(int book, int chapter, int verse, String text) {
        Bookmark bookmark = new Bookmark();
        bookmark.setBookName("Génesis");
        bookmark.setBook(book);
        bookmark.setChapter(chapter);
        bookmark.setVerse(verse);
        bookmark.setText(text);
        repo.insert(bookmark);
        // The badge count comes from the ids saved in AppSettings, so they are rewritten after
        // each insert to match the table.
        new AppSettings(context).setBookmarkIds(repo.getIds());
    }

    /**
     * Runs the main-looper tasks due within the next second, so posted list updates and dialog
     * work finish before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Taps the row view and then idles, so a sheet the tap opens is already shown when the caller
     * looks it up by tag.
     */
    private static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        Taps.tapChild(list, child);
        idle();
    }

    /** Opens the bookmarks from the reading screen's bottom bar. */
    private BookmarkActivity openBookmarks() {
        MainActivity reading = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((AHBottomNavigation) reading.findViewById(ViewIds.bottomNavigation)).setCurrentItem(2);
        Intent intent = shadowOf(reading).getNextStartedActivity();
        assertEquals(BookmarkActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept in the screen field so the timer test can pause, stop and restart
        // this same screen.
        screen = Robolectric.buildActivity(BookmarkActivity.class, intent).setup();
        idle();
        return screen.get();
    }

    /**
     * The sheet's list lives in the dialog's window rather than in the activity's layout, so it is
     * found through getDialog.
     */
    private static RecyclerView sheetList(BookmarkActivity activity, String tag, int id) {
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return sheet.getDialog().findViewById(id);
    }

    /** The badge shown on the bar's third tab (bar, row of tabs, tab, icon box, badge). */
    private static String badge(BookmarkActivity activity) {
        // Each cast relies on the view nesting named above, and a different nesting fails with a
        // ClassCastException or a null.
        ViewGroup tabs = (ViewGroup) ((AHBottomNavigation) activity.findViewById(ViewIds.bottom_navigation)).getChildAt(0);
        return ((TextView) ((ViewGroup) ((ViewGroup) tabs.getChildAt(2)).getChildAt(0)).getChildAt(1)).getText().toString();
    }

    @Test
    public void storedBookmarkIsListedAndOpensReadingAtItsVerse() {
        store(1, 2, 3, "Y acabó Dios en el día séptimo su obra que hizo.");
        BookmarkActivity activity = openBookmarks();
        RecyclerView list = activity.findViewById(ViewIds.bookmarkList);
        assertEquals(1, list.getAdapter().getItemCount());
        // The title is built as book name, chapter, then verse, a colon and the verse again, so
        // chapter 2 and verse 3 give "Génesis 2 3:3".
        assertEquals("Génesis 2 3:3", ((TextView) list.getChildAt(0).findViewById(ViewIds.bookmarkTitle)).getText().toString());
        assertEquals("1", badge(activity));

        tap(list, 0);
        // Option 0 of the bookmark sheet is the jump to the verse.
        tap(sheetList(activity, "bookmarkSheet", ViewIds.optionList), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        AppSettings settings = new AppSettings(context);
        // The jump is saved as version id, book, chapter and verse before MainActivity starts, so
        // reading then opens at chapter 2.
        assertArrayEquals(new int[]{settings.getVersionId(), 1, 2, 3}, settings.getVersionVars());

        MainActivity reading = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertEquals("Génesis 2", ((TextView) reading.findViewById(ViewIds.titleText)).getText().toString());
    }

    @Test
    public void deleteRemovesTheBookmarkAndTheBadgeFollows() {
        store(1, 1, 1, "EN el principio crió Dios los cielos y la tierra.");
        store(1, 2, 3, "Y acabó Dios en el día séptimo su obra que hizo.");
        BookmarkActivity activity = openBookmarks();
        RecyclerView list = activity.findViewById(ViewIds.bookmarkList);
        assertEquals("2", badge(activity));

        // left is the number of bookmarks that should remain: 1 after the first delete and 0 after
        // the second. Row 0 is tapped each time because the deleted row leaves the list. Option 1
        // is delete.
        for (int left = 1; left >= 0; left--) {
            tap(list, 0);
            tap(sheetList(activity, "bookmarkSheet", ViewIds.optionList), 1);
            DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bookmarkAlerter");
            confirm.getDialog().findViewById(ViewIds.deleteButton).performClick();
            idle();
            assertEquals(left, repo.getIds().size());
            assertEquals(left, list.getAdapter().getItemCount());
            assertEquals(Integer.toString(left), badge(activity));
        }
        // With the last bookmark gone, the list gives way to the empty view.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.emptyView).getVisibility());
    }

    /** The delete confirmation closes itself after 5 s, also when the screen was stopped meanwhile. */
    @Test
    public void anUnansweredDeleteClosesItselfWhileTheScreenIsStopped() {
        store(1, 1, 1, "EN el principio crió Dios los cielos y la tierra.");
        BookmarkActivity activity = openBookmarks();
        tap(activity.findViewById(ViewIds.bookmarkList), 0);
        tap(sheetList(activity, "bookmarkSheet", ViewIds.optionList), 1);
        // The screen is stopped before the 5 s pass, so the dialog has to close itself while the
        // screen is not running.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.restart().resume();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("bookmarkAlerter"));
        // Closing the dialog unanswered is not a delete, so the one bookmark is still stored.
        assertEquals(1, repo.getIds().size());
    }
}
