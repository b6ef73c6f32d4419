/*
 * Data-access contract for the highlights table: insert, observe all, query one chapter, recolor
 * by id and delete by id.
 */
package highlightdao;

import androidx.lifecycle.LiveData;

import java.util.List;

import highlights.Highlight;

public interface HighlightDao {

    long insert(Highlight highlight);

    /** Every highlight, newest first. */
    LiveData<List<Highlight>> observeAll();

    List<Highlight> getByChapter(int version, int book, int chapter);

    int updateColor(int color, int id);

    int deleteById(int id);
}
