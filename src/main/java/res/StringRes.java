/*
 * Binds folder_book_waves, ch, ch_small and the connection-failure and loading-audio messages to
 * their R.string ids, each under its resource's name.
 */
package res;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringRes {
    public static final int folder_book_waves = R.string.folder_book_waves;
    public static final int ch_small = R.string.ch_small;
    public static final int ch = R.string.ch;
    public static final int str_conection_failed = R.string.str_conection_failed;
    public static final int str_loading_audio = R.string.str_loading_audio;
}
