/*
 * Mutable row holder for the bookmarks table, filled by BookmarkDaoImpl.readAll and read by its
 * insertion adapter. Several getters share one field: getText and getNote return text, getChapter
 * and getChapterNumber return chapter, and getVerseNumber and getEndVerse return verse. setBook
 * writes the same field that getBookId reads.
 */
package app.data.bookmarks;

/**
 * One bookmarked verse, a row of the "bookmarks" table. The bookmark marks one verse, so its
 * verse number and end verse are that verse; its note is the verse text saved with it.
 */
public class Bookmark {
    /**
     * 0 marks a bookmark not yet stored. The insert binds it through nullif(?, 0), so SQLite
     * assigns a new id instead.
     */
    private int bookmarkId;
    private String date;
    private int version;
    private String text;
    private String bookName;
    private String abbreviation;
    private int versionId;
    private int bookId;
    private int chapter;
    private int verse;

    public int getBookmarkId() { return bookmarkId; }
    public void setBookmarkId(int id) { this.bookmarkId = id; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public String getText() { return text; }
    public String getNote() { return text; }
    public void setText(String text) { this.text = text; }
    public String getBookName() { return bookName; }
    public void setBookName(String bookName) { this.bookName = bookName; }
    public String getAbbreviation() { return abbreviation; }
    public void setAbbreviation(String abbreviation) { this.abbreviation = abbreviation; }
    public int getVersionId() { return versionId; }
    public void setVersionId(int versionId) { this.versionId = versionId; }
    public int getBookId() { return bookId; }
    /**
     * Writes bookId, which is stored in the book column.
     */
    public void setBook(int book) { this.bookId = book; }
    public int getChapter() { return chapter; }
    public int getChapterNumber() { return chapter; }
    public void setChapter(int chapter) { this.chapter = chapter; }
    public int getVerseNumber() { return verse; }
    public int getEndVerse() { return verse; }
    public void setVerse(int verse) { this.verse = verse; }
}
