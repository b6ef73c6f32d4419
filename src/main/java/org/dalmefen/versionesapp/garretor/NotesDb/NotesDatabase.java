/*
 * Keeps one Room database per process for the user's notes and hands out its NoteDao. getInstance
 * builds the database lazily on its first call, and every later call returns that same object.
 */
package org.dalmefen.versionesapp.garretor.NotesDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.notes.NoteDao;

/**
 * The user's notes (table "notes"). Created empty in the file "dba_notes.db"; no asset.
 */
public abstract class NotesDatabase extends RoomDatabase {
    private static NotesDatabase instance;

    public static NotesDatabase getInstance(Context context) {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two threads that both passed the first check from building two databases.
        if (instance == null) {
            synchronized (NotesDatabase.class) {
                if (instance == null) {
                    // Uses the application context, so the shared instance does not hold the
                    // calling screen's context. allowMainThreadQueries lets DAO calls run on the
                    // UI thread, which Room otherwise rejects.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            NotesDatabase.class, "dba_notes.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract NoteDao noteDao();
}
