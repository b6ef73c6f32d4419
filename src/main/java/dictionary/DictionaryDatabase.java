package dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import models.DictionaryEntry;

/** TEMPORARY until the start branch's class lands: search only, over a "dictionary.db" (words: word, definition). */
public class DictionaryDatabase {
    private final SQLiteDatabase db;

    public DictionaryDatabase(Context context) {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath("dictionary.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    /** Entries whose word is the query (exact) or starts with it, case-insensitive, by word. */
    public ArrayList<DictionaryEntry> search(String query, boolean exact) {
        ArrayList<DictionaryEntry> entries = new ArrayList<>();
        String escaped = query.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        try (Cursor c = exact
                ? db.rawQuery("SELECT word, definition FROM words WHERE word = ? COLLATE NOCASE ORDER BY word",
                        new String[]{query})
                : db.rawQuery("SELECT word, definition FROM words WHERE word LIKE ? ESCAPE '\\' ORDER BY word",
                        new String[]{escaped + "%"})) {
            while (c.moveToNext()) {
                entries.add(new DictionaryEntry(c.getString(0), c.getString(1)));
            }
        }
        return entries;
    }

    public void close() {
        db.close();
    }
}
