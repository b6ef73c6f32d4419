/*
 * Concrete Room database for bookmarks. On first open, the createOpenHelper delegate creates the
 * bookmarks table and Room's master table. It checks the existing schema against the expected
 * columns and runs the callbacks on create, open and destructive migration.
 * createInvalidationTracker lists the bookmarks table so observers learn of writes. bookmarkDao
 * hands out one BookmarkDaoImpl built on first request, and clearAllTables empties the table off
 * the main thread.
 */
package org.dalmefen.versionesapp.garretor.BookmarksDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.bookmarks.BookmarkDao;
import app.data.bookmarks.BookmarkDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's generated implementation of BookmarkDatabase, written by hand like its siblings: schema version 1,
 * table bookmarks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDatabase_Impl extends BookmarkDatabase {
  // volatile, so a DAO published inside the synchronized block is seen by the unlocked fast-path
  // read in bookmarkDao.
  private volatile BookmarkDao _dao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views; only bookmarks is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bookmarks");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) sets schema version 1, which Room compares with the stored version to decide
    // whether to migrate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `version` INTEGER NOT NULL, `text` TEXT, `bookname` TEXT, `abbreviation` TEXT, `versionId` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL)");
        // room_master_table records the identity hash that Room checks on later opens to detect a
        // schema that changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e064ca4f35d4c914f505a8265e2d834e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs during a destructive migration; after the drop, each registered callback's
        // onDestructiveMigration is called.
        db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
        if (BookmarkDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < BookmarkDatabase_Impl.this.mCallbacks.size(); _i++) {
            BookmarkDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (BookmarkDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < BookmarkDatabase_Impl.this.mCallbacks.size(); _i++) {
            BookmarkDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open database and starts invalidation tracking before any user callback's
        // onOpen runs.
        BookmarkDatabase_Impl.this.mDatabase = db;
        BookmarkDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (BookmarkDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < BookmarkDatabase_Impl.this.mCallbacks.size(); _i++) {
            BookmarkDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(10);
        // Each Column gives the name, SQL type, not-null flag and primary-key position; only id
        // has position 1.
        _columnsBookmarks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("bookname", new TableInfo.Column("bookname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("versionId", new TableInfo.Column("versionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        // Reads the table as it exists in the file; any difference in columns, foreign keys or
        // indices fails validation, and the message shows both descriptions.
        final TableInfo _existingBookmarks = TableInfo.read(db, "bookmarks");
        if (!_infoBookmarks.equals(_existingBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarks(app.data.bookmarks.Bookmark).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e064ca4f35d4c914f505a8265e2d834e", "6dc8886a98d14add28b5f2c8aa5bc27a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
    // The configured factory creates the helper, with the database file named by config.name.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, even though the builder allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Only the rows are deleted; the table and its schema stay.
      _db.execSQL("DELETE FROM `bookmarks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM shrink the file; VACUUM
      // is skipped inside an outer transaction because SQLite rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Fast path without locking once the DAO exists.
    if (_dao != null) {
      return _dao;
    }
    synchronized (this) {
      // Checked again under the lock so that concurrent first calls build only one DAO.
      if (_dao == null) {
        _dao = new BookmarkDaoImpl(this);
      }
      return _dao;
    }
  }
}
