/*
 * One callback: implementers get true while some verse is selected and false once none are.
 */
package callbacks;

/**
 * The activity that hosts app.verses.ChapterFragment pages: told whether any verse is selected, so that it shows or
 * hides the button that opens the actions on the selection.
 */
public interface ChapterHost {
    void setSelectionEnabled(boolean enabled);
}
