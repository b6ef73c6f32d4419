/*
 * Runs a text search over the current version. Submitting the query, or changing the book filter
 * while a query is present, replaces the results fragment with one built from the query and the
 * version's abbreviation and language. The filter position is saved in AppSettings. The static
 * instance and the public searchView let option sheets reach this screen and its query.
 */
package org.dalmefen.versionesapp.garretor.Searches;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.bible.search.SearchResultsFragment;
import app.bible.search.VersionSheet;
import app.data.versions.VersionRepository;
import app.garretor.sheet.OptionsSheetFragment;
import app.resources2.AppSettings;
import app.resources2.ArrayIds;
import app.resources2.LayoutIds;
import app.resources2.MenuIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

/**
 * The text search, started by MainActivity's search button and menu. A submitted query shows
 * SearchResultsFragment for the current version (the reading position's), within the book range
 * chosen in the book filter; the menu opens the line-spacing options and the version sheet.
 */
public class SearchesActivity extends AppCompatActivity {

    /**
     * Set in onCreate, after the layout is loaded, so getInstance returns a screen whose views
     * exist.
     */
    private static SearchesActivity instance;
    /** The search input, which the options sheets read. */
    public SearchView searchView;
    private AppSettings settings;

    public static SearchesActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_searches);
        instance = this;
        settings = new AppSettings(this);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        setTitle(StringIds.search_title);

        searchView = findViewById(ViewIds.searchView);
        // Keeps the input expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(StringIds.search_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                // Returning true marks the submit as handled, so the SearchView takes no default
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing never searches; only a submit does.
                return false;
            }
        });

        Spinner bookFilter = findViewById(ViewIds.bookFilter);
        ArrayAdapter<CharSequence> filters = ArrayAdapter.createFromResource(this, ArrayIds.book_filters,
                android.R.layout.simple_spinner_item);
        filters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bookFilter.setAdapter(filters);
        // The stored filter is selected before the listener is attached. When the spinner reports
        // that first selection, it equals the stored value, so nothing is saved and no search
        // runs.
        bookFilter.setSelection(settings.getBookFilter());
        bookFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, with 0 stored and position 2 picked, 2 is saved, and the search is
                // repeated if the input holds text.
                if (position != settings.getBookFilter()) {
                    settings.setBookFilter(position);
                    // With an empty query only the filter is saved; no search runs.
                    if (searchView.getQuery().length() > 0) {
                        search(searchView.getQuery().toString());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Shows the verses of the current version that contain query, within the chosen book range. */
    private void search(String query) {
        // Index 0 of the reading position is the version being read.
        int version = settings.getVersionVars()[0];
        VersionRepository versions = new VersionRepository(this);
        // replace drops the previous results, so only the latest search is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.searchContainer, SearchResultsFragment.newInstance(query,
                        versions.getVerAbbr(version), versions.getTransLang(version)))
                .commit();
        // Removes focus from the input after each search.
        searchView.clearFocus();
    }

    /** Shows the query whose results are listed, without searching again. */
    public void setQuery(String query) {
        // Passing false sets the text without triggering onQueryTextSubmit, so no second search
        // starts.
        searchView.setQuery(query, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.searches, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items are matched by id; anything not matched goes to the superclass.
        if (item.getItemId() == ViewIds.line_spacing) {
            new OptionsSheetFragment().show(getSupportFragmentManager(), "optionsSheet");
            return true;
        }
        if (item.getItemId() == ViewIds.change_version) {
            new VersionSheet().show(getSupportFragmentManager(), "versionSheet");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
