package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringIds {
    public static final int menu_reading = R.string.menu_reading;
    public static final int actionHighlight = R.string.actionHighlight;
    public static final int menu_notes = R.string.menu_notes;
    public static final int menu_dictionary = R.string.menu_dictionary;
    public static final int interstitial_ad_unit_id = R.string.interstitial_ad_unit_id;
    public static final int result_chosen = R.string.result_chosen;
    public static final int result_correct = R.string.result_correct;
    public static final int menu_trivia = R.string.menu_trivia;
    public static final int trivia_categories_title = R.string.trivia_categories_title;
    public static final int menu_images = R.string.menu_images;
    public static final int menu_devotionals = R.string.menu_devotionals;
    public static final int menu_videos = R.string.menu_videos;
    public static final int actionNote = R.string.actionNote;
}
