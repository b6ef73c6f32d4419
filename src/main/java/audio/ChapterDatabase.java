/*
 * Installs and queries the audio Bible catalogue. copyDatabase closes any open handle, streams the
 * asset over the installed file, and only then records the version in AppSettings. The query
 * methods call open(), which lazily opens that file read-only and keeps the handle in db until
 * close(). A copy made after reading therefore makes the next query open the fresh file.
 * getChaptersFrom also moves each shipped chapter address onto the server currently set in
 * AppSettings.
 */
package audio;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.models.Book;
import app.models.Chapter;
import app.resources2.AppSettings;

import org.dalmefen.versionesapp.garretor.App;

/**
 * The audio Bible's books and chapters, an SQLite file copied from assets/{@value AudioDbConfig#ASSET_PATH} into
 * the app's databases folder on the first start (App.onCreate).
 * <p>Schema:
 * <ul>
 * <li>{@code books(id INTEGER PRIMARY KEY, name TEXT NOT NULL)}: one row per book with recordings (the posters'
 * labels, ListadeCapitulos' "idBook"/"nameBook").</li>
 * <li>{@code chapters(id INTEGER PRIMARY KEY, book_id INTEGER NOT NULL REFERENCES books(id), number INTEGER NOT NULL,
 * url TEXT NOT NULL, folder TEXT NOT NULL)}: one row per recorded chapter; {@code number} is 1-based within the
 * book, {@code url} the chapter's mp3 (shipped on the placeholder host audio.biblia.example), {@code folder} the
 * folder its download is kept in (the book id).</li>
 * </ul>
 * <p>A copy records "copyDB" and the copied version (App.audioDbKey) in AppSettings.
 */
public class ChapterDatabase {

    /** The chapters' shipped server (AppSettings.getAudioBibleUrl stands in its place). */
    private static final String SHIPPED_HOST = "https://audio.biblia.example";

    /**
     * Holds the application context, so a long-lived instance keeps no activity alive.
     */
    private final Context context;
    /**
     * Null until open() runs, and null again after close(); copyDatabase relies on close() to drop
     * it.
     */
    private SQLiteDatabase db;

    public ChapterDatabase(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Copies the asset database over the installed one and records the copy. */
    public void copyDatabase() throws IOException {
        // Releases any handle on the file that is about to be overwritten.
        close();
        File target = context.getDatabasePath(AudioDbConfig.DB_NAME);
        // The databases folder may not exist yet on a fresh install, before any database was
        // created.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(AudioDbConfig.ASSET_PATH);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        // Reached only when the copy finished; an IOException above leaves the stored version and
        // flag as they were.
        AppSettings.putInt(context, App.audioDbKey, AudioDbConfig.dbVersion);
        AppSettings.putBoolean(context, "copyDB", true);
    }

    /** Replaces the installed database with the asset's newer version; a failure is only logged. */
    public void updateDatabase() {
        try {
            copyDatabase();
        } catch (IOException e) {
            android.util.Log.e("ChapterDatabase", "updateDatabase failed", e);
        }
    }


    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /** Opens the installed database for reading (the queries below open it themselves). */
    public void open() {
        // Repeated calls reuse the existing handle.
        if (db == null) {
            db = SQLiteDatabase.openDatabase(context.getDatabasePath(AudioDbConfig.DB_NAME).getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
        }
    }

    /** The books with recordings, by id. */
    public List<Book> getBooks() {
        open();
        List<Book> books = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT id, name FROM books ORDER BY id", null)) {
            while (c.moveToNext()) {
                books.add(new Book(c.getInt(0), c.getString(1)));
            }
        }
        return books;
    }

    /** The book's recorded chapters, by number. */
    public List<Chapter> getBookChapters(int bookId) {
        // Chapter numbers are 1-based, so starting at 1 returns every chapter of the book.
        return getChaptersFrom(bookId, 1);
    }

    /** The book's recorded chapters from the given number on, by number. */
    public List<Chapter> getChaptersFrom(int bookId, int number) {
        open();
        List<Chapter> chapters = new ArrayList<>();
        String server = AppSettings.getAudioBibleUrl(context);
        // For example, getChaptersFrom(5, 3) on a book with chapters 1 to 10 returns chapters 3 to
        // 10 in order; an unknown book gives an empty list.
        try (Cursor c = db.rawQuery("SELECT book_id, number, url, folder FROM chapters WHERE book_id = ? AND number >= ?"
                + " ORDER BY number", new String[]{String.valueOf(bookId), String.valueOf(number)})) {
            while (c.moveToNext()) {
                String url = c.getString(2);
                // The shipped host stands for the file server; the setting may point elsewhere.
                if (url.startsWith(SHIPPED_HOST)) {
                    // Keeps the path after the host. A row holding the shipped host followed by
                    // /5/3.mp3 becomes the setting's value followed by /5/3.mp3; addresses on
                    // other hosts are left as stored.
                    url = server + url.substring(SHIPPED_HOST.length());
                }
                // Columns 0 to 3 are book_id, number, url and folder, in the order of the SELECT.
                chapters.add(new Chapter(c.getInt(0), c.getInt(1), url, c.getString(3)));
            }
        }
        return chapters;
    }
}
