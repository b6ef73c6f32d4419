package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** View and menu-item ids, by the names the code reads. */
public final class ViewIds {
    public static final int menu_entries = R.id.menu_entries;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitle = R.id.toolbarTitle;
    public static final int adView = R.id.adView;
    public static final int exactMatchSwitch = R.id.exactMatchSwitch;
    public static final int headerText = R.id.headerText;
    public static final int resultsList = R.id.resultsList;
    public static final int lettersGrid = R.id.lettersGrid;
    public static final int definitionText = R.id.definitionText;
    public static final int shareButton = R.id.shareButton;
    public static final int searchItem = R.id.searchItem;
    public static final int entryWord = R.id.entryWord;
    public static final int entryDefinition = R.id.entryDefinition;
    public static final int recycler_view = R.id.recycler_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    public static final int images_container = R.id.images_container;
    public static final int category_image = R.id.category_image;
    public static final int category_name = R.id.category_name;
    public static final int image_name = R.id.image_name;
    public static final int image_view = R.id.image_view;
    public static final int home_button = R.id.home_button;
    public static final int back_button = R.id.back_button;
    public static final int forward_button = R.id.forward_button;
    public static final int loading_layout = R.id.loading_layout;
    public static final int progress_layout = R.id.progress_layout;
    public static final int error_layout = R.id.error_layout;
    public static final int retry_button = R.id.retry_button;
    public static final int site_logo = R.id.site_logo;
    public static final int web_view = R.id.web_view;
    public static final int seek_bar = R.id.seek_bar;
    public static final int play_button = R.id.play_button;
    public static final int ad_view = R.id.ad_view;
    public static final int remaining_time = R.id.remaining_time;
    public static final int total_time = R.id.total_time;
    public static final int surface_view = R.id.surface_view;
    public static final int play_pause_button = R.id.play_pause_button;
    public static final int controls_layout = R.id.controls_layout;
}
