/*
 * Data-access contract for Bible text: verses of a chapter or of one verse, keyword search across
 * a range of books, and chapter and verse counts.
 */
package app.bible;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface BibleDao {

    LiveData<List<Verse>> observeVerses(int book, int chapter); // 某卷（书）某章的全部经文，可观察

    List<Verse> getVerses(int book, int chapter, int verse);

    List<Verse> searchVerses(String keyword, int begin, int end); // 在指定卷范围内按关键字搜索经文

    int getMaxChapter(int book); // 某卷（书）最大章

    int getMaxVerse(int book, int chapter); // 某卷（书）某章最大节
}
