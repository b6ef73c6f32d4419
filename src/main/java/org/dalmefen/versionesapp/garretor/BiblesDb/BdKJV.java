/*
 * Opens one shared Room database file, kjv.db, which is seeded from the dba_kjv.db asset when
 * first created, and exposes its BibleDao.
 */
package org.dalmefen.versionesapp.garretor.BiblesDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bible.BibleDao;

public abstract class BdKJV extends RoomDatabase {

    private static volatile BdKJV instance;
    private static volatile Context appContext;

    public abstract BibleDao bibleDao();

    /**
     * Synchronized lazy initialisation: each call first records the given application context, but
     * only the first call builds the database, and later calls return that same instance.
     */
    public static synchronized BdKJV getInstance(Context context){
        appContext = context.getApplicationContext();
        if (instance == null ){
            instance = Room.databaseBuilder(appContext.getApplicationContext()
                            , BdKJV.class
                            , "kjv.db")
                    .allowMainThreadQueries()
                    .createFromAsset("dba_kjv.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
