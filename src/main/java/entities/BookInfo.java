/*
 * Immutable record of five strings set once in the constructor; nothing here validates or parses
 * them, so time stays in whatever text form the caller gives.
 */
package entities;

/**
 * An entry of App's shared selection lists (App.addBookInfo): a selected verse's text with the time it was selected,
 * its version's language and abbreviation, and its book's name.
 */
public class BookInfo {

    private final String time;
    private final String lang;
    private final String abbr;
    private final String text;
    private final String bookName;

    /**
     * The arguments are stored as given, and any of them may be null.
     */
    public BookInfo(String time, String lang, String abbr, String text, String bookName) {
        this.time = time;
        this.lang = lang;
        this.abbr = abbr;
        this.text = text;
        this.bookName = bookName;
    }

    public String getTime() {
        return time;
    }

    public String getLang() {
        return lang;
    }

    public String getAbbr() {
        return abbr;
    }

    public String getText() {
        return text;
    }

    public String getBookName() {
        return bookName;
    }
}
