/*
 * Mutable holder for the text of one option label, which is null until setText is called.
 */
package app.bookmarks;

public class LabelItem {
    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
