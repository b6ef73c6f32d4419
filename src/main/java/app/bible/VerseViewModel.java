/*
 * Gives UI code chapter data for one version: the constructor passes the version to a new
 * BookStore, and each loadChapter call replaces chapterVerses with that repository's LiveData.
 */
package app.bible;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

public class VerseViewModel extends AndroidViewModel {
	protected BookStore repository;
	protected LiveData chapterVerses;
	protected int versionId;

    public VerseViewModel (Application application, int v) {
        super(application);
		this.versionId =v;
		repository = new BookStore(application);
		repository.setVersion(versionId);
    }

	public LiveData loadChapter(int book, int chapter) {
        this.chapterVerses = repository.getChapterVerses(book, chapter);
        return chapterVerses;
    }
	
}
