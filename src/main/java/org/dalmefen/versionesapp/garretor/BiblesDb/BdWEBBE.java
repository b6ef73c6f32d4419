package org.dalmefen.versionesapp.garretor.BiblesDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bible.BibleDao;

public abstract class BdWEBBE extends RoomDatabase {

    private static BdWEBBE instance;

    public abstract BibleDao getBibleDao();

    public static synchronized BdWEBBE getInstance(Context context) {
        if(instance == null) {
            // Keeps one instance per process and builds it from the application context. On first
            // creation Room copies the bundled b_webbe.db asset into webbe.db.
            instance = Room.databaseBuilder(context.getApplicationContext(), BdWEBBE.class, "webbe.db")
                    .allowMainThreadQueries()
                    .createFromAsset("b_webbe.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
