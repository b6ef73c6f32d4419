/*
 * Implements NoteDao on a Room database with fixed SQL against the notes table. Insert, update and
 * delete each run inside their own transaction and return either the new row id or the number of
 * rows changed. The two lookups query on the calling thread and turn each cursor row into a Note
 * through toNote. getAllNotes instead returns LiveData that reruns its query whenever the notes
 * table is invalidated. Update and delete reuse a shared prepared statement, which each call
 * acquires and then releases.
 */
package app.notes;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDaoImpl implements NoteDao {
  private final RoomDatabase database;

  // Uses INSERT OR ABORT, so a row that breaks a table constraint makes the insert throw instead
  // of replacing the stored row.
  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement updateAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public NoteDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Note whose id was never set leaves key
        // assignment to the database, while a nonzero id is stored as given.
        return "INSERT OR ABORT INTO `notes` (`id`,`ref`,`date`,`text`,`version`,`book`,`chapter`,`verse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        bindNote(statement, (Note) entity);
      }

      public void bindNote(SupportSQLiteStatement statement, Note entity) {
        // Placeholder positions follow the column order in createQuery. Null strings are bound
        // with bindNull rather than bindString.
        statement.bindLong(1, entity.getId());
        if (entity.getRef() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRef());
        }
        if (entity.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDate());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getText());
        }
        statement.bindLong(5, entity.getVersion());
        statement.bindLong(6, entity.getBook());
        statement.bindLong(7, entity.getChapter());
        statement.bindLong(8, entity.getVerse());
      }
    };
    this.updateAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE notes SET date=?, ref=?, text=? WHERE id=?";
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM notes WHERE id=?";
      }
    };
  }

  // Looks up each column by name and skips any column the cursor lacks (index -1), leaving that
  // field at its Java default; for example, a result without a verse column yields verse 0.
  private Note toNote(Cursor cursor) {
    final int indexId = cursor.getColumnIndex("id");
    final int indexRef = cursor.getColumnIndex("ref");
    final int indexDate = cursor.getColumnIndex("date");
    final int indexText = cursor.getColumnIndex("text");
    final int indexVersion = cursor.getColumnIndex("version");
    final int indexBook = cursor.getColumnIndex("book");
    final int indexChapter = cursor.getColumnIndex("chapter");
    final int indexVerse = cursor.getColumnIndex("verse");

    final Note dest = new Note();
    if (indexId != -1) {
      dest.setId(cursor.getInt(indexId));
    }
    if (indexRef != -1) {
      dest.setRef(cursor.getString(indexRef));
    }
    if (indexDate != -1) {
      dest.setDate(cursor.getString(indexDate));
    }
    if (indexText != -1) {
      dest.setText(cursor.getString(indexText));
    }
    if (indexVersion != -1) {
      dest.setVersion(cursor.getInt(indexVersion));
    }
    if (indexBook != -1) {
      dest.setBook(cursor.getInt(indexBook));
    }
    if (indexChapter != -1) {
      dest.setChapter(cursor.getInt(indexChapter));
    }
    if (indexVerse != -1) {
      dest.setVerse(cursor.getInt(indexVerse));
    }
    return dest;
  }

  @Override
  public int deleteById(int id) {
    // The statement is released in finally after endTransaction(), so it goes back even when
    // execution throws. _result is returned only after setTransactionSuccessful() has run.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = deleteAdapter.acquire();
    int _argIndex = 1;
    statement.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // executeUpdateDelete reports the rows removed: 1 for a stored id and 0 when no note
      // matches.
      final int _result = statement.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAdapter.release(statement);
    }
  }

  @Override
  public long insert(Note note) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the new note, and the transaction commits
      // only if that call returns without throwing.
      long _result = insertionAdapter.insertAndReturnId(note);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData getAllNotes() {
    // The argument count is 0 because the query has no placeholders. The statement stays alive as
    // long as the LiveData and is released in finalize.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notes ORDER BY id DESC", 0);
    // Watches only the notes table, with inTransaction set to false. After each write that
    // invalidates the table, call reruns the query and the LiveData receives the new list, newest
    // id first.
    return database.getInvalidationTracker().createLiveData(new String[] {"notes"}, false, new Callable<List>() {
      @Override
      public List call() {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          // The list is sized from getCount up front, and the cursor is closed in finally even if
          // mapping a row throws.
          final List<Note> list = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
          final Note note = toNote(cursor);
            list.add(note);
          }
          return list;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callback is garbage-collected, because
        // call may run again after every invalidation.
        statement.release();
      }
    });
  }

  @Override
  public List getNotesByVerse(int version, int book, int chapter, int verse) {
    // Matches all four keys exactly and returns an empty list when no note is attached to this
    // verse.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE version=? AND book=? AND chapter=? AND verse=?", 4);
    int _argIndex = 1;
    statement.bindLong(_argIndex, version);
    _argIndex = 2;
    statement.bindLong(_argIndex, book);
    _argIndex = 3;
    statement.bindLong(_argIndex, chapter);
    _argIndex = 4;
    statement.bindLong(_argIndex, verse);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      final List<Note> list = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
      final Note note = toNote(cursor);
        list.add(note);
      }
      return list;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public List getNotesByChapter(int version, int book, int chapter) {
    // Same as getNotesByVerse without the verse filter, so it returns every note in the chapter;
    // with no ORDER BY, the row order is not fixed.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE version=? AND book=? AND chapter=?", 3);
    int _argIndex = 1;
    statement.bindLong(_argIndex, version);
    _argIndex = 2;
    statement.bindLong(_argIndex, book);
    _argIndex = 3;
    statement.bindLong(_argIndex, chapter);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      final List<Note> list = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
      final Note note = toNote(cursor);
        list.add(note);
      }
      return list;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public int updateNote(String date, String ref, String text, int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = updateAdapter.acquire();
    int _argIndex = 1;
    // A null date, ref or text is bound as NULL and overwrites the stored value, while version,
    // book, chapter and verse are left unchanged.
    if (date == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (ref == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, ref);
    }
    _argIndex = 3;
    if (text == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, text);
    }
    _argIndex = 4;
    statement.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // Returns the rows changed, which is 0 when no note has this id.
      final int _result = statement.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateAdapter.release(statement);
    }
  }
}
