/*
 * Maps the four trivia music tracks to their raw resource ids, each under the same name as its
 * R.raw entry.
 */
package res;

import org.lorvomex.bibliavariasversiones.R;

/** Raw resource ids, by the names the code reads. */
public final class RawIds {
    public static final int trivia_music_1 = R.raw.trivia_music_1;
    public static final int trivia_music_2 = R.raw.trivia_music_2;
    public static final int trivia_music_3 = R.raw.trivia_music_3;
    public static final int trivia_music_4 = R.raw.trivia_music_4;
}
