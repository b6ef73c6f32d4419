/*
 * Implements highlight persistence with Room's runtime classes. The constructor prepares one
 * insertion adapter and two shared statements. Each write begins a transaction, runs one statement
 * and ends the transaction in finally; the transaction commits only if setTransactionSuccessful
 * was reached. Reads map cursor rows to Highlight objects through toHighlight and readAll, and
 * readAll always closes the cursor. observeAll returns LiveData that reruns its query whenever the
 * invalidation tracker reports a change to the highlights table.
 */
package highlightdao;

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

import highlights.Highlight;

/**
 * HighlightDao over the "highlights" table, written the way Room generates a DAO.
 */
public final class HighlightDao_Impl implements HighlightDao {
  private final RoomDatabase database;
  private final EntityInsertionAdapter<Highlight> insertionAdapter;
  private final SharedSQLiteStatement updateColorStatement;
  private final SharedSQLiteStatement deleteStatement;

  public HighlightDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Highlight>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id. A nonzero id
        // is stored as given, and OR ABORT makes a clash with an existing row fail the insert.
        return "INSERT OR ABORT INTO `highlights` (`id`,`language`,`abbreviation`,`version`,`bookname`,`book`,`chapter`,`verse`,`text`,`color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Highlight value) {
        // The indexes follow the column order of the query above; translationId goes to version
        // and getBookId to book.
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getLanguage());
        bindText(stmt, 3, value.getAbbreviation());
        stmt.bindLong(4, value.getTranslationId());
        bindText(stmt, 5, value.getBookName());
        stmt.bindLong(6, value.getBookId());
        stmt.bindLong(7, value.getChapter());
        stmt.bindLong(8, value.getVerse());
        bindText(stmt, 9, value.getText());
        stmt.bindLong(10, value.getColor());
      }
    };
    this.updateColorStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE highlights SET color=? WHERE id=?";
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM highlights WHERE id=?";
      }
    };
  }

  /**
   * bindString is never given null; a null value is bound as SQL NULL instead.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Columns are looked up by name, so a missing column throws instead of reading the wrong index;
   * the version column fills translationId.
   */
  private Highlight toHighlight(Cursor cursor) {
    final Highlight item = new Highlight();
    item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
    item.setLanguage(cursor.getString(cursor.getColumnIndexOrThrow("language")));
    item.setAbbreviation(cursor.getString(cursor.getColumnIndexOrThrow("abbreviation")));
    item.setTranslationId(cursor.getInt(cursor.getColumnIndexOrThrow("version")));
    item.setBookName(cursor.getString(cursor.getColumnIndexOrThrow("bookname")));
    item.setBook(cursor.getInt(cursor.getColumnIndexOrThrow("book")));
    item.setChapter(cursor.getInt(cursor.getColumnIndexOrThrow("chapter")));
    item.setVerse(cursor.getInt(cursor.getColumnIndexOrThrow("verse")));
    item.setText(cursor.getString(cursor.getColumnIndexOrThrow("text")));
    item.setColor(cursor.getInt(cursor.getColumnIndexOrThrow("color")));
    return item;
  }

  private List<Highlight> readAll(Cursor cursor) {
    try {
      // getCount sizes the list up front, and rows are appended in cursor order, so the query's
      // ORDER BY decides the list order.
      final List<Highlight> result = new ArrayList<Highlight>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(toHighlight(cursor));
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public long insert(Highlight highlight) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the new row id; when id 0 was bound, this is the id SQLite just assigned.
      final long id = insertionAdapter.insertAndReturnId(highlight);
      database.setTransactionSuccessful();
      return id;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Highlight>> observeAll() {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM highlights ORDER BY id DESC", 0);
    // The false flag says the query does not run inside a transaction; the callable runs again on
    // each invalidation of the highlights table.
    return database.getInvalidationTracker().createLiveData(new String[] {"highlights"}, false, new Callable<List<Highlight>>() {
      @Override
      public List<Highlight> call() {
        return readAll(DBUtil.query(database, statement, false, null));
      }

      @Override
      protected void finalize() {
        // The acquired query is released only when the callable is finalized, because every rerun
        // of the LiveData reuses it.
        statement.release();
      }
    });
  }

  @Override
  public List<Highlight> getByChapter(int version, int book, int chapter) {
    // The second argument is the number of placeholders, matched by the three binds below.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM highlights WHERE version=? AND book=? AND chapter=? ORDER BY verse ASC", 3);
    statement.bindLong(1, version);
    statement.bindLong(2, book);
    statement.bindLong(3, chapter);
    database.assertNotSuspendingTransaction();
    try {
      return readAll(DBUtil.query(database, statement, false, null));
    } finally {
      // Releasing in finally returns the pooled query even when reading throws.
      statement.release();
    }
  }

  @Override
  public int updateColor(int color, int id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally, after the
    // transaction ends, so the next call can reuse it.
    final SupportSQLiteStatement stmt = updateColorStatement.acquire();
    stmt.bindLong(1, color);
    stmt.bindLong(2, id);
    database.beginTransaction();
    try {
      // Returns the rows changed; this is 0 when no row has the id.
      final int rows = stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return rows;
    } finally {
      database.endTransaction();
      updateColorStatement.release(stmt);
    }
  }

  @Override
  public int deleteById(int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    stmt.bindLong(1, id);
    database.beginTransaction();
    try {
      // Same acquire, bind, transaction and release pattern as updateColor; returns 0 when the id
      // is absent.
      final int rows = stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return rows;
    } finally {
      database.endTransaction();
      deleteStatement.release(stmt);
    }
  }
}
