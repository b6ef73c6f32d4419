/*
 * Builds the start screen: it sets the layout and toolbar, then adds one button per app section,
 * in the order the addEntry calls run, to the menu_entries container. Each button starts its
 * section's activity with an explicit Intent. AudioBiblePosters.show runs last, after all entries
 * exist.
 */
package org.dalmefen.versionesapp.garretor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

/**
 * The main menu: the screen the app starts on and goes back to. Each entry opens one section of the app.
 */
public class MenuInicio extends AppCompatActivity {

    /**
     * The container that addEntry appends to. It is assigned in onCreate before the first addEntry
     * call, so moving an addEntry call above that assignment would add to a null field.
     */
    private LinearLayout entries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_menu_inicio);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        entries = findViewById(ViewIds.menu_entries);
        addEntry(StringIds.menu_notes, org.dalmefen.versionesapp.garretor.Notes.NotesActivity.class);
        addEntry(StringIds.menu_dictionary, DictionaryActivity.class);
        addEntry(StringIds.menu_trivia, com.alrorix.juegarahora.iniciarjuego.actividad.SplashActivity.class);
        addEntry(StringIds.menu_images, com.newimagenes.newimghome.actividades.MainActivity.class);
        addEntry(StringIds.menu_reading, MainActivity.class);
        addEntry(StringIds.menu_devotionals, org.lorvomex.bibliavariasversiones.VersiculosTodosLosDias.class);
        addEntry(StringIds.menu_videos, com.videosartes.reelcristiano.MainActivity.class);
        addEntry(StringIds.menu_highlights, org.dalmefen.versionesapp.garretor.Highlight.HighlightActivity.class);
        AudioBiblePosters.show(this);
    }

    /** Adds an entry with the given label that opens the given screen. */
    private void addEntry(int label, Class<?> screen) {
        Button button = new Button(this);
        // The label is a string resource id, so setText(int) looks the text up in the current
        // locale.
        button.setText(label);
        // The lambda captures the target class, so every click starts a new instance of that
        // screen on top of the menu.
        button.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        entries.addView(button);
    }
}
