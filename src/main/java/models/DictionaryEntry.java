/*
 * Immutable pair of a dictionary word and its definition, both fixed at construction and only read
 * afterwards.
 */
package models;

/** One word of the Bible dictionary with its definition. */
public class DictionaryEntry {
    private final String word;
    private final String definition;

    public DictionaryEntry(String word, String definition) {
        this.word = word;
        this.definition = definition;
    }

    public String getWord() {
        return word;
    }

    public String getDefinition() {
        return definition;
    }
}
