package org.dalmefen.versionesapp.garretor.HightlightDb;

import android.content.Context;

import androidx.room.g_2;
import androidx.room.h_2;

import highlightdao.HighlightDao;

public abstract class HighlightDatabase extends h_2 {
    private static HighlightDatabase instance;

    /**
     * Lazily builds one shared database from the application context so no Activity is kept alive.
     * The file name is "dba_highlights.db".
     */
    public static HighlightDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (HighlightDatabase.class) {
                if (instance == null) {
                    instance = g_2.a(context.getApplicationContext(),
                            HighlightDatabase.class, "dba_highlights.db").c().d();
                }
            }
        }
        return instance;
    }

    public abstract HighlightDao getHighlightDao();
}
