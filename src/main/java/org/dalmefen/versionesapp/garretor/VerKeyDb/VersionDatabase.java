/*
 * Gives one shared Room database of the known Bible versions and its VersionDao. On first creation
 * the file is copied from the bundled asset.
 */
package org.dalmefen.versionesapp.garretor.VerKeyDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.versions.VersionDao;

/**
 * The Bible versions the app knows (table "version_key": number, abbreviation, language, active,
 * copyRight). The "version_key.db" file is first filled from the "dba_version_key.db" asset.
 */
public abstract class VersionDatabase extends RoomDatabase {
    private static VersionDatabase instance;

    /**
     * The whole method is synchronized, so concurrent first calls build only one database.
     */
    public static synchronized VersionDatabase getInstance(Context context) {
        if (instance == null) {
            // allowMainThreadQueries permits DAO calls on the UI thread.
            // fallbackToDestructiveMigration makes Room recreate the file, instead of throwing,
            // when the stored version has no migration path.
            instance = Room.databaseBuilder(context.getApplicationContext(), VersionDatabase.class, "version_key.db")
                    .allowMainThreadQueries()
                    .createFromAsset("dba_version_key.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract VersionDao versionDao();
}
