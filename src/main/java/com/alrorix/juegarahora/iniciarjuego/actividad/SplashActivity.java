package com.alrorix.juegarahora.iniciarjuego.actividad;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The trivia section's start. Placeholder so that the launcher's push routing (Inicio) compiles; the trivia issue gives it its screen.
 */
public class SplashActivity extends AppCompatActivity {
}
