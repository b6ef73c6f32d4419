/*
 * Implements VersionDatabase for Room. createOpenHelper supplies a delegate that creates,
 * validates or drops the version_key table and records its identity hash. When the file opens, the
 * delegate stores the connection, starts invalidation tracking and notifies the callbacks.
 * versionDao creates its DAO once, and clearAllTables empties the table.
 */
package org.dalmefen.versionesapp.garretor.VerKeyDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.versions.VersionDao;
import app.data.versions.VersionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's generated implementation of VersionDatabase, written by hand like its siblings: schema version 1,
 * table version_key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionDatabase_Impl extends VersionDatabase {
  // Volatile, so the unlocked first check in versionDao sees a fully built DAO.
  private volatile VersionDao _dao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views; the tracker observes only version_key.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "version_key");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version RoomOpenHelper compares with the file's own, to choose between
    // creating the tables and migrating them.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Unlike notes, id is a plain primary key with no AUTOINCREMENT. The bundled asset's table
        // must have these columns, types and NOT NULL flags to pass validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `version_key` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `active` INTEGER NOT NULL, `copyRight` INTEGER NOT NULL, `verAbbr` TEXT, `transLang` TEXT, `verName` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash. It must equal the first hash given to RoomOpenHelper
        // below, which compares the two on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1aad3dc7beb90a5a7e2162bac865a6a0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used when a destructive migration rebuilds the file. Callbacks are notified after the
        // table is gone.
        db.execSQL("DROP TABLE IF EXISTS `version_key`");
        if (VersionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < VersionDatabase_Impl.this.mCallbacks.size(); _i++) {
            VersionDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (VersionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < VersionDatabase_Impl.this.mCallbacks.size(); _i++) {
            VersionDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stored first, so tracker setup and the callbacks work on the connection that has just
        // been opened.
        VersionDatabase_Impl.this.mDatabase = db;
        VersionDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (VersionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < VersionDatabase_Impl.this.mCallbacks.size(); _i++) {
            VersionDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before migrating. version_key has none, so nothing is removed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsVersionKey = new HashMap<String, TableInfo.Column>(7);
        _columnsVersionKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionKey.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionKey.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionKey.put("copyRight", new TableInfo.Column("copyRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionKey.put("verAbbr", new TableInfo.Column("verAbbr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionKey.put("transLang", new TableInfo.Column("transLang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionKey.put("verName", new TableInfo.Column("verName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersionKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersionKey = new TableInfo("version_key", _columnsVersionKey, _foreignKeysVersionKey, _indicesVersionKey);
        final TableInfo _existingVersionKey = TableInfo.read(db, "version_key");
        // Because the file starts as a copy of the asset, any difference between the asset's table
        // and this definition fails here, and the message lists both forms.
        if (!_infoVersionKey.equals(_existingVersionKey)) {
          return new RoomOpenHelper.ValidationResult(false, "version_key(app.data.versions.VersionEntity).\n"
                  + " Expected:\n" + _infoVersionKey + "\n"
                  + " Found:\n" + _existingVersionKey);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1aad3dc7beb90a5a7e2162bac865a6a0", "3944eb7ef9afcb499ed4e6b6a3f48c3a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
    // The helper factory from the configuration wraps this callback.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Applies Room's main-thread check before opening the database for writing.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes every version row but keeps the table.
      _db.execSQL("DELETE FROM `version_key`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint in finally, so the log is flushed even after a failed delete. VACUUM is skipped
      // while any transaction is open, since SQLite forbids it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VersionDao versionDao() {
    // Lock-free return once the DAO exists; the synchronized re-check makes sure only one
    // VersionDaoImpl is created.
    if (_dao != null) {
      return _dao;
    }
    synchronized (this) {
      if (_dao == null) {
        _dao = new VersionDaoImpl(this);
      }
      return _dao;
    }
  }
}
