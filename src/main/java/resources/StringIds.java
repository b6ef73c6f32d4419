package resources;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringIds {
    public static final int info_title = R.string.info_title;
    public static final int info_text = R.string.info_text;
}
