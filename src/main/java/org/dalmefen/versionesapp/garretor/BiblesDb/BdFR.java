/*
 * Opens one shared Room database file, fr.db, which is seeded from the b_frances.db asset when
 * first created, and exposes its BibleDao.
 */
package org.dalmefen.versionesapp.garretor.BiblesDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bible.BibleDao;

public abstract class BdFR extends RoomDatabase {
    public abstract BibleDao bibleDao();

    private static BdFR instance;

    /**
     * Synchronized lazy initialisation: only the first call's application context is used to build
     * the database; every later call returns the cached instance.
     */
    public static synchronized BdFR getInstance(Context context){
        if (instance == null ){
            instance = Room.databaseBuilder(context.getApplicationContext()
                            , BdFR.class
                            , "fr.db")
                    .allowMainThreadQueries()
                    .createFromAsset("b_frances.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
