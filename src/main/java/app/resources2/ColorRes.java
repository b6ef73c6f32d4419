package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** Colour ids, by the names the code reads. */
public final class ColorRes {
    public static final int trivia_correct = R.color.trivia_correct;
    public static final int trivia_wrong = R.color.trivia_wrong;
    public static final int trivia_skipped = R.color.trivia_skipped;
}
