/*
 * Holds the label of one text-size row, set by TextSizeDialog.
 */
package app.theme;

public class TextSizeItem {

    String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
