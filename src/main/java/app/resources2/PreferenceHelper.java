/*
 * Reads and writes boolean settings in the private SharedPreferences file "Prefer" through the
 * stored Context. Each call reopens that file, so both methods see the same keys.
 */
package app.resources2;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    Context context;

    public PreferenceHelper(Context context){
        this.context = context;
    }

    // 설정값 읽기 (없으면 true)
    public Boolean getPreference(String preference){
        SharedPreferences preferences = context.getSharedPreferences("Prefer", Context.MODE_PRIVATE);
        return preferences.getBoolean(preference, true);

    }

    // 설정값 저장
    public void setPreference(String preference, Boolean result){
        SharedPreferences preferences = context.getSharedPreferences("Prefer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(preference, result);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // later getPreference already sees the new value.
        editor.apply();
    }
}
