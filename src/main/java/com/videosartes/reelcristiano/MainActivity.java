package com.videosartes.reelcristiano;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The videos section's start. Placeholder so that the launcher's push routing (Inicio) compiles; the videos issue gives it its screen.
 */
public class MainActivity extends AppCompatActivity {
}
