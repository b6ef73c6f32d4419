/*
 * Copies layout ids from the generated R class into constants. A class with the same simple name
 * lives in app.resources with different members, so the import decides which constants a file
 * sees. SettingsController, for one, imports this class for settings_fragment.
 */
package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutIds {
    /**
     * The names keep each resource's own spelling, Spanish words included.
     */
    public static final int activity_menu_inicio = R.layout.activity_menu_inicio;
    public static final int version_row = R.layout.version_row;
    public static final int main_sheet = R.layout.main_sheet;
    public static final int item_dictionary_entry = R.layout.item_dictionary_entry;
    public static final int dialog_confirm = R.layout.dialog_confirm;
    public static final int answer_item = R.layout.answer_item;
    public static final int result_item = R.layout.result_item;
    public static final int activity_trivia_splash = R.layout.activity_trivia_splash;
    public static final int activity_trivia_main = R.layout.activity_trivia_main;
    public static final int activity_images = R.layout.activity_images;
    public static final int activity_imagenes_nueva = R.layout.activity_imagenes_nueva;
    public static final int item_category = R.layout.item_category;
    public static final int chapter_item = R.layout.chapter_item;
    public static final int poster_item = R.layout.poster_item;
    public static final int ad_item = R.layout.ad_item;
    public static final int activity_reference = R.layout.activity_reference;
    public static final int activity_videos = R.layout.activity_videos;
    /**
     * From here on, camelCase names map to snake_case resources, so highlightsFragment loads
     * highlights_fragment.
     */
    public static final int highlightsFragment = R.layout.highlights_fragment;
    public static final int highlightRow = R.layout.highlight_row;
    public static final int optionRow = R.layout.option_row;
    public static final int toolsSheet = R.layout.tools_sheet;
    /**
     * The name differs from the resource: infoSheet loads verse_info_sheet.
     */
    public static final int infoSheet = R.layout.verse_info_sheet;
    public static final int activity_searches = R.layout.activity_searches;
    /**
     * SettingsController inflates this as its whole view and looks up its RecyclerView there as
     * settings_list.
     */
    public static final int settings_fragment = R.layout.settings_fragment;
    public static final int settings_item = R.layout.settings_item;
    public static final int text_size_dialog = R.layout.text_size_dialog;
    public static final int text_size_item = R.layout.text_size_item;
    public static final int activity_bookmark = R.layout.activity_bookmark;
}
