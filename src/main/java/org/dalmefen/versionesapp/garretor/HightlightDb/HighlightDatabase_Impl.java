/*
 * Implements HighlightDatabase over a single `highlights` table holding one row per stored verse
 * entry with its language, abbreviation, version, book, chapter, verse, text and color.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, opens and validates that
 * table, then wraps it in a SQLite open helper from the configured factory. The invalidation
 * tracker watches the same table, getHighlightDao lazily builds one HighlightDao_Impl that later
 * calls share, and clearAllTables empties the table. The identity hash written into
 * room_master_table and the first hash passed to RoomOpenHelper must stay equal, because the
 * helper compares them whenever an existing file is opened.
 */
package org.dalmefen.versionesapp.garretor.HightlightDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import highlightdao.HighlightDao;
import highlightdao.HighlightDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HighlightDatabase_Impl extends HighlightDatabase {
    /**
     * Holds the cached DAO. It is volatile so the unlocked first check in getHighlightDao sees an
     * instance that another thread has fully built.
     */
    private volatile HighlightDao _highlightDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only `highlights` is
        // tracked for change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "highlights");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is the schema version, which the helper compares with the file's stored
        // version. The two strings after the delegate are the current identity hash and a legacy
        // hash.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Nullability here must agree with onValidateSchema below. id, version, book,
                // chapter, verse and color are NOT NULL integers; language, abbreviation, bookname
                // and text may hold null. Inserting a row with a null chapter, for example, fails
                // with a constraint error.
                db.execSQL("CREATE TABLE IF NOT EXISTS `highlights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT, `abbreviation` TEXT, `version` INTEGER NOT NULL, `bookname` TEXT, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT, `color` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash that RoomOpenHelper checks on later opens. It
                // must equal the first hash passed at the end of the RoomOpenHelper constructor.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ecce1c6f0e13d94296abbce3b8d6f332')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The table is dropped first, then each callback in mCallbacks is told, in list
                // order. A null mCallbacks is skipped.
                db.execSQL("DROP TABLE IF EXISTS `highlights`");
                if (HighlightDatabase_Impl.this.mCallbacks != null) {
                    int _size = HighlightDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HighlightDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }

            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // Runs for a newly created database file, giving each registered callback onCreate
                // in list order; a null list is skipped.
                if (HighlightDatabase_Impl.this.mCallbacks != null) {
                    int _size = HighlightDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HighlightDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the invalidation tracker and the callbacks
                // run, so they can already use it.
                HighlightDatabase_Impl.this.mDatabase = db;
                HighlightDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (HighlightDatabase_Impl.this.mCallbacks != null) {
                    int _size = HighlightDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HighlightDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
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
                // default, ...). id alone sits at primary-key position 1, and the five other
                // integer columns are marked not null with no key position. The capacity of 10
                // matches the ten columns.
                final HashMap<String, TableInfo.Column> _columnsHighlights = new HashMap<String, TableInfo.Column>(10);
                _columnsHighlights.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsHighlights.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                _columnsHighlights.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, 1));
                _columnsHighlights.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsHighlights.put("bookname", new TableInfo.Column("bookname", "TEXT", false, 0, null, 1));
                _columnsHighlights.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                _columnsHighlights.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                _columnsHighlights.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, 1));
                _columnsHighlights.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsHighlights.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysHighlights = new HashSet(0);
                final HashSet _indicesHighlights = new HashSet(0);
                final TableInfo _infoHighlights = new TableInfo("highlights", _columnsHighlights, _foreignKeysHighlights, _indicesHighlights);
                // Reads the live table's description and compares it with the expected one. Any
                // difference, such as a missing color column or chapter becoming nullable, fails
                // validation, and the message prints both descriptions.
                final TableInfo _existingHighlights = TableInfo.read(db, "highlights");
                if (!_infoHighlights.equals(_existingHighlights)) {
                    return new RoomOpenHelper.ValidationResult(false, "highlights(org.dalmefen.versionesapp.garretor.HightlightDb.HighlightEntities).\n"
                            + " Expected:\n" + _infoHighlights + "\n"
                            + " Found:\n" + _existingHighlights);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ecce1c6f0e13d94296abbce3b8d6f332", "2742d170d27dbf0824a52389ebc12df7");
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
    public HighlightDao getHighlightDao() {
        // Double-checked lazy creation: the fast path skips the lock once the DAO exists, and the
        // second check under the lock keeps two threads from each building one.
        if (_highlightDao != null) {
            return _highlightDao;
        } else {
            synchronized(this) {
                if(_highlightDao == null) {
                    _highlightDao = new HighlightDao_Impl(this);
                }
                return _highlightDao;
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
      _db.execSQL("DELETE FROM `highlights`");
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
