/*
 * Immutable pair of a reference string and the verse text, both set once in the constructor and
 * never checked.
 */
package entities;

/** An entry of App's shared selection lists (App.addVerseText): a selected verse's reference and text. */
public class VerseText {
    private final String title;
    private final String body;

    public VerseText(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
