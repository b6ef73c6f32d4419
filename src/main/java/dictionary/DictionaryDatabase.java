/*
 * Installs and searches the Bible dictionary. copyDatabase closes any handle, streams the asset
 * over the installed file and then records the version. search opens that file lazily and keeps
 * the handle in db until close(). Matching happens in Java on folded text, not in SQL, so every
 * row is read on each search.
 */
package dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.resources2.AppSettings;

import models.DictionaryEntry;

import org.dalmefen.versionesapp.garretor.App;

/**
 * The Bible dictionary, an SQLite file copied from assets/{@value DictionaryDbConfig#ASSET_PATH} into the app's
 * databases folder on the first start (App.onCreate).
 * <p>Schema: {@code dictionary(id INTEGER PRIMARY KEY, word TEXT NOT NULL, definition TEXT NOT NULL)}, indexed on
 * {@code word} (stored as written, with capital and accents; searches ignore case and accents). One row per entry.
 * <p>A copy records "copyDB" and the copied version (App.dictionaryDbKey) in AppSettings.
 */
public class DictionaryDatabase {

    private final Context context;
    /**
     * Null until the first search, and null again after close(); copyDatabase closes it first.
     */
    private SQLiteDatabase db;

    public DictionaryDatabase(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Copies the asset database over the installed one and records the copy. */
    public void copyDatabase() throws IOException {
        close();
        File target = context.getDatabasePath(DictionaryDbConfig.DB_NAME);
        // The databases folder may not exist yet on a fresh install.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DictionaryDbConfig.ASSET_PATH);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        // Reached only after the copy finished; a failed copy leaves the stored version unchanged.
        AppSettings.putInt(context, App.dictionaryDbKey, DictionaryDbConfig.dbVersion);
        AppSettings.putBoolean(context, "copyDB", true);
    }

    /** Replaces the installed database with the asset's newer version; a failure is only logged. */
    public void updateDatabase() {
        try {
            copyDatabase();
        } catch (IOException e) {
            android.util.Log.e("DictionaryDatabase", "updateDatabase failed", e);
        }
    }


    /**
     * The entries whose word is the query (exact) or starts with it (partial), ignoring case and accents, in
     * alphabetical order. Opens the installed database for reading on first use; close() closes it.
     */
    public ArrayList<DictionaryEntry> search(String query, boolean exact) {
        if (db == null) {
            db = SQLiteDatabase.openDatabase(context.getDatabasePath(DictionaryDbConfig.DB_NAME).getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
        }
        // Folded once, so every row is compared against the same key.
        String key = fold(query);
        ArrayList<DictionaryEntry> entries = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT word, definition FROM dictionary", null)) {
            while (c.moveToNext()) {
                String word = fold(c.getString(0));
                // In partial mode an empty query matches every row. Exact mode compares whole
                // folded words, so "exodo" finds Éxodo in both modes, but "exo" finds it only in
                // partial mode.
                if (exact ? word.equals(key) : word.startsWith(key)) {
                    // The result keeps the stored spelling; only the comparison uses folded text.
                    entries.add(new DictionaryEntry(c.getString(0), c.getString(1)));
                }
            }
        }
        // Sorts by the folded form, so accents and capitals don't split the order. Words that fold
        // alike keep the order the query returned them in, because Collections.sort is stable.
        Collections.sort(entries, (a, b) -> fold(a.getWord()).compareTo(fold(b.getWord())));
        return entries;
    }

    /** Lower case without accents: "Éxodo" -> "exodo". */
    private static String fold(String text) {
        // NFD splits each accented letter into a base letter plus a combining mark, the mark class
        // removes the marks, and ROOT lower-casing avoids locale-specific rules.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
