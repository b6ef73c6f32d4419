package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringIds {
    public static final int menu_images = R.string.menu_images;
}
