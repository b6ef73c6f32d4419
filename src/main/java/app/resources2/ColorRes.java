/*
 * Copies colour resource ids from the generated R class into constants, under the exact names
 * callers use. Two naming styles sit side by side and point at different resources. For instance,
 * tabBookmark and tab_bookmarks are separate colours, so editing one leaves the other unchanged.
 */
package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** Colour ids, by the names the code reads. */
public final class ColorRes {
    public static final int toolbarBackground = R.color.toolbarBackground;
    public static final int toolbarText = R.color.toolbarText;
    /**
     * tabBookmark, tabDefault and tabMore have snake_case counterparts further down, and those
     * name distinct colour resources.
     */
    public static final int tabBookmark = R.color.tabBookmark;
    public static final int tabDefault = R.color.tabDefault;
    public static final int tabMore = R.color.tabMore;
    public static final int selected_verse = R.color.selected_verse;
    public static final int verse_background = R.color.verse_background;
    public static final int highlightColor = R.color.highlightColor;
    public static final int bar_background = R.color.bar_background;
    public static final int bar_text = R.color.bar_text;
    public static final int tab_bookmarks = R.color.tab_bookmarks;
    public static final int tab_default = R.color.tab_default;
    public static final int tab_more = R.color.tab_more;
    public static final int sheetTitleText = R.color.sheetTitleText;
    public static final int fab_background = R.color.fab_background;
    /**
     * statusBar here and status_bar further down are two different resources.
     */
    public static final int statusBar = R.color.statusBar;
    /**
     * The light and dark cell colours each come as a fill and text pair.
     */
    public static final int letterCell = R.color.letterCell;
    public static final int letterCellText = R.color.letterCellText;
    public static final int letterCellDark = R.color.letterCellDark;
    public static final int letterCellDarkText = R.color.letterCellDarkText;
    public static final int trivia_correct = R.color.trivia_correct;
    public static final int trivia_wrong = R.color.trivia_wrong;
    public static final int trivia_skipped = R.color.trivia_skipped;
    /**
     * Four refresh colours, first to fourth, each kept as a separate id.
     */
    public static final int refresh_color_first = R.color.refresh_color_first;
    public static final int refresh_color_second = R.color.refresh_color_second;
    public static final int refresh_color_third = R.color.refresh_color_third;
    public static final int refresh_color_fourth = R.color.refresh_color_fourth;
    public static final int status_bar_versiculos = R.color.status_bar_versiculos;
    public static final int status_bar_reproductor = R.color.status_bar_reproductor;
    public static final int status_bar_video = R.color.status_bar_video;
    public static final int status_bar = R.color.status_bar;
    public static final int status_bar_notificaciones = R.color.status_bar_notificaciones;
    public static final int night_text = R.color.night_text;
    public static final int highlight = R.color.highlight;
    public static final int title_text = R.color.title_text;
    /**
     * Not a resource of its own: toolbarTitle holds the same id as toolbarText, so both names
     * always give the same colour.
     */
    public static final int toolbarTitle = R.color.toolbarText;
}
