/*
 * Copies string ids from the generated R class into constants, under the names callers use, mixing
 * snake_case and camelCase. A separate StringIds in app.resources also maps R.string.cancel, so
 * both classes' cancel constants hold the same id.
 */
package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringIds {
    /**
     * The menu_ entries name the menu screens; they are scattered through the list rather than
     * grouped.
     */
    public static final int menu_reading = R.string.menu_reading;
    public static final int actionHighlight = R.string.actionHighlight;
    public static final int menu_notes = R.string.menu_notes;
    public static final int menu_dictionary = R.string.menu_dictionary;
    /**
     * Ad unit ids are kept as string resources and read like any other text.
     */
    public static final int interstitial_ad_unit_id = R.string.interstitial_ad_unit_id;
    public static final int result_chosen = R.string.result_chosen;
    public static final int result_correct = R.string.result_correct;
    public static final int menu_trivia = R.string.menu_trivia;
    public static final int trivia_categories_title = R.string.trivia_categories_title;
    public static final int menu_images = R.string.menu_images;
    public static final int menu_devotionals = R.string.menu_devotionals;
    public static final int chapter = R.string.chapter;
    public static final int folder_book_waves = R.string.folder_book_waves;
    public static final int native_ad_unit_id = R.string.native_ad_unit_id;
    /**
     * Three tab titles for the reference picker: book, chapter and verse.
     */
    public static final int reference_tab_book = R.string.reference_tab_book;
    public static final int reference_tab_chapter = R.string.reference_tab_chapter;
    public static final int reference_tab_verse = R.string.reference_tab_verse;
    public static final int menu_videos = R.string.menu_videos;
    /**
     * SettingsController labels its two rows with these two, night mode first, in the order its
     * tap handling expects.
     */
    public static final int setting_night_mode = R.string.setting_night_mode;
    public static final int setting_text_size = R.string.setting_text_size;
    /**
     * Four size labels, from small to extra large.
     */
    public static final int text_size_small = R.string.text_size_small;
    public static final int text_size_medium = R.string.text_size_medium;
    public static final int text_size_large = R.string.text_size_large;
    public static final int text_size_extra_large = R.string.text_size_extra_large;
    public static final int optionGoTo = R.string.optionGoTo;
    public static final int optionColor = R.string.optionColor;
    public static final int optionAlert = R.string.optionAlert;
    /**
     * pickerOk and pickerCancel are separate resources from cancel and confirm further down.
     */
    public static final int pickerOk = R.string.pickerOk;
    public static final int pickerCancel = R.string.pickerCancel;
    public static final int infoTitle = R.string.infoTitle;
    /**
     * Holds the same R.string.cancel id as app.resources.StringIds.cancel.
     */
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int confirmMessage = R.string.confirmMessage;
    public static final int menu_highlights = R.string.menu_highlights;
    public static final int actionNote = R.string.actionNote;
    public static final int search_title = R.string.search_title;
    public static final int search_hint = R.string.search_hint;
    public static final int actionImage = R.string.actionImage;
    public static final int actionCompare = R.string.actionCompare;
}
