/*
 * Answers BibleDao calls with SQL over the t_bible table through Room, producing Verse lists and
 * maximum chapter or verse numbers. Each method binds its parameters into a pooled
 * RoomSQLiteQuery, queries through DBUtil.query and walks the cursor, sharing readVerse for row
 * mapping. Blocking methods close the cursor before releasing the statement, both inside finally.
 * observeVerses keeps its statement bound and lets the invalidation tracker rerun it into LiveData
 * on every change to t_bible.
 */
package app.bible;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VerseDaoImpl3 implements BibleDao {
  private final RoomDatabase database;

  public VerseDaoImpl3(RoomDatabase database) {
    this.database = database;
  }

  
  /**
   * Called once per row while the cursor is positioned on it; a missing column gives index -1, so
   * its field is left at the Verse default of 0 or null.
   */
  private Verse readVerse(Cursor cursor) {
	final int _cursorIndexOfId = cursor.getColumnIndex("id");
	final int _cursorIndexOfBook = cursor.getColumnIndex("b");
	final int _cursorIndexOfChapter = cursor.getColumnIndex("c");
	final int _cursorIndexOfVerse = cursor.getColumnIndex("v");
	final int _cursorIndexOfText = cursor.getColumnIndex("t");
    final Verse _result;
    _result = new Verse();
	if (_cursorIndexOfId != -1) {
		_result.setId(cursor.getInt(_cursorIndexOfId));
	}
	if (_cursorIndexOfBook != -1) {
		_result.setBook(cursor.getInt(_cursorIndexOfBook));
	}
	if (_cursorIndexOfChapter != -1) {
		_result.setChapter(cursor.getInt(_cursorIndexOfChapter));
	}
	if (_cursorIndexOfVerse != -1) {
		_result.setVerse(cursor.getInt(_cursorIndexOfVerse));
	}
	if (_cursorIndexOfText != -1) {
		_result.setText(cursor.getString(_cursorIndexOfText));
	}
	return _result;
  }

  @Override
  public int getMaxChapter(final int book) {
    final String _sql = "SELECT MAX(c) FROM t_bible WHERE b=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, book);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // MAX still returns one row when book b is absent, so the 0 below is reached only when the
      // cursor has no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List getVerses(final int book, final int chapter, final int verse) {
    // Rows must match book, chapter and verse together; several rows with the same triple all come
    // back, and no match returns an empty list.
    final String _sql = "SELECT * FROM t_bible WHERE b=? AND c=? AND v=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, book);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapter);
    _argIndex = 3;
    _statement.bindLong(_argIndex, verse);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Verse _item;
		_item = readVerse(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List searchVerses(final String query, final int startBook, final int endBook) {
    // For query "faith", startBook 40 and endBook 66, the pattern is %faith% and books 40 through
    // 66 are searched, inclusive at both ends. A null query makes the pattern NULL and returns
    // nothing, and results are ordered only by b.
    final String _sql = "SELECT * FROM t_bible WHERE t LIKE '%' || ? || '%' AND b BETWEEN ? AND ? ORDER BY b ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startBook);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endBook);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Verse _item;
		_item = readVerse(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMaxVerse(final int book, final int chapter) {
    final String _sql = "SELECT MAX(v) FROM t_bible WHERE b=? AND c=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, book);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapter);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // Gets one row for the same reason as getMaxChapter, so the fallback of 0 covers only a
      // cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData observeVerses(final int book, final int chapter) {
    final String _sql = "SELECT * FROM t_bible WHERE b=? AND c=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, book);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapter);
    // Later reruns of call reuse the bound statement, so it is not released after a query; release
    // waits until finalize, when the Callable is collected. The false flag runs each query outside
    // a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"t_bible"}, false, new Callable<List>() {
        
		@Override
        protected void finalize() {
          _statement.release();
        }

        @Override
        public List call() {

          // Opens and closes its own cursor per run, so the LiveData receives a new list each time
          // t_bible is invalidated.
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            final List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Verse _item;
			  _item = readVerse(_cursor);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
      });
  }

}
