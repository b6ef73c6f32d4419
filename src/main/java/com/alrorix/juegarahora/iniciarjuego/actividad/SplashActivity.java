/*
 * Shows the splash layout and posts one delayed task on the main looper, which moves on to
 * MainActivity.
 */
package com.alrorix.juegarahora.iniciarjuego.actividad;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.Navigator;
import app.resources2.LayoutIds;

/**
 * The trivia section's opening screen: shows its title for a moment, then goes on to MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    static final long SPLASH_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_trivia_splash);
        // After 1500 ms the task runs unless the activity is finishing, so leaving during the wait
        // opens nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing()) Navigator.getInstance().start(this, MainActivity.class, true);
        }, SPLASH_MILLIS);
    }
}
