package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** Drawable ids, by the names the code reads. */
public final class DrawableRes {
    public static final int icBookmark = R.drawable.ic_bookmark;
    public static final int icText = R.drawable.ic_text;
    public static final int icMenu = R.drawable.ic_menu;
    public static final int icMore = R.drawable.ic_more;
    public static final int ic_tab_bookmarks = R.drawable.ic_tab_bookmarks;
    public static final int ic_tab_main = R.drawable.ic_tab_main;
    public static final int ic_tab_menu = R.drawable.ic_tab_menu;
    public static final int ic_tab_more = R.drawable.ic_tab_more;
    public static final int ic_play = R.drawable.ic_play;
    public static final int ic_pause = R.drawable.ic_pause;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_arrow_back = R.drawable.ic_arrow_back;
    public static final int chapter_background = R.drawable.chapter_background;
    public static final int chapter_selected_background = R.drawable.chapter_selected_background;
    public static final int poster_1 = R.drawable.poster_1;
    public static final int poster_2 = R.drawable.poster_2;
    public static final int poster_3 = R.drawable.poster_3;
    public static final int poster_4 = R.drawable.poster_4;
    public static final int poster_5 = R.drawable.poster_5;
    public static final int poster_6 = R.drawable.poster_6;
    public static final int ic_sound_on = R.drawable.ic_sound_on;
    public static final int ic_sound_off = R.drawable.ic_sound_off;
}
