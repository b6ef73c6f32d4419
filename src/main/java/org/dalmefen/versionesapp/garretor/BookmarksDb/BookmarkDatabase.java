/*
 * Room database singleton for bookmarks; getInstance builds it lazily and returns the same
 * instance on every later call.
 */
package org.dalmefen.versionesapp.garretor.BookmarksDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.bookmarks.BookmarkDao;

/**
 * The user's bookmarks (table "bookmarks"). Created empty in the file "dba_bookmarks.db"; no asset.
 */
public abstract class BookmarkDatabase extends RoomDatabase {
    private static BookmarkDatabase instance;

    public static BookmarkDatabase getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database.
            synchronized (BookmarkDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity;
                    // allowMainThreadQueries lifts Room's main-thread check.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            BookmarkDatabase.class, "dba_bookmarks.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract BookmarkDao bookmarkDao();
}
