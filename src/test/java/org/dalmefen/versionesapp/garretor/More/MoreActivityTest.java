/*
 * Drives the settings screen as a user would under Robolectric and checks that its choices are
 * stored in AppSettings and picked up by screens built afterwards. openSettings reaches
 * MoreActivity through the reading screen's bottom navigation and hands each test a started
 * activity whose list rows are laid out. idle runs posted main-looper work so that views, dialogs
 * and stored values settle before any assertion. The default night mode is static, process-wide
 * state, so the After hook sets day mode again and one test's switch does not carry into the next.
 */
package org.dalmefen.versionesapp.garretor.More;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.dalmefen.versionesapp.garretor.MainActivity;
import org.dalmefen.versionesapp.garretor.Taps;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.resources2.AppSettings;
import app.resources2.ColorRes;
import app.resources2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * Application context used to read stored settings and the display metrics for size
     * conversion.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void dayMode() {
        // setDefaultNightMode keeps its value for the whole process, so without this reset a test
        // left in night mode would change how later tests build their screens.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private static void idle() {
        // Runs every main-looper task due within one second, including delayed ones, not just
        // those already queued for now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void tap(RecyclerView list, int row) {
        // getChildAt counts the rows currently attached to the list, so row matches the adapter
        // position only while the list sits at its top.
        View child = list.getChildAt(row);
        Taps.tapChild(list, child);
    }

    /** Opens the settings screen from the reading screen's "more" tab. */
    private MoreActivity openSettings() {
        MainActivity reading = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((AHBottomNavigation) reading.findViewById(ViewIds.bottomNavigation)).setCurrentItem(3, true);
        Intent intent = shadowOf(reading).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so the screen gets whatever extras the reading screen
        // put on it.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        idle();
        return more;
    }

    private float sp(int size) {
        // TextView.getTextSize returns pixels, so expected sizes are converted with the same
        // display metrics; for example, at density 1 and font scale 1, sp(26) gives 26.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
    }

    @Test
    public void nightModeSwitchStoresAndAppliesIt() {
        MoreActivity more = openSettings();
        RecyclerView list = more.findViewById(ViewIds.settings_list);
        SwitchMaterial night = list.getChildAt(0).findViewById(ViewIds.item_switch);
        assertEquals(View.VISIBLE, night.getVisibility());
        assertEquals("Modo Noche", night.getText().toString());
        assertFalse(night.isChecked());
        // Only the first row carries a visible switch; the text size row keeps its switch hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(ViewIds.item_switch).getVisibility());

        tap(list, 0);
        assertTrue(new AppSettings(context).isNightMode());
        // One tap on the row both stores the flag and applies the mode to AppCompatDelegate.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Not idled: the activity recreation that night mode posts is not part of this check. The reading screen made
        // now takes the night colours that its verse list sets on the page.
        MainActivity reading = Robolectric.buildActivity(MainActivity.class).create().get();
        // A luminance under 0.1 means the verse background resolved to a near-black colour.
        assertTrue(Color.luminance(ContextCompat.getColor(reading, ColorRes.verse_background)) < 0.1f);

        // Toggling the switch itself, not the row, is expected to run the same listener and undo
        // both the stored flag and the applied mode.
        night.toggle();
        assertFalse(new AppSettings(context).isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void chosenTextSizeIsStoredAndTheListAndReadingFollow() {
        MoreActivity more = openSettings();
        RecyclerView list = more.findViewById(ViewIds.settings_list);
        tap(list, 1);
        idle();
        // The tapped row is expected to show a dialog fragment under the tag textSizeDialog once
        // the looper has run.
        DialogFragment dialog = (DialogFragment) more.getSupportFragmentManager().findFragmentByTag("textSizeDialog");
        RecyclerView sizes = dialog.getDialog().findViewById(ViewIds.text_size_list);
        assertEquals(4, sizes.getAdapter().getItemCount());

        // The third of the four options is expected to store 26, as the next assertion reads back.
        tap(sizes, 2);
        idle();
        assertEquals(26, new AppSettings(context).getTextSize());
        assertFalse(dialog.isAdded());
        // The list is looked up again so the check reads whatever list the screen holds after the
        // dialog closed.
        list = more.findViewById(ViewIds.settings_list);
        TextView title = list.getChildAt(1).findViewById(ViewIds.item_title);
        assertEquals("Tamaño de letra", title.getText().toString());
        // Allows 0.01 pixels of rounding between the converted size and the view's size.
        assertEquals(sp(26), title.getTextSize(), 0.01f);

        // A reading screen built after the change reads the stored size, so its first verse is
        // expected at the same 26sp.
        MainActivity reading = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView verses = reading.findViewById(ViewIds.chapter_recycler);
        TextView verse = verses.getChildAt(0).findViewById(ViewIds.verse_text);
        assertEquals(sp(26), verse.getTextSize(), 0.01f);
    }
}
