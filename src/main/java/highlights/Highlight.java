/*
 * Mutable bean that HighlightDao_Impl maps field by field to and from the highlights table
 * columns.
 */
package highlights;

/**
 * One highlighted verse, a row of the "highlights" table. id holds
 * the row id; translationId is the Bible version number. A row marks one verse, so its start and
 * end verse are that verse. color is an ARGB value, -1 for none.
 */
public class Highlight {
    /**
     * Stays 0 until the row is stored; the insert turns 0 into a newly assigned row id and returns
     * that id.
     */
    private int id;
    private String language;
    private String abbreviation;
    private int translationId;
    private String bookName;
    /**
     * Stored in the book column; getBookId and getBook both read this field, and setBook writes
     * it.
     */
    private int bookId;
    private int chapter;
    private int verse;
    private String text;
    /**
     * Starts at -1, so a highlight that is never given a color reads as having none.
     */
    private int color = -1;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getAbbreviation() { return abbreviation; }
    public void setAbbreviation(String abbreviation) { this.abbreviation = abbreviation; }
    public int getTranslationId() { return translationId; }
    public void setTranslationId(int version) { this.translationId = version; }
    public String getBookName() { return bookName; }
    public void setBookName(String bookName) { this.bookName = bookName; }
    public int getBookId() { return bookId; }
    public int getBook() { return bookId; }
    public void setBook(int book) { this.bookId = book; }
    public int getChapter() { return chapter; }
    public void setChapter(int chapter) { this.chapter = chapter; }
    public int getVerse() { return verse; }
    public int getStartVerse() { return verse; }
    public int getEndVerse() { return verse; }
    public void setVerse(int verse) { this.verse = verse; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
}
