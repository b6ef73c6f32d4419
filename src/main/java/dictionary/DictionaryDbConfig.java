/*
 * Names the dictionary file and derives its asset path, databases/dictionary.db;
 * DictionaryDatabase reads all three values.
 */
package dictionary;

/**
 * The dictionary database shipped in the app's assets. Raise dbVersion when a new asset file ships: the next start
 * copies it over the installed one (App.onCreate compares it with the stored version).
 */
public class DictionaryDbConfig {
    public static int dbVersion = 1;
    public static final String DB_NAME = "dictionary.db";
    public static final String ASSET_PATH = "databases/" + DB_NAME;
}
