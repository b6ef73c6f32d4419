/*
 * Opens one shared Room database file, br.db, which is seeded from the b_portugues.db asset when
 * first created, and exposes its BibleDao.
 */
package org.dalmefen.versionesapp.garretor.BiblesDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bible.BibleDao;

public abstract class BdBR extends RoomDatabase {
    public abstract BibleDao bibleDao();

    private static BdBR instance;

    /**
     * Synchronized lazy initialisation: the first call builds the database from the application
     * context, and later calls return that same instance whatever context they pass.
     */
    public static synchronized BdBR getInstance(Context context){
        if (instance == null ){
            instance = Room.databaseBuilder(context.getApplicationContext()
                            , BdBR.class
                            , "br.db")
                    .allowMainThreadQueries()
                    .createFromAsset("b_portugues.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
