/*
 * Opens one shared Room database file, dhh.db, which is seeded from the b_dhh.db asset when first
 * created, and exposes its BibleDao.
 */
package org.dalmefen.versionesapp.garretor.BiblesDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bible.BibleDao;

public abstract class BdDHH extends RoomDatabase {
    public abstract BibleDao bibleDao();

    private static BdDHH instance;

    /**
     * Synchronized lazy initialisation: the first call builds the database from the application
     * context, and later calls return that same instance whatever context they pass.
     */
    public static synchronized BdDHH getInstance(Context context){
        if (instance == null ){
            instance = Room.databaseBuilder(context.getApplicationContext()
                            , BdDHH.class
                            , "dhh.db")
                    .allowMainThreadQueries()
                    .createFromAsset("b_dhh.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
