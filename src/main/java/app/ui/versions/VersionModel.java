/*
 * Mutable bean whose five String fields start null and are filled through setters; chapter and
 * verse are held as text, so callers format or parse them themselves.
 */
package app.ui.versions;

/**
 * One row of the version comparison: a version's abbreviation, the book name in that version's language, the chapter
 * and verse numbers and the verse's text.
 */
public class VersionModel {

    /**
     * The version abbreviation, read back through getVersion; nothing here checks it against any
     * list of versions.
     */
    private String version;
    private String book;
    private String chapter;
    private String verse;
    private String text;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getVerse() {
        return verse;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
