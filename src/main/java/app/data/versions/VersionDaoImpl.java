package app.data.versions;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionDaoImpl implements VersionDao {
  private final RoomDatabase database;

  // A shared statement hands out one compiled statement through acquire(). Each user must release
  // it so that later calls can reuse it.
  private final SharedSQLiteStatement updateActiveStatement;

  private final SharedSQLiteStatement copyrightStatement;

  public VersionDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.updateActiveStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new active value; parameter 2 is the number of the row to change.
        final String _query = "UPDATE version_key SET active=? WHERE number=?";
        return _query;
      }
    };
    this.copyrightStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this sets the flag on every row.
        final String _query = "UPDATE version_key SET copyRight=1";
        return _query;
      }
    };
  }

  // Looks up each column by name on every call. An index of -1 means the result has no such
  // column, and the field then keeps its default of 0 or null. With SELECT *, every column of the
  // table is in the result.
  private VersionEntity readVersion(Cursor cursor) {
    int _cursorIndexOfId = cursor.getColumnIndex("id");
    int _cursorIndexOfNumber = cursor.getColumnIndex("number");
    int _cursorIndexOfActive = cursor.getColumnIndex("active");
    int _cursorIndexOfCopyRight = cursor.getColumnIndex("copyRight");
    int _cursorIndexOfVerAbbr = cursor.getColumnIndex("verAbbr");
    int _cursorIndexOfTransLang = cursor.getColumnIndex("transLang");
    int _cursorIndexOfVerName = cursor.getColumnIndex("verName");

    VersionEntity _item;
    _item = new VersionEntity();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _item.setVersionId(_tmpId);
    }
    if (_cursorIndexOfNumber != -1) {
      final int _tmpNumber;
      _tmpNumber = cursor.getInt(_cursorIndexOfNumber);
      _item.setNumber(_tmpNumber);
    }
    if (_cursorIndexOfActive != -1) {
      final int _tmpActive;
      _tmpActive = cursor.getInt(_cursorIndexOfActive);
      _item.setActive(_tmpActive);
    }
    if (_cursorIndexOfCopyRight != -1) {
      final int _tmpCopyRight;
      _tmpCopyRight = cursor.getInt(_cursorIndexOfCopyRight);
      _item.setCopyRight(_tmpCopyRight);
    }
    if (_cursorIndexOfVerAbbr != -1) {
      final String _tmpVerAbbr;
      _tmpVerAbbr = cursor.getString(_cursorIndexOfVerAbbr);
      _item.setVerAbbr(_tmpVerAbbr);
    }
    if (_cursorIndexOfTransLang != -1) {
      final String _tmpTransLang;
      _tmpTransLang = cursor.getString(_cursorIndexOfTransLang);
      _item.setTransLang(_tmpTransLang);
    }
    if (_cursorIndexOfVerName != -1) {
      final String _tmpVerName;
      _tmpVerName = cursor.getString(_cursorIndexOfVerName);
      _item.setVerName(_tmpVerName);
    }

    return _item;
  }

  @Override
  public List<VersionEntity> getCopyrightedVersions() {
    final String _sql = "SELECT * FROM version_key WHERE copyRight=1 ORDER BY number ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs Room's check that no suspending transaction is open on this thread, before the blocking
    // query starts.
    database.assertNotSuspendingTransaction();
    final var _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // getCount sets the list's capacity to the row count, so the list does not need to grow.
      final List<VersionEntity> _result = new ArrayList<VersionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VersionEntity _item = readVersion(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * {@inheritDoc}
   * <p>
   * SQL Query info
   *   SELECT count(*) FROM version_key WHERE active=1 AND copyRight=1
   */
  @Override
  public int countActive() {
    // count(*) always yields one row; the default of 0 only applies if the cursor is empty.
    final var _sql = "SELECT count(*) FROM version_key WHERE active=1 AND copyRight=1";
    var _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    var _cursor = DBUtil.query(database, _statement, false, null);
    try {
      var _result = 0;
      if (_cursor.moveToFirst()) {
        var _tmp = _cursor.getInt(0);
        _result = _tmp;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * {@inheritDoc}
   * <p>
   * SQL Query info
   *   SELECT * FROM version_key WHERE active=1 AND number!=:ver AND copyRight=1 ORDER BY number ASC
   */
  @Override
  public LiveData<List<VersionEntity>> observeActiveExcept(int ver) {
    // The statement is bound once here and reused on every rerun of the callable. It is therefore
    // not released after each query, only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM version_key WHERE active=1 AND number!=? AND copyRight=1 ORDER BY number ASC", 1);
    _statement.bindLong(1, ver);
    // The callable runs when the LiveData becomes active and again whenever version_key is
    // invalidated by a write. Each run delivers a fresh list.
    return database.getInvalidationTracker().createLiveData(new String[] {"version_key"}, false, new Callable<List<VersionEntity>>() {
      @Override
      public List<VersionEntity> call() throws Exception {
        final var _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<VersionEntity> _result = new ArrayList<VersionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VersionEntity _item = readVersion(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<VersionEntity> getOtherVersions(int ver) {
    final String _sql = "SELECT * FROM version_key WHERE active=1 AND number!=? AND copyRight=1 ORDER BY number ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

    _statement.bindLong(1, ver);
    database.assertNotSuspendingTransaction();
    final var _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<VersionEntity> _result = new ArrayList<VersionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VersionEntity _item = readVersion(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getTransLang(int ver) {
    final String _sql = "SELECT transLang FROM version_key WHERE number=? AND copyRight=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

    _statement.bindLong(1, ver);
    database.assertNotSuspendingTransaction();
    final var _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateActive(int activ, int verNum) {
    database.assertNotSuspendingTransaction();

    final var _stmt = this.updateActiveStatement.acquire();
    // Order matters: index 1 fills active=? and index 2 fills number=?. For example,
    // updateActive(0, 4) sets active to 0 on row 4, which hides it from the active queries.
    _stmt.bindLong(1, activ);
    _stmt.bindLong(2, verNum);

    database.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if executeUpdateDelete() returns normally.
      // endTransaction() and the release of the statement run either way.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateActiveStatement.release(_stmt);
    }
  }

  @Override
  public void setAllCopyright() {
    database.assertNotSuspendingTransaction();

    final var _stmt = this.copyrightStatement.acquire();

    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      copyrightStatement.release(_stmt);
    }
  }

  @Override
  public String getVerAbbr(int ver) {
    final String _sql = "SELECT verAbbr FROM version_key WHERE number=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

    _statement.bindLong(1, ver);
    database.assertNotSuspendingTransaction();
    final var _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
