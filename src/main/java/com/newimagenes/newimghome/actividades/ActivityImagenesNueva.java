/*
 * Reads the chosen index and the two parallel arrays from the intent, shows the entry's name, and
 * loads its image through Glide.
 */
package com.newimagenes.newimghome.actividades;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import java.net.URI;

import app.resources2.AppSettings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/** Shows the image of the category chosen in the gallery: entry POSITION_ID of IMAGE_ARRAY / IMAGE_CATNAME. */
public class ActivityImagenesNueva extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_imagenes_nueva);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // The index defaults to 0 when absent; both arrays must be present and hold an entry at
        // this index, or the lines below throw.
        int position = getIntent().getIntExtra("POSITION_ID", 0);
        String[] images = getIntent().getStringArrayExtra("IMAGE_ARRAY");
        String[] names = getIntent().getStringArrayExtra("IMAGE_CATNAME");
        TextView name = findViewById(ViewIds.image_name);
        name.setText(names[position]);
        // Image paths are relative to the gallery server's address.
        String url = URI.create(AppSettings.getGalleryUrl(this)).resolve(images[position]).toString();
        // URI.resolve joins the entry to the base: base path /img/ with cat.jpg gives
        // /img/cat.jpg, base /img gives /cat.jpg, and an absolute entry is kept as is.
        Glide.with(this).load(url).into((ImageView) findViewById(ViewIds.image_view));
    }
}
