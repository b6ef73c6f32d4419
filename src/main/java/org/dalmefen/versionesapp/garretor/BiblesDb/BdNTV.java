/*
 * Gives the app one shared Room database for this version's text, built from a bundled asset, and
 * BdNTV_Impl supplies getBibleDao.
 */
package org.dalmefen.versionesapp.garretor.BiblesDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bible.BibleDao;

public abstract class BdNTV extends RoomDatabase {
    private static BdNTV instance;

    public abstract BibleDao getBibleDao();

    public static synchronized BdNTV getInstance(Context context) {
        if(instance == null) {
            // On first build ntv.db is copied from the b_ntv.db asset. Main-thread queries are
            // allowed, and a schema version change rebuilds the file instead of migrating it.
            instance = Room.databaseBuilder(context.getApplicationContext(), BdNTV.class, "ntv.db")
                    .allowMainThreadQueries()
                    .createFromAsset("b_ntv.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
