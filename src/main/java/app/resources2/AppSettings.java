package app.resources2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store, kept in SharedPreferences.
 */
public class AppSettings {

    private static final String FILE = "app_settings";

    private final SharedPreferences prefs;
    /** The version read when none was chosen. */
    public static final int DEFAULT_VERSION = 1;

    public AppSettings(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences of(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        return of(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        of(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return of(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        of(context).edit().putBoolean(key, value).apply();
    }

    // Reading position: version, book, 1-based chapter and verse. The reading screen opens there.
    public int[] getVersionVars() {
        return new int[]{getVersionId(), prefs.getInt("book", 1), prefs.getInt("chapter", 1), prefs.getInt("verse", 1)};
    }

    public int[] getReadingPosition() {
        return getVersionVars();
    }

    public void saveChapter(int chapter) {
        prefs.edit().putInt("chapter", chapter).apply();
    }

    public void setSelectedPosition(int chapter) {
        saveChapter(chapter);
    }

    public int getVersionId() {
        return prefs.getInt("version", DEFAULT_VERSION);
    }

    public void setVersionId(int version) {
        prefs.edit().putInt("version", version).apply();
    }

    public int getBookmarkCount() {
        return prefs.getInt("bookmarkCount", 0);
    }

    public int getTextSize() {
        return prefs.getInt("textSize", 18);
    }

    public int getTitleTextSize() {
        return getTextSize() + 2;
    }

    public int getTitleColor() {
        return prefs.getInt("titleColor", 0xFF5D4037);
    }

    /** Nothing to read ahead: every getter reads the store itself. */
    public void load() {
    }

    public int getTitleSize() {
        return getTitleTextSize();
    }

    /** The note picked in the notes list: id, title and body. */
    public void saveNoteSelection(String[] noteInfo) {
        prefs.edit().putString("noteSelection", new org.json.JSONArray(java.util.Arrays.asList(noteInfo)).toString()).apply();
    }

    public String[] getNoteSelection() {
        try {
            org.json.JSONArray a = new org.json.JSONArray(prefs.getString("noteSelection", "[\"\",\"\",\"\"]"));
            String[] noteInfo = new String[a.length()];
            for (int i = 0; i < noteInfo.length; i++) noteInfo[i] = a.optString(i);
            return noteInfo;
        } catch (org.json.JSONException e) {
            return new String[]{"", "", ""};
        }
    }

    /** The verse a standalone note belongs to: version, book, chapter, verse; all 0 (no verse) until set. */
    public Integer[] getVerseKey() {
        return new Integer[]{prefs.getInt("keyVersion", 0), prefs.getInt("keyBook", 0),
                prefs.getInt("keyChapter", 0), prefs.getInt("keyVerse", 0)};
    }

    /** Night mode, as the settings screen's switch leaves it; off until set. */
    public boolean isNightMode() {
        return prefs.getBoolean("night_mode", false);
    }

    public static String getString(Context context, String key, String def) {
        return of(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        of(context).edit().putString(key, value).apply();
    }

    /** The image gallery server's categories address (HomeFragment); tests point it at a local server. */
    public static String getGalleryUrl(Context context) {
        return of(context).getString("gallery_url", "https://api.example/api.php?latest=");
    }

    public static void setGalleryUrl(Context context, String url) {
        of(context).edit().putString("gallery_url", url).apply();
    }

    // Bookmarks (BookmarkListFragment, BookmarkDeleteDialog): a tapped bookmark becomes the reading position.
    public void setBookmarkPosition(int[] position) {
        prefs.edit().putInt("book", position[0]).putInt("chapter", position[1]).putInt("verse", position[2]).apply();
    }

    public void setBookmarkTexts(String[] texts, int[] ids) {
        prefs.edit().putString("bookmarkTexts", String.join("\n", texts)).putInt("lastBookmarkId", ids[0]).apply();
    }

    public String[] getBookmarkTexts() {
        return prefs.getString("bookmarkTexts", "").split("\n", -1);
    }

    public int getLastBookmarkId() {
        return prefs.getInt("lastBookmarkId", 0);
    }

    /** The stored bookmark ids; the bottom bars' badge shows how many. */
    public void setBookmarkIds(java.util.List<Integer> ids) {
        prefs.edit().putInt("bookmarkCount", ids.size()).apply();
    }
}
