/*
 * Keeps every setting in one private SharedPreferences file, reached two ways: instance methods
 * use the store fetched once in the constructor, and static methods reopen it from a Context on
 * each call. Both name the same file, so a value written one way is read back the other way. Many
 * getters and setters are aliases over a few shared keys, chiefly version, book, chapter and
 * verse, so a write through one name moves the reading position that every other name returns.
 * Writes use apply(), which updates memory at once and saves to disk in the background.
 */
package app.resources2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store, kept in SharedPreferences.
 */
public class AppSettings {

    /**
     * The one file name that both access paths open; changing it leaves every stored value unread.
     */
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
        // A key never written reads as 0. The static int and boolean getters take no default
        // argument, unlike getString.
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
        // The defaults are DEFAULT_VERSION for the version and 1 for book, chapter and verse, so a
        // fresh install reads {1, 1, 1, 1}. Every array-returning alias below returns this same
        // four-element shape.
        return new int[]{getVersionId(), prefs.getInt("book", 1), prefs.getInt("chapter", 1), prefs.getInt("verse", 1)};
    }

    public int[] getReadingPosition() {
        return getVersionVars();
    }

    /**
     * Only the chapter key changes. Book and verse keep their values, so the verse from an earlier
     * position survives a chapter change.
     */
    public void saveChapter(int chapter) {
        prefs.edit().putInt("chapter", chapter).apply();
    }

    public void setSelectedPosition(int chapter) {
        saveChapter(chapter);
    }

    // Go to a reference / a chapter (app.chapters): the picked book, chapter and verse, read back by getVersionVars().
    public int getBook() {
        return prefs.getInt("book", 1);
    }

    public int getBookId() {
        return getBook();
    }

    public int getChapter() {
        return prefs.getInt("chapter", 1);
    }

    public int getChapterNumber() {
        return getChapter();
    }

    public void setChapter(int chapter) {
        saveChapter(chapter);
    }

    public void setVerse(int verse) {
        prefs.edit().putInt("verse", verse).apply();
    }

    /** {book, chapter, verse}. */
    public void setReference(int[] reference) {
        // Needs at least three entries; with fewer, reference[2] throws before apply() runs, so
        // nothing is written. The version key is left as it is.
        prefs.edit().putInt("book", reference[0]).putInt("chapter", reference[1]).putInt("verse", reference[2]).apply();
    }

    /** {book, chapter, verse}. */
    public int[] getSelectedReference() {
        return new int[]{getBook(), getChapter(), prefs.getInt("verse", 1)};
    }

    /** {version, book, chapter, verse}: [0] opens the version's BookStore. */
    public int[] getBookArray() {
        return getVersionVars();
    }

    public int[] getLastReference() {
        return getVersionVars();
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
        // Derived, not stored: the default of 18 gives 20, and a saved 24 gives 26.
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
        // Saved as a JSON array string, so the three fields fit in one key.
        prefs.edit().putString("noteSelection", new org.json.JSONArray(java.util.Arrays.asList(noteInfo)).toString()).apply();
    }

    public String[] getNoteSelection() {
        try {
            // The default is the JSON text of three empty strings, so a selection never saved
            // still yields a three-element array.
            org.json.JSONArray a = new org.json.JSONArray(prefs.getString("noteSelection", "[\"\",\"\",\"\"]"));
            String[] noteInfo = new String[a.length()];
            // optString turns a missing element into an empty string rather than throwing.
            for (int i = 0; i < noteInfo.length; i++) noteInfo[i] = a.optString(i);
            return noteInfo;
        } catch (org.json.JSONException e) {
            // Stored text that does not parse as a JSON array falls back to three empty strings,
            // the same shape as the default.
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

    public void setNightMode(boolean nightMode) {
        prefs.edit().putBoolean("night_mode", nightMode).apply();
    }

    /** The reading text size in sp, as the settings screen's text size dialog leaves it. */
    public void setTextSize(int textSize) {
        prefs.edit().putInt("textSize", textSize).apply();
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
        // The two counts are saved with the items, and the getters read only that many. Leftover
        // selText or selId keys from a longer earlier selection are therefore ignored: saving two
        // ids after five leaves selId2 to selId4 in the file, but getVerseIds returns two.
        SharedPreferences.Editor editor = prefs.edit().putInt("selTexts", texts.length).putInt("selIds", ids.length);
        for (int i = 0; i < texts.length; i++) editor.putString("selText" + i, texts[i]);
        for (int i = 0; i < ids.length; i++) editor.putInt("selId" + i, ids[i]);
        editor.apply();
    }

    public String[] getVerseTexts() {
        // A count of 0, the default, yields an empty array.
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
        // Reads index 1 of the ids that setSelection stored, the version; with no selection saved
        // it falls back to DEFAULT_VERSION.
        return prefs.getInt("selId1", DEFAULT_VERSION);
    }

    /** Stores {version, book, chapter, verse} as the reading position (getVersionVars). */
    public void saveSelection(int[] position) {
        // Writes the same four keys that getVersionVars reads, so {3, 40, 5, 1} makes the next
        // reading position version 3, book 40, chapter 5, verse 1.
        prefs.edit().putInt("version", position[0]).putInt("book", position[1])
                .putInt("chapter", position[2]).putInt("verse", position[3]).apply();
    }

    /** The colour picker's wheel: "0" flower, "1" circle. */
    public String getColorMode() {
        return prefs.getString("colorMode", "0");
    }

    // Search (SearchesActivity, SearchResultsFragment, OptionsSheet).
    /** The version number a bookmark records: the current version. */
    public int getVersion() {
        return getVersionId();
    }

    /** The search's book range, 0 (all books) to 8; SearchResultsFragment maps it to books. */
    public int getBookFilter() {
        return prefs.getInt("bookFilter", 0);
    }

    public void setBookFilter(int filter) {
        prefs.edit().putInt("bookFilter", filter).apply();
    }

    /** {version, book, chapter} of the reading position. */
    public int[] getLocation() {
        // Drops the verse from the four reading values: {2, 19, 23, 1} becomes {2, 19, 23}.
        int[] vars = getVersionVars();
        return new int[]{vars[0], vars[1], vars[2]};
    }

    /** Moves the reading position to {book, chapter, verse}. */
    public void setLocation(int[] location) {
        // Takes no version, unlike getLocation's result; only book, chapter and verse change.
        prefs.edit().putInt("book", location[0]).putInt("chapter", location[1]).putInt("verse", location[2]).apply();
    }

    /** The chosen search result: {text, book name, version abbreviation} and {book, chapter, verse}. */
    public void setVersePassage(String[] texts, int[] location) {
        // Both arrays need at least three entries. The passage keys are separate from the reading
        // position, which this call leaves alone.
        prefs.edit().putString("passageText", texts[0]).putString("passageBook", texts[1]).putString("passageAbbr", texts[2])
                .putInt("passageBookId", location[0]).putInt("passageChapter", location[1]).putInt("passageVerse", location[2]).apply();
    }

    public String[] getVersePassage() {
        return new String[]{prefs.getString("passageText", ""), prefs.getString("passageBook", ""), prefs.getString("passageAbbr", "")};
    }

    public int[] getVerseLocation() {
        return new int[]{prefs.getInt("passageBookId", 1), prefs.getInt("passageChapter", 1), prefs.getInt("passageVerse", 1)};
    }

    /** Keeps the count of the stored bookmarks, which the reading screen's badge shows. */
    public void setBookmarks(java.util.List bookmarks) {
        // Only the list's size is kept, not its contents; setBookmarkIds writes the same key.
        prefs.edit().putInt("bookmarkCount", bookmarks.size()).apply();
    }

    public int getTextColor() {
        return prefs.getInt("textColor", 0xFF3F51B5);
    }

    /** The line spacing option, 0 to 8 (OptionsSheetFragment). */
    public int getLineSpacing() {
        return prefs.getInt("lineSpacing", 0);
    }

    public void setLineSpacing(int option) {
        prefs.edit().putInt("lineSpacing", option).apply();
    }

    /** The audio-Bible file server's address, in place of the chapters' shipped host (audio.ChapterDatabase); tests point it at a local server. */
    public static String getAudioBibleUrl(Context context) {
        return of(context).getString("audio_bible_url", "https://audio.biblia.example");
    }

    public static void setAudioBibleUrl(Context context, String url) {
        of(context).edit().putString("audio_bible_url", url).apply();
    }

    // Bookmarks (BookmarkListFragment, BookmarkDeleteDialog): a tapped bookmark becomes the reading position.
    public void setBookmarkPosition(int[] position) {
        // Writes the same three keys as setReference and setLocation; the version stays as it is.
        prefs.edit().putInt("book", position[0]).putInt("chapter", position[1]).putInt("verse", position[2]).apply();
    }

    public void setBookmarkTexts(String[] texts, int[] ids) {
        // The texts are joined with newlines into one value, and only the first id is kept.
        prefs.edit().putString("bookmarkTexts", String.join("\n", texts)).putInt("lastBookmarkId", ids[0]).apply();
    }

    public String[] getBookmarkTexts() {
        // The -1 limit keeps trailing empty entries, so {"a", ""} comes back as two entries. With
        // nothing saved, the result is one empty string, not an empty array, and a text containing
        // a newline comes back split in two.
        return prefs.getString("bookmarkTexts", "").split("\n", -1);
    }

    public int getLastBookmarkId() {
        return prefs.getInt("lastBookmarkId", 0);
    }

    /** The stored bookmark ids; the bottom bars' badge shows how many. */
    public void setBookmarkIds(java.util.List<Integer> ids) {
        // Stores the count alone, in the key that getBookmarkCount reads; the ids themselves are
        // not kept.
        prefs.edit().putInt("bookmarkCount", ids.size()).apply();
    }
}
