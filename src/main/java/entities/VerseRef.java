/*
 * Immutable location of a verse as four int fields fixed in the constructor. Nothing checks their
 * ranges, and equals is not overridden, so two refs to the same verse are distinct objects.
 */
package entities;

/** An entry of App's shared selection lists (App.addVerseRef): where a selected verse is. */
public class VerseRef {
    private final int version;
    private final int book;
    private final int chapter;
    private final int verse;

    public VerseRef(int version, int book, int chapter, int verse) {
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
