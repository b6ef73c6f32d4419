/*
 * Shows the notes list fragment under a toolbar, with a floating button that opens
 * NoteListActivity with the action "new". Back and the up arrow both start MenuInicio.
 */
package org.dalmefen.versionesapp.garretor.Notes;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.notes.ui.NotesListFragment;
import app.resources2.AppSettings;
import app.resources2.ColorRes;
import resources.LayoutRes;
import resources.StringRes;
import app.resources2.ViewIds;

import org.dalmefen.versionesapp.garretor.MenuInicio;

/**
 * Shows the list of notes and lets the user start a new one.
 */
public class NotesActivity extends AppCompatActivity {
    AppSettings settings;

    /**
     * Points at the most recently created instance, set in onCreate.
     */
    public static NotesActivity instance;

    /**
     * Static, so these views are shared by every instance and replaced on each onCreate.
     */
    private static TextView titleView;
    private static TextView subtitleView;



    @Override
    public void onBackPressed() {
        // Starts MenuInicio without calling super, so this screen stays in the back stack.
        Intent intent = new Intent(this, MenuInicio.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_notes);
        instance = this;
        settings = new AppSettings(this);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,ColorRes.bar_background));

        Toolbar toolbar = findViewById(ViewIds.notes_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM );
        // The custom view set here from the layout is replaced a few lines below by titleView.
        getSupportActionBar().setCustomView(LayoutRes.action_bar_title);

        // Title label built in code with the saved text size; it becomes the action bar's custom
        // view.
        titleView = new TextView(this);
        titleView.setText(StringRes.notes_title);
        titleView.setTextColor(ContextCompat.getColor(this,ColorRes.bar_text));
        titleView.setTextSize(settings.getTextSize());
        subtitleView = new TextView(this);
        subtitleView.setText("");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Replaces the layout-based custom view, so only titleView is shown in the action bar.
        actionBar.setCustomView(titleView);

        FloatingActionButton newNoteButton = findViewById(ViewIds.notes_fab);
        // Tints the button with the app's fab background color.
        newNoteButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this,ColorRes.fab_background)));
        // Each tap starts a new NoteListActivity.
        newNoteButton.setOnClickListener(view -> openNewNote(view));


        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.notes_container, NotesListFragment.newInstance())
                .commit();
    }

    private void openNewNote(View view) {
        Intent intent = new Intent(getApplication(), NoteListActivity.class);
        // NoteListActivity hands this "new" action to its fragment.
        intent.putExtra("action", "new");
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The up arrow follows the back path to MenuInicio; every item is reported as handled.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
