/*
 * Robolectric tests of the dictionary screen, opened from the main menu's "Diccionario bíblico"
 * entry. They cover picking a letter from the 26-letter grid, and searching by prefix or by exact
 * word with the switch. They also cover opening an entry to read and share it, then stepping back
 * out with back presses. setUp goes through the menu and builds the screen from the intent the
 * menu started. shownWords lays out the results list by hand before reading it, because a
 * RecyclerView only creates row views for the space it was laid out in.
 */
package org.dalmefen.versionesapp.garretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.resources2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {
    private static final String ABRAHAM =
            "Patriarca, padre del pueblo de Israel, llamado por Dios a salir de Ur de los caldeos.";
    private DictionaryActivity activity;

    @Before
    public void openFromMainMenu() {
        // The entry is found by its text, not its position. If no child matches, entry stays null
        // and the click throws a NullPointerException.
        MenuInicio menu = Robolectric.buildActivity(MenuInicio.class).setup().get();
        LinearLayout entries = menu.findViewById(ViewIds.menu_entries);
        View entry = null;
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((TextView) entries.getChildAt(i)).getText().toString().equals("Diccionario bíblico")) {
                entry = entries.getChildAt(i);
            }
        }
        entry.performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<DictionaryActivity> controller = Robolectric.buildActivity(DictionaryActivity.class, started);
        // visible() attaches the activity's window, so its views can be measured and laid out.
        activity = controller.setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> shownWords() {
        RecyclerView list = activity.findViewById(ViewIds.resultsList);
        // Zero measure specs followed by a 1080 by 10000 layout give room for every row of the
        // small result sets asserted here, so the child count equals the number of matches.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i).findViewById(ViewIds.entryWord)).getText().toString());
        }
        return words;
    }

    @Test
    public void tappedLetterListsTheWordsStartingWithIt() {
        GridView grid = activity.findViewById(ViewIds.lettersGrid);
        assertEquals(26, grid.getAdapter().getCount());
        // The click also copies the letter into the search query and hides the grid.
        grid.performItemClick(null, 0, 0); // "A"
        assertEquals("A", activity.searchView.getQuery().toString());
        assertEquals(View.GONE, grid.getVisibility());
        // Results come in alphabetical order, and all four words start with A.
        assertEquals(List.of("Abba", "Abraham", "Altar", "Amén"), shownWords());
    }

    @Test
    public void partialSearchListsPrefixMatchesAndExactSearchOnlyTheWord() {
        SearchView search = activity.searchView;
        search.setQuery("ab", false);
        assertEquals(List.of("Abba", "Abraham"), shownWords());
        // Prefix search ignores accents: "e" finds "Éxodo".
        search.setQuery("e", false);
        assertEquals(List.of("Éxodo"), shownWords());

        ((SwitchCompat) activity.findViewById(ViewIds.exactMatchSwitch)).setChecked(true);
        search.setQuery("amen", false);
        assertEquals(List.of("Amén"), shownWords());
        search.setQuery("Ab", false);
        assertEquals(List.of(), shownWords());
    }

    @Test
    public void tappedEntryShowsItsDefinitionSharesItAndBackStepsToTheGrid() {
        activity.searchView.setQuery("Abraham", false);
        RecyclerView list = activity.findViewById(ViewIds.resultsList);
        // Called only to lay out the list, so that row 0 exists to be clicked.
        shownWords();
        list.getChildAt(0).performClick();

        TextView definition = activity.findViewById(ViewIds.definitionText);
        assertEquals(View.VISIBLE, definition.getVisibility());
        assertEquals(ABRAHAM, definition.getText().toString());
        assertEquals("Abraham", ((TextView) activity.findViewById(ViewIds.toolbarTitle)).getText().toString());

        activity.findViewById(ViewIds.shareButton).performClick();
        // Share starts a chooser that wraps a plain-text SEND intent carrying the definition.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(ABRAHAM, send.getStringExtra(Intent.EXTRA_TEXT));

        // Back steps out one level at a time. First the definition gives way to the results. Next
        // the results give way to the grid with an empty query. The third press closes the screen.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, list.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.lettersGrid).getVisibility());
        assertEquals("", activity.searchView.getQuery().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
