/*
 * Exposes the trivia layouts as constants, so code refers to them here instead of through R
 * directly. There are three correct-answer dialog layouts and three wrong-answer dialog layouts.
 */
package res;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutIds {
    public static final int activity_trivia = R.layout.activity_trivia;
    /**
     * Each variant number maps to its own layout; code that chooses among them has exactly three
     * of each kind.
     */
    public static final int dialog_correct_1 = R.layout.dialog_correct_1;
    public static final int dialog_correct_2 = R.layout.dialog_correct_2;
    public static final int dialog_correct_3 = R.layout.dialog_correct_3;
    public static final int dialog_wrong_1 = R.layout.dialog_wrong_1;
    public static final int dialog_wrong_2 = R.layout.dialog_wrong_2;
    public static final int dialog_wrong_3 = R.layout.dialog_wrong_3;
}
