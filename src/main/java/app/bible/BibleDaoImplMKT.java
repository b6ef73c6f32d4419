/*
 * Reads verses and the highest chapter and verse numbers from the t_bible table, whose columns id,
 * b, c, v and t become a Verse's id, book, chapter, verse and text. Each method acquires a pooled
 * RoomSQLiteQuery, binds its arguments and asserts that it is not inside a suspending transaction.
 * It then runs DBUtil.query, and in finally it closes the cursor and releases the statement. The
 * list methods share readVerse to turn each row into a Verse. observeVerses instead keeps its
 * bound statement alive inside a Callable given to Room's invalidation tracker, so the query
 * reruns whenever t_bible changes.
 */
package app.bible;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Both warnings come from the raw ArrayList constructions and the raw LiveData return type below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BibleDaoImplMKT implements BibleDao {

    // Every query runs against this one database, and the class keeps no other state, so calls
    // share nothing else.
    private final RoomDatabase database;

    public BibleDaoImplMKT(RoomDatabase database) {
        this.database = database;
    }

    // Maps the current row to a Verse; a column missing from the cursor leaves that field at its
    // Verse default.
    private Verse readVerse(Cursor cursor) {
        // 从光标中检索属于实体属性的每个列的索引
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int bookColumnIndex = cursor.getColumnIndex("b");
        final int chapterColumnIndex = cursor.getColumnIndex("c");
        final int verseColumnIndex = cursor.getColumnIndex("v");
        final int textColumnIndex = cursor.getColumnIndex("t");
        // 创建与Verse兼容的对象
        Verse baseEntity = new Verse();
        // 使用获取列索引将值分配给对象属性
        if (idColumnIndex != -1) baseEntity.setId(cursor.getInt(idColumnIndex));
        if (bookColumnIndex != -1) baseEntity.setBook(cursor.getInt(bookColumnIndex));
        if (chapterColumnIndex != -1) baseEntity.setChapter(cursor.getInt(chapterColumnIndex));
        if (verseColumnIndex != -1) baseEntity.setVerse(cursor.getInt(verseColumnIndex));
        if (textColumnIndex != -1) baseEntity.setText(cursor.getString(textColumnIndex));
        return baseEntity;
    }

    @Override
    public int getMaxChapter(int book) {
        // MAX over no matching rows still returns one row holding NULL, so the 0 fallback covers
        // only a cursor with no rows.
        final String sql = "SELECT MAX(c) FROM t_bible WHERE b=?";
        // The pooled statement is sized for one argument and must be given back with release,
        // which the finally block does.
        final RoomSQLiteQuery statementacquire = RoomSQLiteQuery.acquire(sql, 1);
        int argCount = 1;
        // Arguments are 1-based, so the single placeholder is index 1.
        statementacquire.bindLong(argCount, book);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statementacquire, false, null);
        try {
            int result;
            if (cursor.moveToFirst()) {
                // Example: if the book's rows have c from 1 to 50, the single row holds 50 and
                // that is returned. The result is the highest number, not a row count, so a gap in
                // numbering still gives the top chapter.
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            // Runs even when reading throws; the cursor is closed before the statement it came
            // from is released.
            cursor.close();
            statementacquire.release();
        }
    }

    @Override
    public List<Verse> getVerses(int book, int chapter, int verse) {
        // SELECT * brings every column, so readVerse fills all five fields. Nothing limits the
        // query to one row, so duplicate (b, c, v) rows would all come back in the list.
        final String sql = "SELECT * FROM t_bible WHERE b=? AND c=? AND v=?";
        final RoomSQLiteQuery statementacquire = RoomSQLiteQuery.acquire(sql, 3);
        int argIndex = 1;
        statementacquire.bindLong(argIndex, book);
        argIndex = 2;
        statementacquire.bindLong(argIndex, chapter);
        argIndex = 3;
        statementacquire.bindLong(argIndex, verse);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statementacquire, false, null);
        try {
            // Presized to the row count; no match gives an empty list, never null.
            final List<Verse> items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                items.add(readVerse(cursor));
            }
            return items;
        } finally {
            cursor.close();
            statementacquire.release();
        }
    }

    @Override
    public List<Verse> searchVerses(String query, int begin, int end) {
        // The query is wrapped in % on both ends, so it matches anywhere in the text, and a % or _
        // inside it also acts as a wildcard. Only the book is ordered, so verses within one book
        // come in no guaranteed order.
        final String sql = "SELECT * FROM t_bible WHERE t LIKE '%' || ? || '%' AND b BETWEEN ? AND ? ORDER BY b ASC";
        final RoomSQLiteQuery statementacquire = RoomSQLiteQuery.acquire(sql, 3);

        // A null query makes the whole pattern NULL, which matches no row, so the result is empty.
        if (query == null) {
            statementacquire.bindNull(1);
        } else {
            statementacquire.bindString(1, query);
        }

        int argIndex = 2;
        // BETWEEN includes both bounds; a begin greater than end returns no rows.
        statementacquire.bindLong(argIndex, begin);

        argIndex = 3;
        statementacquire.bindLong(argIndex, end);

        database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(database, statementacquire, false, null);
        try {
            final List<Verse> items = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                items.add(readVerse(cursor));
            }

            return items;

        } finally {
            cursor.close();
            statementacquire.release();
        }
    }

    @Override
    public int getMaxVerse(int book, int chapter) {
        // Same shape as getMaxChapter with a second filter: rows whose v runs from 1 to 31 in that
        // chapter give 31.
        final String sql = "SELECT MAX(v) FROM t_bible WHERE b=? AND c=?";
        final RoomSQLiteQuery statementacquire = RoomSQLiteQuery.acquire(sql, 2);
        int argIndex = 1;
        statementacquire.bindLong(argIndex, book);

        argIndex = 2;
        statementacquire.bindLong(argIndex, chapter);

        database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(database, statementacquire, false, null);
        try {
            // MAX(v) is the only selected column, so it sits at index 0.
            final int maxcolumnindex = 0;
            final int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(maxcolumnindex);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statementacquire.release();
        }
    }

    @Override
    public LiveData observeVerses(int book, int chapter) {
        final String sql = "SELECT * FROM t_bible WHERE b=? AND c=?";
        final RoomSQLiteQuery statementacquire = RoomSQLiteQuery.acquire(sql, 2);

        int argIndex = 1;
        statementacquire.bindLong(argIndex, book);

        argIndex = 2;
        statementacquire.bindLong(argIndex, chapter);

        // The statement is bound once here and rerun on every call, so book and chapter stay fixed
        // for the life of the returned result.
        return database.getInvalidationTracker().createLiveData(new String[]{"t_bible"}, false,
                new Callable<List<Verse>>() {
                    @Override
                    public List<Verse> call() {
                        // Only the cursor is closed per run; the statement must stay open for
                        // later runs.
                        final Cursor cursor = DBUtil.query(database, statementacquire, false, null);
                        try {
                            final List<Verse> items = new ArrayList(cursor.getCount());

                            while (cursor.moveToNext()) {
                                items.add(readVerse(cursor));
                            }

                            return items;

                        } finally {
                            cursor.close();
                        }
                    }

                    // The statement is released only when this callable is finalized.
                    @Override
                    protected void finalize() {
                        statementacquire.release();
                    }
                });
    }
}
