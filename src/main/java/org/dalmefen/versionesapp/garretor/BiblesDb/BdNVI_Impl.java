/*
 * Backs BdNVI with a single table, t_bible, and joins it to Room's lifecycle. createOpenHelper
 * gives a RoomOpenHelper a delegate that creates, validates and drops the table and passes create,
 * open and destructive-migration events to registered callbacks. The configured helper factory
 * then opens the named file with it. createInvalidationTracker watches t_bible for writes.
 * getBibleDao builds one VerseDaoImpl3 on first use and keeps it, and clearAllTables deletes every
 * row before checkpointing and vacuuming.
 */
package org.dalmefen.versionesapp.garretor.BiblesDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.bible.BibleDao;
import app.bible.VerseDaoImpl3;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BdNVI_Impl extends BdNVI {
  // Assigned only under the lock in getBibleDao. Being volatile lets the unlocked fast path see a
  // completely constructed DAO.
  private volatile BibleDao _bibleDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, both maps are empty and only t_bible is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_bible");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The version here is 1, and the trailing two hashes must match the hash recorded in the file
    // when it opens. On a version change with no migration, the builder's destructive fallback
    // drops the table, then recreates it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Must stay identical to the expected columns in onValidateSchema, or every open fails
        // validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_bible` (`id` INTEGER NOT NULL, `b` INTEGER NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Saves the identity hash that RoomOpenHelper is given below, so later opens accept the
        // file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0cfc5e72852da512824e7361a655f91')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `t_bible`");
        if (BdNVI_Impl.this.mCallbacks != null) {
          int _size = BdNVI_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Runs after t_bible is dropped, once per registered callback, in list order.
            BdNVI_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (BdNVI_Impl.this.mCallbacks != null) {
          int _size = BdNVI_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            BdNVI_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored first, so the invalidation tracker and the callbacks that
        // follow both work on it.
        BdNVI_Impl.this.mDatabase = db;
        BdNVI_Impl.this.internalInitInvalidationTracker(db);
        if (BdNVI_Impl.this.mCallbacks != null) {
          int _size = BdNVI_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            BdNVI_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTbible = new HashMap<String, TableInfo.Column>(5);
        // Fields are name, SQL type, notNull, primary-key position (only id has 1), default value
        // and created-from source.
        _columnsTbible.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbible.put("b", new TableInfo.Column("b", "INTEGER", true, 0, null, 1));
        _columnsTbible.put("c", new TableInfo.Column("c", "INTEGER", true, 0, null, 1));
        _columnsTbible.put("v", new TableInfo.Column("v", "INTEGER", true, 0, null, 1));
        _columnsTbible.put("t", new TableInfo.Column("t", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTbible = new HashSet(0);
        final HashSet _indicesTbible = new HashSet(0);
        final TableInfo _infoTbible = new TableInfo("t_bible", _columnsTbible, _foreignKeysTbible, _indicesTbible);
        // Fetches the live shape of t_bible. An asset copy that, say, lacked column v or typed b
        // as TEXT would not compare equal, and the message shows expected against found.
        final TableInfo _existingTbible = TableInfo.read(db, "t_bible");
        if (! _infoTbible.equals(_existingTbible)) {
          return new RoomOpenHelper.ValidationResult(false, "t_bible(org.dalmefen.versionesapp.garretor.BiblesDb.BiblesEntities).\n"
                  + " Expected:\n" + _infoTbible + "\n"
                  + " Found:\n" + _existingTbible);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b0cfc5e72852da512824e7361a655f91", "762a799aa199160c3d74bb761f6db2dd");
    // The name comes from the builder, nvi.db, and the callback is the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public BibleDao getBibleDao() {
    // Skips the lock once the DAO is set. The second null check under the lock prevents two
    // VerseDaoImpl3 objects when threads race on the first call.
    if (_bibleDao != null) {
      return _bibleDao;
    } else {
      synchronized(this) {
        if(_bibleDao == null) {
          _bibleDao = new VerseDaoImpl3(this);
        }
        return _bibleDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // This check does not fire on the main thread here, because getInstance enabled
    // allowMainThreadQueries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // A failing DELETE leaves the transaction unmarked, so endTransaction rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_bible`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing after the commit flushes the write-ahead log into the main file, so VACUUM
      // can reclaim the freed pages. The result cursor is closed immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so an enclosing transaction still open on this
      // connection causes it to be skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
