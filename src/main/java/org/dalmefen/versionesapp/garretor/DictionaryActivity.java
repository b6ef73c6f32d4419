/*
 * Dictionary screen with three states: a letter grid, a results list and a single definition.
 * Typing in the search field or tapping a letter runs a database search on each change of the
 * text. Tapping a result shows its definition with a share button, and back or toolbar actions
 * step back one state at a time. A banner ad is shown once it loads.
 */
package org.dalmefen.versionesapp.garretor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import adapters.DictionaryResultsAdapter;
import adapters.LetterGridAdapter;
import app.resources2.ColorRes;
import common.LayoutIds;
import common.MenuIds;
import app.resources2.ViewIds;
import dictionary.DictionaryDatabase;
import models.DictionaryEntry;

public class DictionaryActivity extends androidx.appcompat.app.AppCompatActivity implements SearchView.OnQueryTextListener
{
    /**
     * Created in onCreateOptionsMenu, not onCreate, so it is null until the menu has been
     * inflated.
     */
    androidx.appcompat.widget.SearchView searchView;
    /**
     * Latest search text, saved by onQueryTextChange and passed to the results adapter.
     */
    private String query;
    private androidx.appcompat.widget.SwitchCompat exactMatchSwitch;
    private TextView headerText;
    private RecyclerView resultsList;
    private GridView lettersGrid;
    TextView definitionView;
    TextView subtitleView;
    com.google.android.material.floatingactionbutton.FloatingActionButton shareButton;
    private AdView adView;

    @Override
    public void onBackPressed()
    {
        // Back moves one state at a time: from a definition to the results, from the results to
        // the letter grid, and only from the grid does it close the screen.
        if(definitionView.getVisibility() == View.VISIBLE)
        {
            definitionView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            lettersGrid.setVisibility(View.GONE);
            resultsList.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.GONE);
        }
        else if(resultsList.getVisibility() == View.VISIBLE)
        {
            definitionView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            resultsList.setVisibility(View.GONE);
            lettersGrid.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
            // Clearing the query also fires onQueryTextChange with an empty string, which keeps
            // the grid shown and hides the subtitle.
            searchView.setQuery("", false);
        }
        else
        {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDictionary);

        androidx.appcompat.widget.Toolbar toolbar = findViewById(ViewIds.toolbar);
        subtitleView = toolbar.findViewById(ViewIds.toolbarTitle);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(ColorRes.statusBar));
        // Theme index from the "app" preferences, 0 when unset, passed to the letter grid adapter.
        SharedPreferences preferences = getSharedPreferences("app", MODE_PRIVATE);
        int colorScheme = preferences.getInt("theme", 0);

        adView = findViewById(ViewIds.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner is set visible only after an ad loads.
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                adView.setVisibility(View.VISIBLE);
            }
        });
        exactMatchSwitch = findViewById(ViewIds.exactMatchSwitch);
        headerText = findViewById(ViewIds.headerText);
        resultsList = findViewById(ViewIds.resultsList);
        lettersGrid = findViewById(ViewIds.lettersGrid);
        definitionView = findViewById(ViewIds.definitionText);
        shareButton = findViewById(ViewIds.shareButton);

        resultsList.setLayoutManager(new LinearLayoutManager(this));

        // One cell for each of the 26 letters A to Z.
        lettersGrid.setAdapter(new LetterGridAdapter(this, 26, colorScheme));

        // Al pulsar una letra se busca por esa letra (A..Z)
        lettersGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Position plus 65 gives the ASCII capital letter, e.g. 0 gives 'A' and 2 gives
                // 'C'; setting the query without submitting runs the search through
                // onQueryTextChange.
                searchView.setQuery("" + (char) (position + 65), false);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only shares when a definition is showing; empty text opens no chooser.
                if(!definitionView.getText().toString().isEmpty())
                {
                    String shareBody = definitionView.getText().toString();
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "share via"));
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(MenuIds.dictionary, menu);

        MenuItem myActionMenuItem = menu.findItem(ViewIds.searchItem);

        searchView = (androidx.appcompat.widget.SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        // Keeps the search field expanded rather than collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(false);
        searchView.setQueryHint("Buscar palabra...");

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // In the definition and results states any menu item steps back like the back button; only
        // in the grid state does home close the screen.
        if(definitionView.getVisibility() == View.VISIBLE)
        {
            definitionView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            lettersGrid.setVisibility(View.GONE);
            resultsList.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.GONE);
        }
        else if(resultsList.getVisibility() == View.VISIBLE)
        {
            definitionView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            resultsList.setVisibility(View.GONE);
            lettersGrid.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
            searchView.setQuery("", false);
        }
        else
        {
            if(item.getItemId() == android.R.id.home)
            {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String query)
    {
        this.query = query;

        // Each non-empty change runs a fresh search, opening and closing a database helper and
        // replacing the adapter, with the exact-match switch read at that moment.
        if(!query.isEmpty())
        {
            resultsList.setVisibility(View.VISIBLE);
            lettersGrid.setVisibility(View.GONE);
            definitionView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            Log.e("DictionaryActivity", "onQueryTextSubmit: ");
            DictionaryDatabase dbHelper = new DictionaryDatabase(this);
            ArrayList<DictionaryEntry> definitions = dbHelper.search(this.query, exactMatchSwitch.isChecked());
            dbHelper.close();

            // Picking a result hides the list, grid and search field, shows the definition with
            // the share button, and puts the word in the toolbar subtitle.
            resultsList.setAdapter(new DictionaryResultsAdapter(this, definitions, this.query, new DictionaryResultsAdapter.OnEntryClickListener()
            {
                @Override
                public void onEntryClick(DictionaryEntry definition)
                {
                    resultsList.setVisibility(View.GONE);
                    lettersGrid.setVisibility(View.GONE);
                    definitionView.setVisibility(View.VISIBLE);
                    shareButton.setVisibility(View.VISIBLE);
                    definitionView.setText(definition.getDefinition());
                    searchView.setVisibility(View.GONE);
                    subtitleView.setText(definition.getWord());
                    subtitleView.setVisibility(View.VISIBLE);
                }
            }));
        }
        else
        {
            // An empty query goes back to the letter grid.
            resultsList.setVisibility(View.GONE);
            lettersGrid.setVisibility(View.VISIBLE);
            definitionView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
        }
        // Returning false lets SearchView keep its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query)
    {
        // Search already runs as the text changes, so submit does nothing extra and false leaves
        // the default action to SearchView.
        return false;
    }
}
