/*
 * Provides one shared Room database for the language_key table, built on first request from a
 * bundled asset database, with main-thread queries allowed and tables dropped and recreated when
 * no migration path exists.
 */
package org.dalmefen.versionesapp.garretor.LangKeyDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.galmero.LanguageKeyDao;

public abstract class LangDatabase extends RoomDatabase {
    private static LangDatabase instance;

    public abstract LanguageKeyDao languageKeyDao();

    /**
     * Synchronized so concurrent first calls build only one database.
     */
    public static synchronized LangDatabase getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            // Prepopulated from the bundled asset database
            instance = Room.databaseBuilder(appContext.getApplicationContext(), LangDatabase.class, "language_key.db").allowMainThreadQueries().createFromAsset("dba_language_key.db").fallbackToDestructiveMigration().build();
        }
        return instance;
    }

    private static volatile Context appContext;
}
