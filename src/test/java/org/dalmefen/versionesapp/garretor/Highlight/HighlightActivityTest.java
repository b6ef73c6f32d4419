/*
 * Robolectric tests of the highlights screen, opened from the main menu. They cover the list or
 * its empty state, "go to" into reading, a new colour from the picker, and removing a mark after
 * confirmation. They also cover back and up returning to the menu, and the sheets closing on their
 * own after 5 s. Rows are written straight through HighlightRepository with the fixed colour
 * 0xFFFFFF00. The screen is then driven through its list, the tools sheet tagged "highlightSheet"
 * and the confirmation tagged "highlightAlerter". The highlight database outlives a test, so it is
 * cleared both before and after each one.
 */
package org.dalmefen.versionesapp.garretor.Highlight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flask.colorpicker.ColorPickerView;

import org.dalmefen.versionesapp.garretor.MainActivity;
import org.dalmefen.versionesapp.garretor.MenuInicio;
import org.dalmefen.versionesapp.garretor.HightlightDb.HighlightDatabase;
import org.dalmefen.versionesapp.garretor.Taps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.data.SyncTasks;
import app.resources2.AppSettings;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import highlights.Highlight;
import highlights.HighlightRepository;
import util.ToastUtil;

/** The highlights screen: the list, "go to", a new colour and removing the mark. */
@RunWith(RobolectricTestRunner.class)
public class HighlightActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private HighlightRepository store;
    /**
     * Kept so leaveFor5s can stop and restart the screen the test is using.
     */
    private ActivityController<HighlightActivity> screen;

    @Before
    public void setUp() {
        SyncTasks.install();
        // Clearing first keeps rows left by another test out of the counts and row positions
        // asserted here.
        HighlightDatabase.getInstance(context).clearAllTables();
        store = new HighlightRepository(context);
    }

    @After
    public void tearDown() {
        HighlightDatabase.getInstance(context).clearAllTables();
        SyncTasks.uninstall();
    }

    /**
     * Inserts one highlight with the fixed colour and returns the new row id, narrowed to int so
     * tests can compare it with getId.
     */
    private int mark(int version, int book, String bookName, int chapter, int verse, String text) {
        Highlight h = new Highlight();
        h.setTranslationId(version);
        h.setBook(book);
        h.setBookName(bookName);
        h.setChapter(chapter);
        h.setVerse(verse);
        h.setText(text);
        h.setColor(0xFFFFFF00);
        return (int) store.insert(h);
    }

    /** Opens the highlights screen from the main menu's entry. */
    private HighlightActivity open() {
        MenuInicio menu = Robolectric.buildActivity(MenuInicio.class).setup().get();
        ViewGroup entries = menu.findViewById(ViewIds.menu_entries);
        // The entry is matched against the localized menu_highlights string, so the test follows
        // the resource text instead of a literal.
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            if (entry.getText().toString().equals(context.getString(StringIds.menu_highlights))) entry.performClick();
        }
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(HighlightActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(HighlightActivity.class, intent).setup();
        idle();
        return screen.get();
    }

    private static void idle() {
        // Runs 500 ms of main-looper time, well short of the sheets' 5 s close timer. This lets
        // the two idles in chooseOption run without closing the sheet they are about to use.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void tap(View view, float x, float y) {
        Taps.tap(view, x, y);
        idle();
    }

    private static void tapRow(RecyclerView list, int row) {
        Taps.tapChild(list, list.getChildAt(row));
        idle();
    }

    private static RecyclerView list(HighlightActivity activity) {
        return activity.findViewById(ViewIds.highlightList);
    }

    /**
     * Joins reference and body with "|", so one string compare checks both texts of a row.
     */
    private static String row(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        return ((TextView) child.findViewById(ViewIds.referenceText)).getText() + "|"
                + ((TextView) child.findViewById(ViewIds.bodyText)).getText();
    }

    /** Taps a highlight, then the given option of the tools sheet. */
    private static void chooseOption(HighlightActivity activity, int highlightRow, int option) {
        tapRow(list(activity), highlightRow);
        // The row tap has to have opened the tools sheet; if it did not, the test fails here
        // instead of with a null dialog.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("highlightSheet");
        assertNotNull(sheet);
        tapRow(sheet.getDialog().findViewById(ViewIds.optionsList), option);
    }

    @Test
    public void highlightedVersesAreListedOrTheEmptyState() {
        // This first screen stays open while rows are added. After an idle it shows both rows and
        // hides the empty view, so the list follows the table while open.
        HighlightActivity empty = open();
        assertEquals(View.VISIBLE, empty.findViewById(ViewIds.emptyView).getVisibility());
        assertEquals(0, list(empty).getChildCount());

        mark(1, 1, "Génesis", 1, 3, "Y dijo Dios: Sea la luz: y fué la luz.");
        mark(2, 43, "John", 3, 16, "For God so loved the world");
        idle();
        assertEquals(View.GONE, empty.findViewById(ViewIds.emptyView).getVisibility());
        assertEquals(2, list(empty).getAdapter().getItemCount());
        // A second screen opened fresh shows the same two rows from the start.
        HighlightActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(ViewIds.emptyView).getVisibility());
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        // The order of the two rows is not asserted, so both rows are joined and searched.
        String rows = row(list, 0) + "\n" + row(list, 1);
        assertEquals(true, rows.contains("Génesis 1 3:3|Y dijo Dios: Sea la luz: y fué la luz."));
        assertEquals(true, rows.contains("John 3 16:16|For God so loved the world"));
    }

    @Test
    public void goToOpensReadingAtTheChapterAndVerse() {
        mark(1, 1, "Génesis", 2, 3, "Y bendijo Dios al día séptimo");
        HighlightActivity activity = open();
        // Option 0 of the tools sheet is "go to".
        chooseOption(activity, 0, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The jump is saved as translation 1, book 1, chapter 2 and verse 3 before reading starts.
        assertArrayEquals(new int[]{1, 1, 2, 3}, new AppSettings(context).getVersionVars());
        MainActivity reading = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // Pages are zero-based, so chapter 2 is pager item 1.
        assertEquals(1, ((ViewPager) reading.findViewById(ViewIds.viewPager)).getCurrentItem());
        assertEquals("Génesis 2", ((TextView) reading.findViewById(ViewIds.titleText)).getText().toString());
    }

    @Test
    public void aNewColourIsStoredForThatHighlightOnly() {
        int first = mark(1, 1, "Génesis", 1, 1, "EN el principio crió Dios los cielos y la tierra.");
        int second = mark(1, 1, "Génesis", 1, 3, "Y dijo Dios: Sea la luz: y fué la luz.");
        HighlightActivity activity = open();
        // The list order is not fixed, so the row for verse 3 is picked by its reference. Option 1
        // below is the new colour.
        int row = row(list(activity), 0).startsWith("Génesis 1 3:3") ? 0 : 1;
        chooseOption(activity, row, 1);

        // The picker: a tap on the first swatch (red, at the right of the wheel), then OK.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(picker.getWindow().getDecorView());
        // half is half the wheel's shorter side, and the tap lands 0.8 of that right of the
        // centre. For example, a 400 by 300 wheel gives half 150 and a tap at (320, 150).
        float half = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f;
        tap(wheel, wheel.getWidth() / 2f + 0.8f * half, wheel.getHeight() / 2f);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The colour is stored as the picked red passed through ToastUtil.adjustColor with 0.6, so
        // the expected value is computed the same way.
        int stored = ToastUtil.adjustColor(0xFFFF0000, 0.6f);
        // For (1, 1, 1) the repository lists verse 1 at index 0 and verse 3 at index 1, as the id
        // checks confirm. Only verse 3 took the new colour, and verse 1 kept the one it was
        // inserted with.
        assertEquals(stored, store.getHighlightsByChapter(1, 1, 1).get(1).getColor());
        assertEquals(0xFFFFFF00, store.getHighlightsByChapter(1, 1, 1).get(0).getColor());
        assertEquals(second, store.getHighlightsByChapter(1, 1, 1).get(1).getId());
        assertEquals(first, store.getHighlightsByChapter(1, 1, 1).get(0).getId());
    }

    /**
     * A depth-first search of the dialog's views that returns the first ColorPickerView. If none
     * is found it returns null, and the caller's first use of the wheel then throws.
     */
    private static ColorPickerView find(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void removingTheMarkTakesItOffTheList() {
        mark(1, 1, "Génesis", 1, 1, "EN el principio crió Dios los cielos y la tierra.");
        mark(1, 1, "Génesis", 1, 3, "Y dijo Dios: Sea la luz: y fué la luz.");
        HighlightActivity activity = open();
        int row = row(list(activity), 0).startsWith("Génesis 1 3:3") ? 0 : 1;
        // Option 2 of the tools sheet asks to remove the mark.
        chooseOption(activity, row, 2);

        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("highlightAlerter");
        // The confirmation shows the reference of the verse about to be removed.
        assertEquals("Génesis 1 3:3",
                ((TextView) confirm.getDialog().findViewById(ViewIds.infoVerse)).getText().toString());
        confirm.getDialog().findViewById(ViewIds.confirmButton).performClick();
        idle();

        // A confirming click removes the row, shows the confirmMessage toast and updates the open
        // list.
        assertEquals(context.getString(StringIds.confirmMessage), ShadowToast.getTextOfLatestToast());
        List<Highlight> left = store.getHighlightsByChapter(1, 1, 1);
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getVerse());
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Génesis 1 1:1|EN el principio crió Dios los cielos y la tierra.", row(list, 0));
    }

    @Test
    public void backAndUpCloseTheScreenAndReturnToTheMenu() {
        // Back and the toolbar's up item (android.R.id.home) are checked the same way in the loop
        // below.
        HighlightActivity back = open();
        back.onBackPressed();
        HighlightActivity up = open();
        shadowOf(up).clickMenuItem(android.R.id.home);
        for (HighlightActivity activity : new HighlightActivity[]{back, up}) {
            assertTrue(activity.isFinishing());
            Intent menu = shadowOf(activity).getNextStartedActivity();
            assertEquals(MenuInicio.class.getName(), menu.getComponent().getClassName());
            // The menu below comes back to the front instead of a new one being stacked on it.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    /** Stops the screen (its state saved), lets 5 s pass and brings it back. */
    private void leaveFor5s() {
        // Pausing before stopping follows the real lifecycle order, so the screen saves its state
        // before the 5 s pass.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.restart().resume();
        idle();
    }

    /** The tools and info sheets close themselves after 5 s, also when the screen went away meanwhile. */
    @Test
    public void sheetsCloseThemselvesWhileTheScreenIsStopped() {
        mark(1, 1, "Génesis", 1, 3, "Y dijo Dios: Sea la luz: y fué la luz.");
        HighlightActivity activity = open();
        // A row tap opens the tools sheet, which has to be gone after the stop.
        tapRow(list(activity), 0);
        leaveFor5s();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("highlightSheet"));

        // Option 2 opens the removal confirmation, which has to close the same way. The mark
        // itself is not removed.
        chooseOption(activity, 0, 2);
        leaveFor5s();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("highlightAlerter"));
    }
}
