/*
 * Implements CompletedDatabase over a single `completed` table. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, opens and validates that table, then wraps it in a
 * SQLite open helper from the configured factory. The invalidation tracker watches the same table,
 * getCompletedDao lazily builds one CompletedDao_Impl that later calls share, and clearAllTables
 * empties the table. The identity hash written into room_master_table and the first hash passed to
 * RoomOpenHelper must stay equal, because the helper compares them whenever an existing file is
 * opened.
 */
package org.dalmefen.versionesapp.garretor.CompletedDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import completeddao.CompletedDao;
import completeddao.CompletedDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class CompletedDatabase_Impl extends CompletedDatabase {
    /**
     * Holds the cached DAO. It is volatile so the unlocked first check in getCompletedDao sees an
     * instance that another thread has fully built.
     */
    private volatile CompletedDao _completedDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only `completed` is
        // tracked for change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "completed");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is the schema version, which the helper compares with the file's stored
        // version. The two strings after the delegate are the current identity hash and a legacy
        // hash.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types and nullability here must agree with onValidateSchema below. Only
                // id is NOT NULL, and it autoincrements; the three text columns may hold null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `completed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `abbreviation` TEXT, `bookname` TEXT, `time` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash that RoomOpenHelper checks on later opens. It
                // must equal the first hash passed at the end of the RoomOpenHelper constructor.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb4d01e539d6df0ccd67704cbfbc202a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The table is dropped first, then each callback in mCallbacks is told, in list
                // order. A null mCallbacks is skipped.
                db.execSQL("DROP TABLE IF EXISTS `completed`");
                if (CompletedDatabase_Impl.this.mCallbacks != null) {
                    int _size = CompletedDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CompletedDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }

            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // Runs for a newly created database file, giving each registered callback onCreate
                // in list order; a null list is skipped.
                if (CompletedDatabase_Impl.this.mCallbacks != null) {
                    int _size = CompletedDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CompletedDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the invalidation tracker and the callbacks
                // run, so they can already use it.
                CompletedDatabase_Impl.this.mDatabase = db;
                CompletedDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CompletedDatabase_Impl.this.mCallbacks != null) {
                    int _size = CompletedDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CompletedDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }

            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Before any migration runs, Room's full-text sync triggers are dropped.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected schema as Column(name, type, notNull, primaryKeyPosition,
                // default, ...). id is not null at primary-key position 1, and the three text
                // columns are nullable and outside the key. The capacity of 4 matches the four
                // columns.
                final HashMap<String, TableInfo.Column> _columnsCompleted = new HashMap<String, TableInfo.Column>(4);
                _columnsCompleted.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCompleted.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, 1));
                _columnsCompleted.put("bookname", new TableInfo.Column("bookname", "TEXT", false, 0, null, 1));
                _columnsCompleted.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCompleted = new HashSet(0);
                final HashSet _indicesCompleted = new HashSet(0);
                final TableInfo _infoCompleted = new TableInfo("completed", _columnsCompleted, _foreignKeysCompleted, _indicesCompleted);
                // Reads the live table's description and compares it with the expected one. Any
                // difference, such as a missing column or a changed nullability, fails validation,
                // and the message prints both descriptions.
                final TableInfo _existingCompleted = TableInfo.read(db, "completed");
                if (!_infoCompleted.equals(_existingCompleted)) {
                    return new RoomOpenHelper.ValidationResult(false, "completed(org.dalmefen.versionesapp.garretor.CompletedDb.CompletedEntities).\n"
                            + " Expected:\n" + _infoCompleted + "\n"
                            + " Found:\n" + _existingCompleted);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "eb4d01e539d6df0ccd67704cbfbc202a", "400cee2b611707ca8294b9088fc3ca26");
        // The SQLite helper takes the database file name from the configuration and routes its
        // create, upgrade and open events through _openCallback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public CompletedDao getCompletedDao() {
        // Double-checked lazy creation: the fast path skips the lock once the DAO exists, and the
        // second check under the lock keeps two threads from each building one.
        if (_completedDao != null) {
            return _completedDao;
        } else {
            synchronized(this) {
                if(_completedDao == null) {
                    _completedDao = new CompletedDao_Impl(this);
                }
                return _completedDao;
            }
        }
    }

  @Override
  public void clearAllTables() {
    // The thread check honours the builder's allowMainThreadQueries setting, which getInstance
    // turns on, so through that path it also passes on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `completed`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even if the delete throws; in that case it rolls back, because
      // setTransactionSuccessful was never reached.
      super.endTransaction();
      // A full WAL checkpoint writes pending pages into the main file, and VACUUM then shrinks
      // that file. VACUUM cannot run inside a transaction, so it is skipped when this call is
      // nested in an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
