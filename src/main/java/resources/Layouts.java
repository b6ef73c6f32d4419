package resources;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class Layouts {
    public static final int version_sheet = R.layout.version_sheet;
}
