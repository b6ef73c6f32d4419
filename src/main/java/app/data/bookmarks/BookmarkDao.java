/*
 * Bookmark storage operations, run by BookmarkDaoImpl as SQL against the bookmarks table and keyed
 * by its id column.
 */
package app.data.bookmarks;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface BookmarkDao {

    long insert(Bookmark bookmark);

    /** Every bookmark, newest first. */
    List<Bookmark> getAll();

    LiveData<List<Bookmark>> observeAll();

    List<Integer> getIds();

    int countById(int id);

    int deleteById(int id);
}
