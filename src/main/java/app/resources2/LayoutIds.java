package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutIds {
    public static final int activity_menu_inicio = R.layout.activity_menu_inicio;
    public static final int version_row = R.layout.version_row;
    public static final int main_sheet = R.layout.main_sheet;
}
