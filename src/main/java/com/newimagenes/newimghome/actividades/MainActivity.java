/*
 * Sets the toolbar as the action bar and puts a HomeFragment into images_container.
 */
package com.newimagenes.newimghome.actividades;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.gallery.HomeFragment;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/** The images section: hosts the gallery's category list (HomeFragment). */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_images);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a first start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(ViewIds.images_container, new HomeFragment()).commit();
        }
    }
}
