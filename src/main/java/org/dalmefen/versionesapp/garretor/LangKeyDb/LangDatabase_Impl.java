/*
 * Implements the Room database for the single language_key table: its open helper creates the
 * table, checks the table in the file against the expected schema, and runs the registered
 * callbacks on create, open and destructive migration. The DAO is created once on demand and then
 * shared. clearAllTables empties the table in a transaction and then checkpoints and vacuums the
 * file.
 */
package org.dalmefen.versionesapp.garretor.LangKeyDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.galmero.LanguageKeyDao;
import app.galmero.LanguageKeyDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LangDatabase_Impl extends LangDatabase {
  // Volatile so that the double-checked locking in languageKeyDao gives other threads a fully
  // built DAO.
  private volatile LanguageKeyDao _languageKeyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1 is passed to the delegate; the first hash argument after it matches the
    // value written into room_master_table by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `language_key` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash, so a later open can tell whether the file was
        // created with the same schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '035179dcb35818fea90be69988fb2275')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `language_key`");
        // Lets each registered callback react after the table is dropped; a null callback list
        // just skips this step.
        if (LangDatabase_Impl.this.mCallbacks != null) {
          int _size = LangDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LangDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (LangDatabase_Impl.this.mCallbacks != null) {
          int _size = LangDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LangDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database and starts invalidation tracking before the user callbacks run,
        // so the callbacks see a ready database.
        LangDatabase_Impl.this.mDatabase = _db;
        LangDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (LangDatabase_Impl.this.mCallbacks != null) {
          int _size = LangDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LangDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLanguageKey = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument is the primary key position: 1 marks id as the key, and 0 means the
        // other columns are not part of it.
        _columnsLanguageKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageKey.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageKey.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageKey.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageKey = new TableInfo("language_key", _columnsLanguageKey, _foreignKeysLanguageKey, _indicesLanguageKey);
        final TableInfo _existingLanguageKey = TableInfo.read(_db, "language_key");
        // A mismatch in any column's type, nullability or key position, or in the foreign keys,
        // fails the check and reports both the expected and the found schema.
        if (!_infoLanguageKey.equals(_existingLanguageKey)) {
          return new RoomOpenHelper.ValidationResult(false, "language_key(org.dalmefen.versionesapp.garretor.LangKeyDb.LangEntities).\n"
                  + " Expected:\n" + _infoLanguageKey + "\n"
                  + " Found:\n" + _existingLanguageKey);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "035179dcb35818fea90be69988fb2275", "febd595701300dc51fccb8c867e2258d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration builds the helper, so it opens the database with the name
    // and open callback chosen above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so only language_key is watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "language_key");
  }

  @Override
  public LanguageKeyDao languageKeyDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each creating one.
    if (_languageKeyDao != null) {
      return _languageKeyDao;
    } else {
      synchronized(this) {
        if(_languageKeyDao == null) {
          _languageKeyDao = new LanguageKeyDaoImpl(this);
        }
        return _languageKeyDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `language_key`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the delete succeeded. The full checkpoint
      // moves write-ahead log pages into the main file, and VACUUM, which SQLite cannot run inside
      // a transaction, then shrinks the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
