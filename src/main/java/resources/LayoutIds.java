package resources;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutIds {
    public static final int chapter_fragment = R.layout.chapter_fragment;
    public static final int verse_item = R.layout.verse_item;
    public static final int info_sheet = R.layout.info_sheet;
    public static final int activity_calificaciones = R.layout.activity_calificaciones;
    public static final int activity_jugar_ahora = R.layout.activity_jugar_ahora;
    public static final int activity_highlight = R.layout.activity_highlight;
    public static final int toolbar_custom_view = R.layout.toolbar_custom_view;
}
