/*
 * Concrete Room database behind BdKJV: it fixes the schema to one table, t_bible, and builds the
 * open helper that creates, validates, drops and opens that table. It also lazily supplies a
 * BibleDaoImplKJV bound to this instance. RoomOpenHelper delivers lifecycle events to the
 * delegate, which passes them on to any builder callbacks listed in mCallbacks.
 */
package org.dalmefen.versionesapp.garretor.BiblesDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bible.BibleDao;
import app.bible.BibleDaoImplKJV;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BdKJV_Impl extends BdKJV {
  // Volatile so that the unlocked fast path in bibleDao() reads a fully built DAO.
  private volatile BibleDao bibleDao;

  // Tracks t_bible alone; with no FTS shadow tables and no views in the schema, both maps are
  // empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "t_bible");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1; RoomOpenHelper checks the identity stored in an existing file against the
    // two hash strings passed after the delegate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_bible` (`id` INTEGER NOT NULL, `b` INTEGER NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0cfc5e72852da512824e7361a655f91')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Called during destructive fallback: the verses are dropped with the table, then every
        // callback is notified, with the size captured once.
        db.execSQL("DROP TABLE IF EXISTS `t_bible`");
        if (BdKJV_Impl.this.mCallbacks != null) {
          int _size = BdKJV_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            BdKJV_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (BdKJV_Impl.this.mCallbacks != null) {
          int _size = BdKJV_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            BdKJV_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stored before tracker setup and callbacks so that both operate on the freshly opened
        // database.
        BdKJV_Impl.this.mDatabase = db;
        BdKJV_Impl.this.internalInitInvalidationTracker(db);
        if (BdKJV_Impl.this.mCallbacks != null) {
          int _size = BdKJV_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            BdKJV_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Executed before migration; onPostMigrate is empty because the schema has no FTS tables
        // whose triggers would need rebuilding.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Arguments are name, type, notNull, primary-key position, default and created-from. Only
        // id is at key position 1, only t allows null, and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTBible = new HashMap<String, TableInfo.Column>(5);
        _columnsTBible.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTBible.put("b", new TableInfo.Column("b", "INTEGER", true, 0, null, 1));
        _columnsTBible.put("c", new TableInfo.Column("c", "INTEGER", true, 0, null, 1));
        _columnsTBible.put("v", new TableInfo.Column("v", "INTEGER", true, 0, null, 1));
        _columnsTBible.put("t", new TableInfo.Column("t", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBible = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBible = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBible = new TableInfo("t_bible", _columnsTBible, _foreignKeysTBible, _indicesTBible);
        final TableInfo _existingTBible = TableInfo.read(db, "t_bible");
        // A mismatch returns a failure carrying both expected and found layouts, and
        // RoomOpenHelper rejects the open. An asset adding an index on t_bible is one such case.
        if (!_infoTBible.equals(_existingTBible)) {
          return new RoomOpenHelper.ValidationResult(false, "t_bible(org.dalmefen.versionesapp.garretor.BiblesDb.BiblesEntities).\n"
                  + " Expected:\n" + _infoTBible + "\n"
                  + " Found:\n" + _existingTBible);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b0cfc5e72852da512824e7361a655f91", "762a799aa199160c3d74bb761f6db2dd");
    // The file name is config.name, which is kjv.db as set in BdKJV, and the helper factory is
    // taken from the same configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public BibleDao bibleDao() {
    if (bibleDao != null) {
      return bibleDao;
    } else {
      synchronized(this) {
        // Tested again under the lock so that two threads that both missed the fast path still
        // share one BibleDaoImplKJV.
        if(bibleDao == null) {
          bibleDao = new BibleDaoImplKJV(this);
        }
        return bibleDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete becomes permanent only if setTransactionSuccessful runs; otherwise
      // endTransaction in finally rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_bible`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint moves write-ahead log pages into the main file before VACUUM compacts
      // it. VACUUM is skipped if a surrounding transaction is still open, since SQLite refuses it
      // there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
