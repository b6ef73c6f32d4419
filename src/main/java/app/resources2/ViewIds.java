package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** View and menu-item ids, by the names the code reads. */
public final class ViewIds {
    public static final int menu_entries = R.id.menu_entries;
    public static final int toolbar = R.id.toolbar;
    public static final int life_1 = R.id.life_1;
    public static final int life_2 = R.id.life_2;
    public static final int life_3 = R.id.life_3;
    public static final int life_4 = R.id.life_4;
    public static final int life_5 = R.id.life_5;
    public static final int sound_button = R.id.sound_button;
    public static final int skip_button = R.id.skip_button;
    public static final int question_text = R.id.question_text;
    public static final int answers_list = R.id.answers_list;
    public static final int no_internet_layout = R.id.no_internet_layout;
    public static final int content_layout = R.id.content_layout;
    public static final int offline_layout = R.id.offline_layout;
    public static final int ad_view = R.id.ad_view;
    public static final int start_button = R.id.start_button;
    public static final int home_button = R.id.home_button;
    public static final int results_recycler = R.id.results_recycler;
    public static final int share_button = R.id.share_button;
    public static final int play_again_button = R.id.play_again_button;
    public static final int score_text = R.id.score_text;
    public static final int wrong_text = R.id.wrong_text;
    public static final int skip_text = R.id.skip_text;
    public static final int result_message = R.id.result_message;
    public static final int pie_chart = R.id.pie_chart;
    public static final int dialog_title = R.id.dialog_title;
    public static final int dialog_message = R.id.dialog_message;
    public static final int answer_text = R.id.answer_text;
    public static final int result_question = R.id.result_question;
    public static final int result_chosen = R.id.result_chosen;
    public static final int result_correct = R.id.result_correct;
    public static final int trivia_categories_list = R.id.trivia_categories_list;
    public static final int recycler_view = R.id.recycler_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    public static final int images_container = R.id.images_container;
    public static final int category_image = R.id.category_image;
    public static final int category_name = R.id.category_name;
    public static final int image_name = R.id.image_name;
    public static final int image_view = R.id.image_view;
}
