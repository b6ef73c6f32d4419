/*
 * Hosts the note editing fragment from NoteEditFragment for the action given in the intent extras,
 * such as "new" from the button in NotesActivity, under a toolbar styled with the saved text size.
 * Back and up both return to NotesActivity.
 */
package org.dalmefen.versionesapp.garretor.Notes;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.notes.ui.NoteEditFragment;
import app.resources2.AppSettings;
import app.resources2.ColorRes;
import resources.LayoutRes;
import resources.StringRes;
import app.resources2.ViewIds;

/**
 * Hosts the note editing fragment for the action passed in the intent extras.
 */

public class NoteListActivity extends AppCompatActivity {
    protected AppSettings settings;

    private String action;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, NotesActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_note );
        settings = new AppSettings(this);
        // Requires extras holding the action; if the intent has none, getExtras returns null and
        // this line throws.
        Bundle extras = getIntent().getExtras();
        action = extras.getString("action");
        // Loaded before getTextSize, so both toolbar labels get the loaded size.
        settings.load();
        int textSize = settings.getTextSize();

        // Change status bar color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,ColorRes.bar_background));

        Toolbar toolbar = findViewById(ViewIds.note_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM );
        getSupportActionBar().setCustomView(LayoutRes.action_bar_title);
        // Shows the up arrow, which is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView titleText = toolbar.findViewById(ViewIds.toolbar_title);
        titleText.setText(StringRes.note_title);
        titleText.setTextColor(ContextCompat.getColor(this,ColorRes.bar_text));
        titleText.setTextSize(textSize);

        TextView subtitleText = toolbar.findViewById(ViewIds.toolbar_subtitle);
        subtitleText.setText("");
        subtitleText.setTextColor(ContextCompat.getColor(this,ColorRes.bar_text));
        subtitleText.setTextSize(textSize);

        // Uses the same note container id as NoteActivity but a different fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.note_container, NoteEditFragment.newInstance(action))
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // Up goes through onBackPressed and returns to NotesActivity; true is returned for
            // every item.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
}
