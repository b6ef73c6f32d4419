/*
 * Opens one shared Room database file, mkt.db, which is seeded from the dba_rvr.db asset when
 * first created, and exposes its BibleDao.
 */
package org.dalmefen.versionesapp.garretor.BiblesDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bible.BibleDao;

public abstract class BdMKT extends RoomDatabase {
    public abstract BibleDao bibleDao();

    private static BdMKT instance;

    /**
     * Synchronized lazy initialisation: only the first caller's application context is used to
     * build the database, and later callers get the cached instance back.
     */
    public static synchronized BdMKT getInstance(Context context){
        if (instance == null ){
            instance = Room.databaseBuilder(context.getApplicationContext()
                            , BdMKT.class
                            , "mkt.db")
                    .allowMainThreadQueries()
                    .createFromAsset("dba_rvr.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
