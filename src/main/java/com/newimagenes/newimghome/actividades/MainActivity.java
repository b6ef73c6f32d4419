package com.newimagenes.newimghome.actividades;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The image section's start. Placeholder so that the launcher's push routing (Inicio) compiles; the image gallery issue gives it its screen.
 */
public class MainActivity extends AppCompatActivity {
}
