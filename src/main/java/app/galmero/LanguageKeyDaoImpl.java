/*
 * Runs SQL against the language_key table through a Room database passed in at construction.
 * findName runs synchronously on the calling thread and returns one string or null. The two
 * observe methods bind their arguments once and return LiveData whose callable re-runs the query
 * each time Room's invalidation tracker reports a change to language_key. Both list queries turn
 * rows into LanguageKey objects through the shared cursor converter.
 */
package app.galmero;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class LanguageKeyDaoImpl implements LanguageKeyDao {
    private final RoomDatabase __db;

    public LanguageKeyDaoImpl(RoomDatabase _db) {
        this.__db = _db;
    }

    /**
     * Columns are looked up by name, so a column missing from the cursor (index -1) is skipped and
     * that field keeps its Java default of 0 or null instead of causing an error.
     */
    private LanguageKey __entityCursorConverter_langKeyDb(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfNumber = cursor.getColumnIndex("number");
        final int _cursorIndexOfCode = cursor.getColumnIndex("code");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final LanguageKey _entity;
        _entity = new LanguageKey();
        final int _tmpId;
        if (_cursorIndexOfId != -1) {
            _tmpId = cursor.getInt(_cursorIndexOfId);
            _entity.setId(_tmpId);
        }
        final int _tmpNumber;
        if (_cursorIndexOfNumber != -1) {
            _tmpNumber = cursor.getInt(_cursorIndexOfNumber);
            _entity.setNumber(_tmpNumber);
        }
        final String _tmpCode;
        if (_cursorIndexOfCode != -1) {
            _tmpCode = cursor.getString(_cursorIndexOfCode);
            _entity.setCode(_tmpCode);
        }
        final String _tmpName;
        if (_cursorIndexOfName != -1) {
            _tmpName = cursor.getString(_cursorIndexOfName);
            _entity.setName(_tmpName);
        }
        return _entity;
    }

    @Override
    public String findName(int number, String code) {
        // Argument one is the number and argument two is the code; only the name column is
        // selected, so the cursor has a single column, read at index 0.
        final String _sql = "SELECT name FROM language_key WHERE number=? AND code=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, number);
        _argIndex = 2;
        // A null code binds SQL NULL, and code=NULL is never true in SQL, so such a lookup matches
        // no row and returns null.
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // When several rows match, only the first row's name is returned; when none match, the
            // result is null.
            if (_cursor.moveToFirst()) {
                final String _tmp;
                _tmp = _cursor.getString(0);
                _result = _tmp;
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
    public LiveData observeByCode(String code) {
        final String _sql = "SELECT * FROM language_key WHERE code=? ORDER BY number ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        // Naming language_key makes any write to that table trigger a re-query; false means the
        // query is not wrapped in a transaction; the statement bound above is reused by every
        // re-run.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"language_key"}, false, new Callable<List<LanguageKey>>() {
            @Override
            public List<LanguageKey> call() {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // The list is presized to the cursor's row count, and rows arrive ordered
                        // by number ascending as the SQL requests.
                        final List<LanguageKey> _result = new ArrayList<LanguageKey>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final LanguageKey _item = __entityCursorConverter_langKeyDb(_cursor);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                    }
            }

            // The statement is released only once the callable is garbage-collected
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData observeByNameAndCode(String name, String code) {
        // ? || '%' appends a wildcard to the bound name, making this a prefix match: name "Fr"
        // matches "French" and "Frisian". SQLite's LIKE ignores ASCII case by default, and any %
        // or _ inside the name also acts as a wildcard.
        final String _sql = "SELECT * FROM language_key WHERE name LIKE ? || '%' AND code=? ORDER BY number ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null name makes NULL || '%' evaluate to NULL, so the LIKE test is never true and the
        // list comes back empty.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"language_key"}, false, new Callable<List<LanguageKey>>() {
            @Override
            public List<LanguageKey> call() {
                    // Uses the same conversion loop as observeByCode, and the cursor is closed
                    // after each run.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final List<LanguageKey> _result = new ArrayList<LanguageKey>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final LanguageKey _item = __entityCursorConverter_langKeyDb(_cursor);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                    }
            }

            // The statement is released only once the callable is garbage-collected
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
