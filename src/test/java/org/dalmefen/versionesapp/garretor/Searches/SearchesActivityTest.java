/*
 * Robolectric tests of the search screen. Each test first writes a version id and a book filter
 * through AppSettings, then builds the activity and submits queries through its searchView. Before
 * reading rows, results lays the list out in a fixed 480×4000 box, so RecyclerView has bound
 * children to read. Bottom sheets are found by their fragment tag and laid out the same way before
 * a row is tapped. The screen field keeps the controller from the latest open, so a test can
 * pause, stop and restart the activity. Tests that write highlights or bookmarks delete them again
 * at the end.
 */
package org.dalmefen.versionesapp.garretor.Searches;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.data.bookmarks.Bookmark;
import app.data.bookmarks.BookmarkRepository;
import app.resources2.AppSettings;
import highlights.Highlight;
import highlights.HighlightRepository;
import app.resources2.ViewIds;

import org.dalmefen.versionesapp.garretor.MainActivity;
import org.dalmefen.versionesapp.garretor.Taps;

@RunWith(RobolectricTestRunner.class)
public class SearchesActivityTest {

    /**
     * Writes to the application's settings, so both open helpers call it before building the
     * activity that reads them.
     */
    private static void choose(int version, int bookFilter) {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setVersionId(version);
        settings.setBookFilter(bookFilter);
    }

    /**
     * Only open assigns this; openFromReading leaves it alone, so lifecycle tests must use open.
     */
    private ActivityController<SearchesActivity> screen;

    /** The search screen in the given version, with the given book filter. */
    private SearchesActivity open(int version, int bookFilter) {
        choose(version, bookFilter);
        screen = Robolectric.buildActivity(SearchesActivity.class).setup();
        return screen.get();
    }

    /** The search screen as the reading screen's search button opens it. */
    private static SearchesActivity openFromReading(int version, int bookFilter) {
        choose(version, bookFilter);
        // Unlike the reference tests' helper, this one does not idle between building MainActivity
        // and clicking.
        MainActivity reading = Robolectric.buildActivity(MainActivity.class).setup().get();
        reading.findViewById(ViewIds.searchButton).performClick();
        Intent intent = shadowOf(reading).getNextStartedActivity();
        assertEquals(SearchesActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchesActivity.class, intent).setup().get();
    }

    private static void search(SearchesActivity activity, String query) {
        activity.searchView.setQuery(query, true);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static RecyclerView results(SearchesActivity activity) {
        RecyclerView list = activity.findViewById(ViewIds.results_list);
        // Robolectric does not lay views out by itself; an exact measure and layout makes the list
        // bind as many rows as fit, and only those rows are seen through getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static List<String> references(RecyclerView list) {
        List<String> refs = new ArrayList<>();
        // Reads attached children in screen order, so rows past the 4000 px box would be missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            refs.add(((TextView) list.getChildAt(i).findViewById(ViewIds.reference_text)).getText().toString());
        }
        return refs;
    }

    private static void tap(RecyclerView list, int row) {
        // row is a child index, not an adapter position; the two agree only while the list stays
        // unscrolled after layout.
        View child = list.getChildAt(row);
        Taps.tapChild(list, child);
        idle();
    }

    /** The rows of the bottom sheet shown under tag. */
    private static RecyclerView sheetList(SearchesActivity activity, String tag, int listId) {
        // The cast and getDialog assume a DialogFragment under that tag is already showing; a
        // missing tag gives null here.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        View content = sheet.getDialog().findViewById(listId);
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 2000);
        return (RecyclerView) content;
    }

    @Test
    public void aQueryFindsItsVersesWithinTheBookRangeOnly() {
        SearchesActivity activity = openFromReading(2, 5); // KJV; Gospels and Acts: books 40-44
        search(activity, "light");
        // With filter 5 only John's verses match, and the toast reports their count, "2".
        assertEquals(List.of("John 1:4", "John 1:5"), references(results(activity)));
        assertEquals("2", ShadowToast.getTextOfLatestToast());
        // The first row's red spans cover exactly the searched word.
        assertEquals(List.of("light"), marks(results(activity), 0));

        // The whole Bible: Genesis's verses join John's.
        ((Spinner) activity.findViewById(ViewIds.bookFilter)).setSelection(0);
        // Picking spinner position 0 stores filter 0, and the same query runs again over every
        // book, so Genesis rows come first.
        idle();
        assertEquals(0, new AppSettings(activity).getBookFilter());
        assertEquals(List.of("Genesis 1:3", "Genesis 1:4", "Genesis 1:5", "John 1:4", "John 1:5"),
                references(results(activity)));
        assertEquals("light", activity.searchView.getQuery().toString());
    }

    /** The red marks on the text of a result row. */
    private static List<String> marks(RecyclerView list, int row) {
        Spanned text = (Spanned) ((TextView) list.getChildAt(row).findViewById(ViewIds.content_text)).getText();
        List<String> marked = new ArrayList<>();
        // Collects the text under each ForegroundColorSpan, in the order getSpans returns them.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            marked.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        return marked;
    }

    @Test
    public void anAccentedQueryIsMarked() {
        SearchesActivity activity = open(1, 2); // Reina-Valera; poetic books 18-22
        search(activity, "día");
        assertEquals(List.of("Salmos 23:6"), references(results(activity)));
        // The unaccented "dia" inside a longer word is marked as well, so marking does not depend
        // on accents.
        assertEquals(List.of("dia", "día", "día"), marks(results(activity), 0)); // misericordia, días, días
    }

    @Test
    public void aQueryWithoutMatchesSaysSo() {
        SearchesActivity activity = open(2, 0);
        search(activity, "shepherd");
        // A query that matches one verse leaves an adapter with one row; a query that matches none
        // removes the adapter, which is why assertNull follows.
        assertEquals(1, results(activity).getAdapter().getItemCount());
        search(activity, "unicorn");
        assertNull(results(activity).getAdapter());
        assertEquals("No se encontró ningún versículo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResultsSheetOpensTheVerseAndBookmarksIt() {
        // Stores a location first; the open action at the end must replace it with the tapped
        // result's verse.
        new AppSettings(RuntimeEnvironment.getApplication()).setLocation(new int[]{19, 23, 6});
        Highlight highlight = new Highlight();
        highlight.setTranslationId(2);
        highlight.setBook(19);
        highlight.setChapter(23);
        highlight.setVerse(1);
        highlight.setColor(0xFFFFEB3B);
        HighlightRepository highlights = new HighlightRepository(RuntimeEnvironment.getApplication());
        // The id is kept so the highlight can be deleted at the end.
        int highlightId = (int) highlights.insert(highlight);
        BookmarkRepository bookmarks = new BookmarkRepository(RuntimeEnvironment.getApplication());
        int before = bookmarks.getAll().size(); // the databases outlive a test
        SearchesActivity activity = open(2, 0);
        search(activity, "shepherd");
        Spanned text = (Spanned) ((TextView) results(activity).getChildAt(0).findViewById(ViewIds.content_text)).getText();
        // The stored highlight on Psalm 23:1 in version 2 shows up as the background colour of the
        // matching result row.
        assertEquals(0xFFFFEB3B, text.getSpans(0, text.length(), BackgroundColorSpan.class)[0].getBackgroundColor());
        tap(results(activity), 0);
        // In the result's sheet, option 1 saves a bookmark and option 0, used further down, opens
        // the verse.
        tap(sheetList(activity, "searchesFragmentSheet", ViewIds.options_list), 1);
        assertEquals("Marcador guardado", ShadowToast.getTextOfLatestToast());
        List<Bookmark> saved = bookmarks.getAll();
        assertEquals(before + 1, saved.size());
        Bookmark last = saved.get(0); // newest first
        assertEquals("Psalms", last.getBookName());
        assertArrayEquals(new int[]{2, 19, 23, 1},
                new int[]{last.getVersionId(), last.getBookId(), last.getChapter(), last.getVerseNumber()});
        // The bookmark count kept in settings goes up together with the repository.
        assertEquals(before + 1, new AppSettings(activity).getBookmarkCount());

        tap(results(activity), 0);
        tap(sheetList(activity, "searchesFragmentSheet", ViewIds.options_list), 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Opening writes version 2, book 19, chapter 23, verse 1 into settings in place of the 19,
        // 23, 6 stored earlier, and starts MainActivity.
        assertArrayEquals(new int[]{2, 19, 23, 1}, new AppSettings(activity).getVersionVars());
        // Deletes the rows this test inserted so that later tests find the repositories as they
        // were.
        highlights.deleteById(highlightId);
        bookmarks.deleteById(last.getBookmarkId());
    }

    /** A result's sheet closes itself after 5 s, also when the screen was stopped meanwhile. */
    @Test
    public void anUnansweredResultSheetClosesItselfWhileTheScreenIsStopped() {
        SearchesActivity activity = open(2, 0);
        search(activity, "shepherd");
        tap(results(activity), 0);
        // Stops the screen while the sheet is open and lets 5 seconds of looper time pass before
        // restarting it; the sheet's tag must then be gone.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.restart().resume();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("searchesFragmentSheet"));
    }

    @Test
    public void theMenuSetsTheLineSpacing() {
        SearchesActivity activity = open(2, 0);
        shadowOf(activity).clickMenuItem(ViewIds.line_spacing);
        idle();
        // Row 2 of the spacing sheet stores line spacing 2.
        tap(sheetList(activity, "optionsSheet", ViewIds.optionsList), 2);
        assertEquals(2, new AppSettings(activity).getLineSpacing());
    }

    @Test
    public void theMenusVersionSheetSwitchesTheSearchedVersion() {
        SearchesActivity activity = open(2, 0);
        shadowOf(activity).clickMenuItem(ViewIds.change_version);
        idle();
        RecyclerView versions = sheetList(activity, "versionSheet", ViewIds.version_list);
        assertEquals(3, versions.getAdapter().getItemCount()); // the active versions but the KJV
        // Row 0 switches to version 1, and the screen starts itself again to search that version.
        tap(versions, 0);
        assertEquals(1, new AppSettings(activity).getVersionId());
        Intent restarted = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchesActivity.class.getName(), restarted.getComponent().getClassName());
    }
}
