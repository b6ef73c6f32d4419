/*
 * Runs the two SQL statements against a RoomDatabase. Inserts reuse one compiled statement held in
 * insertStatement, while each count acquires a fresh pooled query. Both methods release what they
 * acquired in finally blocks, so a failure leaves nothing held.
 */
package completeddao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * CompletedDao over the "completed" table, written the way Room generates a DAO.
 */
public final class CompletedDao_Impl implements CompletedDao {
  private final RoomDatabase database;
  /**
   * The shared compiled INSERT: acquire hands it out and release returns it for the next insert.
   */
  private final SharedSQLiteStatement insertStatement;

  public CompletedDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "INSERT INTO completed (abbreviation, bookname, time) VALUES (?, ?, ?)";
      }
    };
  }

  /**
   * A null value is bound as SQL NULL.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(String abbreviation, String bookname, String time) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = insertStatement.acquire();
    bindText(stmt, 1, abbreviation);
    bindText(stmt, 2, bookname);
    bindText(stmt, 3, time);
    // The insert runs in its own transaction, which commits only if setTransactionSuccessful is
    // reached; on an exception, endTransaction rolls it back.
    database.beginTransaction();
    try {
      // The new row id, or -1 when the insert fails.
      final long id = stmt.executeInsert();
      database.setTransactionSuccessful();
      return id;
    } finally {
      database.endTransaction();
      insertStatement.release(stmt);
    }
  }

  @Override
  public int countByBook(String abbreviation, String bookname) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM completed WHERE abbreviation=? AND bookname=?", 2);
    statement.bindString(1, abbreviation);
    statement.bindString(2, bookname);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // count(*) always yields one row; the 0 branch covers an empty cursor.
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
