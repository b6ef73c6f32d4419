/*
 * Shows a screen whose content is a VerseListFragment placed in fragment_container, under a
 * toolbar whose action bar shows a custom title TextView sized from AppSettings. Back and the
 * toolbar's up arrow both return to MenuInicio, reusing an existing one, and close this screen.
 * onCreate stores the activity in the static instance field and the title views in static fields,
 * so these refer to the most recently created screen.
 */
package org.dalmefen.versionesapp.garretor.Highlight;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources2.AppSettings;
import app.resources2.ColorRes;
import resources.LayoutIds;
import resources.StringIds;
import app.resources2.ViewIds;

import org.dalmefen.versionesapp.garretor.MenuInicio;

import app.verses.ui.VerseListFragment;

public class HighlightActivity extends AppCompatActivity {

    private static TextView titleView;
    private static TextView subtitleView;
    AppSettings textSizeSettings;

    public static HighlightActivity instance;

    @Override
    public void onBackPressed() {
        // Returns to the menu below instead of stacking a new one, and closes this screen.
        startActivity(new Intent(this, MenuInicio.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_highlight);
        instance = this;
        Window window = getWindow();
        // This flag lets the window draw the status bar background, which setStatusBarColor needs
        // in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, ColorRes.status_bar));
        // instance was set to this just above, so the settings are read through this activity.
        textSizeSettings = new AppSettings(instance);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // show a custom view in the action bar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(LayoutIds.toolbar_custom_view);
        titleView = new TextView(this);
        titleView.setText(StringIds.highlight_title);
        titleView.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorRes.title_text));
        // The one-argument setTextSize takes the value in scaled pixels, so the title also follows
        // the system font scale.
        titleView.setTextSize(textSizeSettings.getTextSize());
        subtitleView = new TextView(this);
        subtitleView.setText("");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // This replaces the toolbar_custom_view layout set earlier, so the title actually shown is
        // titleView.
        actionBar.setCustomView(titleView);
        // replace rather than add removes whatever fragment is already in the container, so a
        // recreated activity ends up with one fresh list instead of two stacked ones.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.fragment_container, VerseListFragment.newInstance())
                .commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like Back. Every item returns true, so any other item is reported
        // as handled without any action here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
