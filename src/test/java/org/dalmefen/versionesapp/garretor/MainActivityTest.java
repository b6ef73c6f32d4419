/*
 * Robolectric tests of the reading screen, opened from the main menu. They cover chapter paging
 * and the remembered chapter, LiveData observers left behind by old pages, and verse selection
 * with the selection sheet's highlight, image and compare actions. They also cover the version
 * sheet or notice, recreation, the redirect to the menu after a minute in the background, and
 * sheets that close themselves later. openReading keeps its controller in the reading field so
 * tests can drive the lifecycle. currentPage picks the ChapterFragment whose "chapter" argument
 * equals the pager's index. App's selection lists are static and the databases outlive a test, so
 * tests clear or restore what they change.
 */
package org.dalmefen.versionesapp.garretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.bible.search.VersionSheet;
import org.dalmefen.versionesapp.garretor.Searches.SearchesActivity;
import app.data.versions.VersionRepository;
import app.resources2.AppSettings;
import app.resources2.ViewIds;
import app.verses.ChapterFragment;
import app.verses.InfoSheetFragment;
import fragments.MainSheetFragment;
import highlights.Highlight;
import highlights.HighlightRepository;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> reading;

    /** Opens the reading screen from the main menu's reading entry. */
    private MainActivity openReading() {
        MenuInicio menu = Robolectric.buildActivity(MenuInicio.class).setup().get();
        ViewGroup entries = menu.findViewById(ViewIds.menu_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            // The entry is matched against the localized menu_reading string.
            if (entry.getText().toString().equals(context.getString(app.resources2.StringIds.menu_reading))) entry.performClick();
        }
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept in the reading field so tests can pause, stop, recreate or
        // destroy this same screen.
        reading = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return reading.get();
    }

    private static void idle() {
        // Runs one second of main-looper tasks, so page loads and posted dialog work finish before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(ViewIds.titleText)).getText().toString();
    }

    /** The verse list of the page the pager shows. */
    private static RecyclerView currentPage(MainActivity activity) {
        // The pager keeps neighbouring pages alive, so several ChapterFragments exist at once. The
        // "chapter" argument holds the page index: page 1 shows Génesis 2. An AssertionError
        // reports a missing page.
        ViewPager pager = activity.findViewById(ViewIds.viewPager);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChapterFragment && f.getArguments().getInt("chapter") == pager.getCurrentItem()) {
                return ((ChapterFragment) f).recyclerView;
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** Waits for a list's rows: Room's LiveData queries run on a background thread. */
    private static void tap(RecyclerView list, int row) {
        View child = Taps.rows(list).getChildAt(row);
        Taps.tapChild(list, child);
        idle();
    }

    @Test
    public void readingOpensTheChapterAndASwipeMovesOn() {
        MainActivity activity = openReading();
        assertEquals("Génesis 1", title(activity));
        assertEquals("RVR", ((TextView) activity.findViewById(ViewIds.subtitleText)).getText().toString());
        ViewPager pager = activity.findViewById(ViewIds.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView verses = Taps.rows(currentPage(activity));
        TextView first = verses.getChildAt(0).findViewById(ViewIds.verse_text);
        assertEquals("EN el principio crió Dios los cielos y la tierra.", first.getText().toString());
        AHBottomNavigation bar = activity.findViewById(ViewIds.bottomNavigation);
        assertEquals(4, bar.getItemsCount());
        // Child 2 of the row of tabs is the third tab, and child 1 of its icon box is the badge,
        // which shows 0 with no bookmarks stored.
        ViewGroup tab = (ViewGroup) ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(2)).getChildAt(0);
        assertEquals("0", ((TextView) tab.getChildAt(1)).getText().toString()); // the bookmarks tab's badge

        pager.setCurrentItem(1);
        idle();
        assertEquals("Génesis 2", title(activity));
        // App.getChapter gives the chapter number, 2, while the pager index is 1.
        assertEquals(2, App.getChapter());
        TextView second = Taps.rows(currentPage(activity)).getChildAt(0).findViewById(ViewIds.verse_text);
        assertEquals("Y FUERON acabados los cielos y la tierra, y todo su ornamento.", second.getText().toString());

        // Leaving keeps the chapter: reading opens there again.
        reading.pause().stop().destroy();
        MainActivity again = openReading();
        assertEquals("Génesis 2", title(again));

        // Back goes to the main menu.
        again.onBackPressed();
        assertEquals(MenuInicio.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Paging through a book leaves the selection-redraw observers of the live pages only. */
    @Test
    public void pagesLeftBehindStopObserving() throws Exception {
        new AppSettings(context).setLocation(new int[]{19, 1, 1}); // Psalms: a page per chapter
        MainActivity activity = openReading();
        // unpaged counts the observers that do not belong to pages. If it is unchanged after five
        // page moves, each removed page dropped its observer and each new page added exactly one.
        int unpaged = observers() - pages(activity);
        ViewPager pager = activity.findViewById(ViewIds.viewPager);
        for (int page = 1; page <= 5; page++) {
            // Passing false turns off the smooth scroll, so the page changes at once and the idle
            // settles it.
            pager.setCurrentItem(page, false);
            idle();
        }
        assertEquals(unpaged, observers() - pages(activity));
    }

    private static int observers() throws Exception {
        // Reads LiveData's private mObservers map by reflection. This depends on that field name
        // in the lifecycle library.
        java.lang.reflect.Field field = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        return ((androidx.arch.core.internal.SafeIterableMap<?, ?>) field.get(App.getVerseRefresh())).size();
    }

    private static int pages(MainActivity activity) {
        int pages = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof ChapterFragment) pages++;
        return pages;
    }

    @Test
    public void tappedVersesAreSelectedAndTheToggleOpensTheSheet() {
        MainActivity activity = openReading();
        View toggle = activity.findViewById(ViewIds.toggleButton);
        assertEquals(View.GONE, toggle.getVisibility());

        RecyclerView verses = currentPage(activity);
        // Row 2 is verse 3. The first tap selects it and shows the toggle, and a second tap
        // deselects it and hides the toggle.
        tap(verses, 2);
        assertEquals(1, App.getSelectedPassages().size());
        assertEquals(View.VISIBLE, toggle.getVisibility());
        tap(verses, 2);
        assertEquals(0, App.getSelectedPassages().size());
        assertEquals(View.GONE, toggle.getVisibility());

        tap(verses, 2);
        toggle.performClick();
        idle();
        MainSheetFragment sheet = (MainSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("mainSheet");
        assertNotNull(sheet);

        // Highlight stores the selected verse in the highlights table.
        ViewGroup actions = sheet.getView().findViewById(ViewIds.sheet_actions);
        // The first sheet action is highlight. It stores verse 3 and finishes the reading screen.
        actions.getChildAt(0).performClick();
        idle();
        List<Highlight> marks = new HighlightRepository(context).getHighlightsByChapter(1, 1, 1);
        assertEquals(1, marks.size());
        assertEquals(3, marks.get(0).getVerse());
        assertTrue(activity.isFinishing());
        new HighlightRepository(context).deleteById(marks.get(0).getId()); // the database outlives the test
    }

    @Test
    public void noticeButtonOpensTheVersionSheetOrTheNotice() {
        MainActivity activity = openReading();
        activity.findViewById(ViewIds.noticeButton).performClick();
        idle();
        // The sheet lists the other active versions. Tapping row 0 stores version id 2 and
        // finishes reading, and the reopened screen shows that version's short name.
        VersionSheet sheet = (VersionSheet) activity.getSupportFragmentManager().findFragmentByTag("activeSheet");
        // The sheet lists the other active versions; a tap switches to one and reopens reading in it.
        tap(sheet.getDialog().findViewById(ViewIds.version_list), 0);
        assertEquals(2, new AppSettings(context).getVersionId());
        assertTrue(activity.isFinishing());
        assertEquals("KJV", ((TextView) openReading().findViewById(ViewIds.subtitleText)).getText().toString());

        VersionRepository versions = new VersionRepository(context);
        // With versions 2, 6 and 7 set inactive, the button opens the notice sheet tagged
        // "mainNotice" instead of the version sheet. The finally block restores them even when an
        // assertion fails.
        for (int number : new int[]{2, 6, 7}) versions.updateActive(0, number);
        try {
            activity = openReading();
            activity.findViewById(ViewIds.noticeButton).performClick();
            idle();
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mainNotice") instanceof InfoSheetFragment);
        } finally {
            // The version database outlives the test: leave it as shipped.
            for (int number : new int[]{2, 6, 7}) versions.updateActive(1, number);
        }
    }

    /** Selects the given rows of the reading page and picks the selection sheet's action with that label. */
    private MainActivity sheetAction(int label, int... rows) {
        // These lists are static on App and keep an earlier test's selection, so they are emptied
        // before new rows are tapped.
        App.getSelectedTexts().clear();
        App.getBookInfos().clear();
        App.getSelectedPassages().clear();
        MainActivity activity = openReading();
        for (int row : rows) tap(currentPage(activity), row);
        activity.findViewById(ViewIds.toggleButton).performClick();
        idle();
        ViewGroup actions = activity.getSupportFragmentManager().findFragmentByTag("mainSheet").getView().findViewById(ViewIds.sheet_actions);
        // The action is chosen by its label string, so its position among the sheet's buttons does
        // not matter.
        for (int i = 0; i < actions.getChildCount(); i++) {
            Button action = (Button) actions.getChildAt(i);
            if (action.getText().toString().equals(context.getString(label))) action.performClick();
        }
        idle();
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's height: the verse list under the preview shows several rows
    public void versesAndABackgroundGoOnTheImageThatIsShared() throws Exception {
        // Row 2 selects verse 3, and the image action opens AddTxtToImgActivity and finishes
        // reading.
        MainActivity reading = sheetAction(app.resources2.StringIds.actionImage, 2);
        Intent open = shadowOf(reading).getNextStartedActivity();
        assertEquals(AddTxtToImgActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(reading.isFinishing());
        AddTxtToImgActivity activity = Robolectric.buildActivity(AddTxtToImgActivity.class, open).setup().get();
        idle();
        TextView verses = activity.findViewById(ViewIds.selectedVersesText);
        TextView info = activity.findViewById(ViewIds.selectedInfoText);
        assertEquals("Y dijo Dios: Sea la luz: y fué la luz.\n", verses.getText().toString());

        // A second verse joins the preview; tapping a selected verse again takes it out.
        tap(activity.verseList, 3);
        tap(activity.verseList, 0);
        tap(activity.verseList, 0);
        assertEquals("Y dijo Dios: Sea la luz: y fué la luz.\nY vió Dios que la luz era buena: y apartó Dios la luz de las tinieblas.\n",
                verses.getText().toString());
        assertEquals("Génesis 1: 3,4,", info.getText().toString());

        RecyclerView images = activity.findViewById(ViewIds.imageList);
        // Tapping the second image's icon makes that item's drawable the preview.
        Taps.rows(images).getChildAt(1).findViewById(ViewIds.image_icon).performClick();
        assertEquals(((app.verses.ImageItem) ((app.verses.ImageListAdapter) images.getAdapter()).getCurrentList().get(1)).getIcon(),
                activity.previewImage.getDrawable());

        // FileProvider keeps an authority's roots for the whole process, but Robolectric gives each test its own files
        // directory: forget the roots another test's share left.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The share wraps a SEND intent whose stream URI points at img.jpg under the app's
        // downloads folder.
        activity.shareButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        android.net.Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("org.lorvomex.bibliavariasversiones.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/img.jpg"));
        java.io.File image = new java.io.File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "BibliaDown/img.jpg");
        try (java.io.InputStream in = new java.io.FileInputStream(image)) {
            // 0xFF 0xD8 are the first two bytes of every JPEG file, so the image was written as a
            // JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        // Home clears the selection and goes back to reading.
        activity.homeButton.performClick();
        // Home empties the static selection before it starts reading again.
        assertEquals(0, App.getSelectedPassages().size());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void compareShowsTheSelectedVerseInEachOtherVersion() {
        // The header shows the current version's reference and text, and the list below shows the
        // same verse in each of the three other versions.
        MainActivity activity = sheetAction(app.resources2.StringIds.actionCompare, 2);
        app.ui.versions.VersionsDialog dialog = (app.ui.versions.VersionsDialog) activity.getSupportFragmentManager().findFragmentByTag("versionsDialog");
        assertEquals("RVR Génesis 1:3\n\nY dijo Dios: Sea la luz: y fué la luz.\n\n",
                ((TextView) dialog.getDialog().findViewById(ViewIds.passage_text)).getText().toString());
        RecyclerView list = Taps.rows(dialog.getDialog().findViewById(ViewIds.versions_list));
        String[] expected = {"KJV Genesis 1:3", "And God said, Let there be light: and there was light.",
                "BR Gênesis 1:3", "E disse Deus: Haja luz; e houve luz.",
                "FR Genèse 1:3", "Dieu dit: Que la lumière soit! Et la lumière fut."};
        assertEquals(3, list.getAdapter().getItemCount());
        // expected holds reference then text for each row, so row i uses entries 2i and 2i+1.
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(expected[2 * i], ((TextView) row.findViewById(ViewIds.item_reference)).getText().toString());
            assertEquals(expected[2 * i + 1], ((TextView) row.findViewById(ViewIds.item_text)).getText().toString());
        }
    }

    @Test
    public void recreatingTheScreenKeepsTheChapterItShows() {
        openReading();
        // A rotation rebuilds the screen; the pager keeps its pages and asks every tab's title again.
        reading.recreate();
        idle();
        assertEquals("Génesis 1", title(reading.get()));
        // Both the static chapter and, after the pause, the saved chapter stay at 1.
        assertEquals(1, App.getChapter());
        reading.pause();
        assertEquals(1, new AppSettings(context).getChapter());
    }

    @Test
    public void searchFromTheMenuKeepsReadingWithoutTheIdleRedirect() {
        MainActivity activity = openReading();
        // Search started from the toolbar menu keeps reading out of the idle redirect: after 61 s
        // stopped, the screen has not finished and has started nothing.
        shadowOf(activity).clickMenuItem(ViewIds.actionSearch);
        assertEquals(SearchesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        reading.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back from search, then out of the app for a minute: reading gives way to the menu.
        reading.restart().resume().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(activity.isFinishing());
        assertEquals(MenuInicio.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOpenSheetClosesItselfLaterWithoutACrash() {
        MainActivity activity = openReading();
        activity.findViewById(ViewIds.noticeButton).performClick();
        idle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("activeSheet");
        // Home with the sheet open: the screen stops and saves its state; the sheet closes after 50 s.
        reading.pause().saveInstanceState(new android.os.Bundle()).stop();
        // 55 s passes the sheet's 50 s timer. isAdded false shows the sheet was removed while the
        // screen was stopped with its state saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertFalse(sheet.isAdded());

        // A toolbar button closes the screen with the sheet open: nothing is left to run.
        activity = openReading();
        // The subtitle opens a sheet, and the search button then leaves the screen, which is
        // destroyed. The idle afterwards runs any remaining timer, and the test passes only if
        // nothing it runs throws.
        activity.findViewById(ViewIds.subtitleText).performClick();
        idle();
        activity.findViewById(ViewIds.searchButton).performClick();
        reading.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
    }
}
