package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** View and menu-item ids, by the names the code reads. */
public final class ViewIds {
    public static final int menu_entries = R.id.menu_entries;
    public static final int toolbar = R.id.toolbar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    public static final int images_container = R.id.images_container;
    public static final int category_image = R.id.category_image;
    public static final int category_name = R.id.category_name;
    public static final int image_name = R.id.image_name;
    public static final int image_view = R.id.image_view;
}
