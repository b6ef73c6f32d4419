/*
 * Copies drawable ids from the generated R class into constants, under the names callers use.
 * Several look alike but are separate resources: icBookmark and ic_tab_bookmarks, and ic_back and
 * ic_arrow_back, each point at two drawables. Changing one leaves its look-alike as it was.
 */
package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** Drawable ids, by the names the code reads. */
public final class DrawableRes {
    public static final int icBookmark = R.drawable.ic_bookmark;
    public static final int icText = R.drawable.ic_text;
    public static final int icMenu = R.drawable.ic_menu;
    public static final int icMore = R.drawable.ic_more;
    /**
     * These four tab icons are separate from the icBookmark, icMenu and icMore set above; they are
     * not aliases.
     */
    public static final int ic_tab_bookmarks = R.drawable.ic_tab_bookmarks;
    public static final int ic_tab_main = R.drawable.ic_tab_main;
    public static final int ic_tab_menu = R.drawable.ic_tab_menu;
    public static final int ic_tab_more = R.drawable.ic_tab_more;
    /**
     * Play and pause come as a pair, as do sound on and sound off further down.
     */
    public static final int ic_play = R.drawable.ic_play;
    public static final int ic_pause = R.drawable.ic_pause;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_arrow_back = R.drawable.ic_arrow_back;
    /**
     * The plain and selected chapter backgrounds are distinct drawables, one for each state.
     */
    public static final int chapter_background = R.drawable.chapter_background;
    public static final int chapter_selected_background = R.drawable.chapter_selected_background;
    /**
     * Six numbered posters, poster_1 to poster_6, with no gaps.
     */
    public static final int poster_1 = R.drawable.poster_1;
    public static final int poster_2 = R.drawable.poster_2;
    public static final int poster_3 = R.drawable.poster_3;
    public static final int poster_4 = R.drawable.poster_4;
    public static final int poster_5 = R.drawable.poster_5;
    public static final int poster_6 = R.drawable.poster_6;
    public static final int ic_sound_on = R.drawable.ic_sound_on;
    public static final int ic_sound_off = R.drawable.ic_sound_off;
    public static final int ic_night_mode = R.drawable.ic_night_mode;
    public static final int ic_text_size = R.drawable.ic_text_size;
    /**
     * A run of 26 numbered images, img1 to img26, each a separate constant. Any code that picks
     * one by number has exactly these 26 to choose from.
     */
    public static final int img1 = R.drawable.img1;
    public static final int img2 = R.drawable.img2;
    public static final int img3 = R.drawable.img3;
    public static final int img4 = R.drawable.img4;
    public static final int img5 = R.drawable.img5;
    public static final int img6 = R.drawable.img6;
    public static final int img7 = R.drawable.img7;
    public static final int img8 = R.drawable.img8;
    public static final int img9 = R.drawable.img9;
    public static final int img10 = R.drawable.img10;
    public static final int img11 = R.drawable.img11;
    public static final int img12 = R.drawable.img12;
    public static final int img13 = R.drawable.img13;
    public static final int img14 = R.drawable.img14;
    public static final int img15 = R.drawable.img15;
    public static final int img16 = R.drawable.img16;
    public static final int img17 = R.drawable.img17;
    public static final int img18 = R.drawable.img18;
    public static final int img19 = R.drawable.img19;
    public static final int img20 = R.drawable.img20;
    public static final int img21 = R.drawable.img21;
    public static final int img22 = R.drawable.img22;
    public static final int img23 = R.drawable.img23;
    public static final int img24 = R.drawable.img24;
    public static final int img25 = R.drawable.img25;
    public static final int img26 = R.drawable.img26;
}
