/*
 * Builds the category screen. It sets up the toolbar, loads the category names from a string array
 * and shows one per row; a tap hands the chosen name to Navigator.
 */
package com.alrorix.juegarahora.iniciarjuego.actividad;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ads.Navigator;
import app.resources2.ArrayIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

/**
 * The trivia section's home: lists the quiz categories; picking one opens ActividadJugarAhora with it as "index".
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_trivia_main);
        setupToolbar(true);
        setToolbarTitle(getString(StringIds.trivia_categories_title));
        setupToolbarNav();
        // The same array backs both the adapter and the click handler, so a row's position always
        // indexes that row's own name.
        String[] categories = getResources().getStringArray(ArrayIds.trivia_categories);
        ListView list = findViewById(ViewIds.trivia_categories_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        list.setOnItemClickListener((parent, view, position, id) ->
                Navigator.getInstance().startWithIndex(this, ActividadJugarAhora.class, categories[position], true));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
