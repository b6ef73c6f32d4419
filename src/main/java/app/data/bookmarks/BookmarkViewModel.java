/*
 * Gives the screen one bookmarks LiveData that outlives configuration changes, built once in the
 * constructor.
 */
package app.data.bookmarks;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Holds one LiveData of every bookmark, newest first, shared by the observers of the activity.
 */
public class BookmarkViewModel extends AndroidViewModel {
    private final LiveData<List<Bookmark>> bookmarks;

    public BookmarkViewModel(Application application) {
        super(application);
        // The repository is not kept; only the LiveData it returns is stored.
        bookmarks = new BookmarkRepository(application).getBookmarks();
    }

    public LiveData<List<Bookmark>> getBookmarks() {
        return bookmarks;
    }
}
