package entities;

/**
 * An entry of App's shared selection lists (App.addSelectedPassage): where a selected verse stands (version, book,
 * 1-based chapter, verse); the constructor also takes its row in the chapter's list, which nothing reads.
 */
public class SelectedPassage {

    private final int version;
    private final int book;
    private final int chapter;
    private final int verse;

    public SelectedPassage(int version, int book, int chapter, int verse, int position) {
        this.version = version;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
    }

    public int getVersion() {
        return version;
    }

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getVerse() {
        return verse;
    }
}
