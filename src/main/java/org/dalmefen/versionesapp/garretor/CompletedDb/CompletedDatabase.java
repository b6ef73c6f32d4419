/*
 * Keeps one process-wide Room database in the file dba_completed.db and exposes its CompletedDao;
 * callers obtain it through getInstance, which builds the database the first time it is asked for.
 */
package org.dalmefen.versionesapp.garretor.CompletedDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import completeddao.CompletedDao;

public abstract class CompletedDatabase extends RoomDatabase {
    public static volatile CompletedDatabase instance;

    public static CompletedDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (CompletedDatabase.class) {
                // The second null check, made while holding the class lock, stops two threads that
                // both saw null from each building a database.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            CompletedDatabase.class, "dba_completed.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract CompletedDao getCompletedDao();
}
