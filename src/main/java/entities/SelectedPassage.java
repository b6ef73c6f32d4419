/*
 * Adds only a constructor to VerseRef; it forwards four values and discards position, so every
 * stored field and getter is VerseRef's.
 */
package entities;

/**
 * An entry of App's shared selection lists (App.addSelectedPassage): where a selected verse stands (version, book,
 * 1-based chapter, verse); the constructor also takes its row in the chapter's list, which nothing reads.
 */
public class SelectedPassage extends VerseRef {

    public SelectedPassage(int version, int book, int chapter, int verse, int position) {
        super(version, book, chapter, verse);
    }
}
