/*
 * Wraps one private SharedPreferences file, "trivia", behind a lazily created singleton and
 * exposes only boolean reads.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The trivia game's stored settings (e.g. "sound"). */
public class Preferences {
    private static Preferences instance;
    private final SharedPreferences prefs;

    private Preferences(Context context) {
        // The application context keeps the singleton free of the first caller's screen.
        prefs = context.getApplicationContext().getSharedPreferences("trivia", Context.MODE_PRIVATE);
    }

    public static Preferences getInstance(Context context) {
        // Created on the first call; later calls ignore their context and return the same object.
        if (instance == null)
            instance = new Preferences(context);
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        // Returns def when the key has never been stored.
        return prefs.getBoolean(key, def);
    }
}
