/*
 * Carries one chapter's four values, fixed in the constructor and only read back through getters.
 * Nothing in the class changes them afterwards, and it makes no checks, so a null url or folder is
 * stored as given.
 */
package app.models;

/**
 * One recorded chapter of the audio Bible (a row of the chapters table): its book, its 1-based number in the book,
 * the address of its mp3 and the folder its download is kept in.
 */
public class Chapter {

    private final int bookId;
    private final int number;
    private final String url;
    private final String folder;

    public Chapter(int bookId, int number, String url, String folder) {
        this.bookId = bookId;
        this.number = number;
        this.url = url;
        this.folder = folder;
    }

    public int getBookId() {
        return bookId;
    }

    public int getNumber() {
        return number;
    }

    public String getUrl() {
        return url;
    }

    public String getFolder() {
        return folder;
    }
}
