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

    /** The highlight picked in the list: its labels and {row id, version, book, chapter, verse, list position}. */
    public void setSelection(String[] texts, int[] ids) {
        SharedPreferences.Editor editor = prefs.edit().putInt("selTexts", texts.length).putInt("selIds", ids.length);
        for (int i = 0; i < texts.length; i++) editor.putString("selText" + i, texts[i]);
        for (int i = 0; i < ids.length; i++) editor.putInt("selId" + i, ids[i]);
        editor.apply();
    }

    public String[] getVerseTexts() {
        String[] texts = new String[prefs.getInt("selTexts", 0)];
        for (int i = 0; i < texts.length; i++) texts[i] = prefs.getString("selText" + i, "");
        return texts;
    }

    public int[] getVerseIds() {
        int[] ids = new int[prefs.getInt("selIds", 0)];
        for (int i = 0; i < ids.length; i++) ids[i] = prefs.getInt("selId" + i, 0);
        return ids;
    }

    /** The version of the picked highlight. */
    public int getTranslationId() {
        return prefs.getInt("selId1", DEFAULT_VERSION);
    }

    /** Stores {version, book, chapter, verse} as the reading position (getVersionVars). */
    public void saveSelection(int[] position) {
        prefs.edit().putInt("version", position[0]).putInt("book", position[1])
                .putInt("chapter", position[2]).putInt("verse", position[3]).apply();
    }

    /** The colour picker's wheel: "0" flower, "1" circle. */
    public String getColorMode() {
        return prefs.getString("colorMode", "0");
    }
}
