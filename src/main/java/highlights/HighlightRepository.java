/*
 * Thin layer that gets the highlight DAO from the HighlightDatabase singleton once, in the
 * constructor, and passes each call to it unchanged, with no caching.
 */
package highlights;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import highlightdao.HighlightDao;
import org.dalmefen.versionesapp.garretor.HightlightDb.HighlightDatabase;

/**
 * The highlighted verses, over HighlightDatabase. Calls run on the caller's thread.
 */
public class HighlightRepository {
    /**
     * Protected and not final, so a subclass can replace it; the constructor sets it once.
     */
    protected HighlightDao dao;

    public HighlightRepository(Context context) {
        dao = HighlightDatabase.getInstance(context).getHighlightDao();
    }

    /** Stores a highlight; an id of 0 gets a new row id, which is returned. */
    public long insert(Highlight highlight) {
        return dao.insert(highlight);
    }

    /**
     * Returns LiveData that re-queries whenever the highlights table changes, with the newest id
     * first.
     */
    public LiveData<List<Highlight>> getAllHighlights() {
        return dao.observeAll();
    }

    /** The highlights of one chapter of one version, by verse. */
    public List<Highlight> getHighlightsByChapter(int version, int book, int chapter) {
        return dao.getByChapter(version, book, chapter);
    }

    /** The same lookup as getHighlightsByChapter, under the name the search screen calls. */
    public List<Highlight> findHighlights(int version, int book, int chapter) {
        return getHighlightsByChapter(version, book, chapter);
    }

    /** Returns the number of rows changed (0 when no highlight has this id). */
    public int updateColor(int color, int id) {
        return dao.updateColor(color, id);
    }

    /** Removes the mark: deletes the highlight with this id. Returns the rows removed. */
    public int deleteById(int id) {
        return dao.deleteById(id);
    }
}
