/*
 * Thin pass-through from callers to the BookmarkDao of BookmarkDatabase. Each method forwards to
 * one DAO call and adds nothing else.
 */
package app.data.bookmarks;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.dalmefen.versionesapp.garretor.BookmarksDb.BookmarkDatabase;

/**
 * The bookmarks, over BookmarkDatabase. Calls run on the caller's thread.
 */
public class BookmarkRepository {
    protected BookmarkDao dao;

    public BookmarkRepository(Context context) {
        dao = BookmarkDatabase.getInstance(context).bookmarkDao();
    }

    /** Stores a bookmark and returns its new row id (-1 when nothing was stored). */
    public Long insert(Bookmark bookmark) {
        // The DAO's primitive long is boxed into a Long here, so the result is never null.
        return dao.insert(bookmark);
    }

    /** Every bookmark, newest first. */
    public List<Bookmark> getAll() {
        return dao.getAll();
    }

    /**
     * BookmarkViewModel calls this once and shares the result.
     */
    public LiveData<List<Bookmark>> getBookmarks() {
        return dao.observeAll();
    }

    /** The ids of every bookmark, newest first. */
    public List<Integer> getIds() {
        return dao.getIds();
    }

    /** 1 when a bookmark with this id exists, else 0. */
    public int countById(int id) {
        return dao.countById(id);
    }

    /** Returns the rows removed (0 when no bookmark has this id). */
    public int deleteById(int id) {
        return dao.deleteById(id);
    }
}
