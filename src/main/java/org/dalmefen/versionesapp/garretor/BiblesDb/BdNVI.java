/*
 * Gives the app one shared Room database for this version's text, built from a bundled asset, and
 * BdNVI_Impl supplies getBibleDao.
 */
package org.dalmefen.versionesapp.garretor.BiblesDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bible.BibleDao;

public abstract class BdNVI extends RoomDatabase {
    private static BdNVI instance;

    public abstract BibleDao getBibleDao();

    public static synchronized BdNVI getInstance(Context context) {
        if(instance == null) {
            // On first build nvi.db is copied from the b_nvi.db asset. Main-thread queries are
            // allowed, and a schema version change rebuilds the file instead of migrating it.
            instance = Room.databaseBuilder(context.getApplicationContext(), BdNVI.class, "nvi.db")
                    .allowMainThreadQueries()
                    .createFromAsset("b_nvi.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
