/*
 * Stand-in for the OneSignal push SDK (v4 API): its shared-preferences helper, reading the app's
 * SharedPreferences files.
 */
package com.onesignal;

import android.content.Context;

public class OSSharedPreferences {
    /** The file the SDK keeps its own values in. */
    public static final String PREFS_ONESIGNAL = "OneSignal";

    private final Context context;

    public OSSharedPreferences(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getPreferencesName() {
        return PREFS_ONESIGNAL;
    }

    public String getString(String prefsName, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
