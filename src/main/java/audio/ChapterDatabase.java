package audio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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

    private final Context context;
    private SQLiteDatabase db;

    public ChapterDatabase(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Copies the asset database over the installed one and records the copy. */
    public void copyDatabase() throws IOException {
        close();
        File target = context.getDatabasePath(AudioDbConfig.DB_NAME);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(AudioDbConfig.ASSET_PATH);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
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
}
