/*
 * Gives the app one shared Room database for this version's text, built from a bundled asset, and
 * BdRVR_Impl supplies getBibleDao.
 */
package org.dalmefen.versionesapp.garretor.BiblesDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bible.BibleDao;

public abstract class BdRVR extends RoomDatabase {
    private static BdRVR instance;

    public abstract BibleDao getBibleDao();

    public static synchronized BdRVR getInstance(Context context) {
        if(instance == null) {
            // On first build rvr.db is copied from the dba_rvr.db asset. Main-thread queries are
            // allowed, and a schema version change rebuilds the file instead of migrating it.
            instance = Room.databaseBuilder(context.getApplicationContext(), BdRVR.class, "rvr.db")
                    .allowMainThreadQueries()
                    .createFromAsset("dba_rvr.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
