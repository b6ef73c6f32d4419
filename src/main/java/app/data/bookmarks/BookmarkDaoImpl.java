/*
 * Runs the BookmarkDao operations as SQL on the bookmarks table through Room's low-level helpers.
 * Writes go through prebuilt statements: an insertion adapter that binds a Bookmark's ten fields,
 * and a shared DELETE reused across calls. Both run inside a transaction that commits only when
 * setTransactionSuccessful is reached. Reads acquire a pooled RoomSQLiteQuery, and readAll turns
 * the cursor into Bookmark objects and always closes it. observeAll hands the same select to
 * Room's invalidation tracker, so the list is recomputed whenever the bookmarks table changes.
 */
package app.data.bookmarks;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * BookmarkDao over the "bookmarks" table, written the way Room generates a DAO.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
  /**
   * Shared by getAll and observeAll, so both give the same newest-first order, highest id first.
   */
  private static final String SELECT_ALL = "SELECT * FROM bookmarks ORDER BY id DESC";

  private final RoomDatabase database;
  private final EntityInsertionAdapter<Bookmark> insertionAdapter;
  private final SharedSQLiteStatement deleteStatement;

  public BookmarkDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Bookmark>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, letting SQLite choose a new id. OR ABORT makes
        // any constraint conflict fail the statement rather than replace a row.
        return "INSERT OR ABORT INTO `bookmarks` (`id`,`date`,`version`,`text`,`bookname`,`abbreviation`,`versionId`,`book`,`chapter`,`verse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        // Bind indexes follow the column list above, so adding a column means shifting every later
        // index. Strings go through bindText so that a null string is bound with bindNull.
        stmt.bindLong(1, value.getBookmarkId());
        bindText(stmt, 2, value.getDate());
        stmt.bindLong(3, value.getVersion());
        bindText(stmt, 4, value.getText());
        bindText(stmt, 5, value.getBookName());
        bindText(stmt, 6, value.getAbbreviation());
        stmt.bindLong(7, value.getVersionId());
        stmt.bindLong(8, value.getBookId());
        stmt.bindLong(9, value.getChapter());
        stmt.bindLong(10, value.getVerseNumber());
      }
    };
    // A SharedSQLiteStatement compiles its DELETE once and hands it out through acquire and
    // release.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM bookmarks WHERE id=?";
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Closes the cursor it is given in every case, so callers must not close it again.
   * getColumnIndexOrThrow makes a missing column throw IllegalArgumentException rather than
   * leaving a field at its default.
   */
  private List<Bookmark> readAll(Cursor cursor) {
    try {
      final List<Bookmark> result = new ArrayList<Bookmark>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Bookmark item = new Bookmark();
        item.setBookmarkId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        item.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
        item.setVersion(cursor.getInt(cursor.getColumnIndexOrThrow("version")));
        item.setText(cursor.getString(cursor.getColumnIndexOrThrow("text")));
        item.setBookName(cursor.getString(cursor.getColumnIndexOrThrow("bookname")));
        item.setAbbreviation(cursor.getString(cursor.getColumnIndexOrThrow("abbreviation")));
        item.setVersionId(cursor.getInt(cursor.getColumnIndexOrThrow("versionId")));
        item.setBook(cursor.getInt(cursor.getColumnIndexOrThrow("book")));
        item.setChapter(cursor.getInt(cursor.getColumnIndexOrThrow("chapter")));
        item.setVerse(cursor.getInt(cursor.getColumnIndexOrThrow("verse")));
        result.add(item);
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public long insert(Bookmark bookmark) {
    database.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    database.beginTransaction();
    try {
      final long id = insertionAdapter.insertAndReturnId(bookmark);
      database.setTransactionSuccessful();
      return id;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Bookmark> getAll() {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_ALL, 0);
    database.assertNotSuspendingTransaction();
    try {
      // readAll closes the cursor, so only the statement is released here.
      return readAll(DBUtil.query(database, statement, false, null));
    } finally {
      statement.release();
    }
  }

  @Override
  public LiveData<List<Bookmark>> observeAll() {
    // The statement lives as long as the callable. Each recomputation reuses it, and it is
    // released only from finalize, never after a query.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_ALL, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"bookmarks"}, false, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() {
        return readAll(DBUtil.query(database, statement, false, null));
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public List<Integer> getIds() {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM bookmarks ORDER BY id DESC", 0);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      final List<Integer> ids = new ArrayList<Integer>(cursor.getCount());
      while (cursor.moveToNext()) {
        ids.add(cursor.getInt(0));
      }
      return ids;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public int countById(int id) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM bookmarks WHERE id=?", 1);
    statement.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // count(*) always yields one row, so the 0 branch is reached only on an empty cursor.
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public int deleteById(int id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens and goes back to the pool after
    // it ends, whatever happened.
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    stmt.bindLong(1, id);
    database.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when no row had the id.
      final int rows = stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return rows;
    } finally {
      database.endTransaction();
      deleteStatement.release(stmt);
    }
  }
}
