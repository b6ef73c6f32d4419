/*
 * Keeps one process-wide Room database in the file dba_highlights.db and exposes its HighlightDao;
 * callers obtain it through getInstance, which builds the database the first time it is asked for.
 */
package org.dalmefen.versionesapp.garretor.HightlightDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import highlightdao.HighlightDao;

public abstract class HighlightDatabase extends RoomDatabase {
    private static volatile HighlightDatabase instance;

    public static HighlightDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (HighlightDatabase.class) {
                // The second null check, made while holding the class lock, stops two threads that
                // both saw null from each building a database.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            HighlightDatabase.class, "dba_highlights.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract HighlightDao getHighlightDao();
}
