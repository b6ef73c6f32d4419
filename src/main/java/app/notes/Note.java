/*
 * Mutable row object for the notes table: NoteDaoImpl binds its fields into inserts and fills them
 * back from query cursors, looked up by version, book, chapter and verse.
 */
package app.notes;

public class Note {

    /**
     * Zero means no id yet: the insert binds it through nullif(?, 0), so a new note is stored with
     * a NULL id and gets its key from the database.
     */
    private int id;

    private String ref;

    private String date;

    private String text;

    private int version;

    /**
     * Together with version, chapter and verse, this forms the lookup key used by the verse and
     * chapter queries.
     */
    private int book;

    private int chapter;

    private int verse;

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getRef() {
        return ref;
    }

    public String getText() {
        return text;
    }

    public int getVerse() {
        return verse;
    }

    public int getVersion() {
        return version;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVerse(int verse) {
        this.verse = verse;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
