package org.dalmefen.versionesapp.garretor.CompletedDb;

import android.content.Context;

import androidx.room.g_2;
import androidx.room.h_2;

import completeddao.CompletedDao;

public abstract class CompletedDatabase extends h_2 {
    public static CompletedDatabase instance;

    /**
     * Lazily builds one shared database from the application context so no Activity is kept alive.
     * The file name is "dba_completed.db".
     */
    public static CompletedDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (CompletedDatabase.class) {
                if (instance == null) {
                    instance = g_2.a(context.getApplicationContext(),
                            CompletedDatabase.class, "dba_completed.db").c().d();
                }
            }
        }
        return instance;
    }

    public abstract CompletedDao getCompletedDao();
}
