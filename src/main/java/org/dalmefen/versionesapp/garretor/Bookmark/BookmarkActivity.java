/*
 * Screen that hosts the bookmark list below a custom toolbar title and a four-tab bottom bar.
 * onCreate sets the layout and records itself as the static instance. It then styles the title
 * from AppSettings, builds the tabs with bookmarks preselected and shows the count badge. The list
 * fragment is added on first creation only. Picking another tab starts that screen and finishes
 * this one, and updateBadge can be called again later through getInstance to refresh the count.
 */
package org.dalmefen.versionesapp.garretor.Bookmark;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import app.bookmarks.BookmarkListFragment;
import app.resources2.AppSettings;
import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import resources.LayoutRes;
import resources.StringRes;

import org.dalmefen.versionesapp.garretor.MainActivity;
import org.dalmefen.versionesapp.garretor.MenuInicio;
import org.dalmefen.versionesapp.garretor.More.MoreActivity;

/**
 * The bookmark list (BookmarkListFragment), under a bottom bar like MainActivity's (menu, text, bookmarks, more)
 * whose bookmarks tab shows the bookmark count.
 */
public class BookmarkActivity extends AppCompatActivity {
    private static BookmarkActivity instance;
    /**
     * Created in onCreate before the title and badge read the text size and bookmark count from
     * it.
     */
    private AppSettings settings;
    private AHBottomNavigation bottomNavigation;

    /** The most recently created BookmarkActivity. */
    public static BookmarkActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_bookmark);
        instance = this;
        settings = new AppSettings(this);

        Toolbar toolbar = findViewById(ViewIds.bookmark_toolbar);
        setSupportActionBar(toolbar);
        // DISPLAY_SHOW_CUSTOM on its own hides the default title, so only the custom view shows.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(LayoutRes.action_bar_title);
        TextView titleText = toolbar.findViewById(ViewIds.toolbar_title);
        titleText.setText(StringRes.tab_bookmarks);
        titleText.setTextColor(ContextCompat.getColor(this, ColorRes.bar_text));
        titleText.setTextSize(settings.getTextSize());
        ((TextView) toolbar.findViewById(ViewIds.toolbar_subtitle)).setText("");

        bottomNavigation = findViewById(ViewIds.bottom_navigation);
        bottomNavigation.addItem(new AHBottomNavigationItem(StringRes.tab_menu, DrawableRes.ic_tab_menu, ColorRes.tab_default));
        bottomNavigation.addItem(new AHBottomNavigationItem(StringRes.tab_main, DrawableRes.ic_tab_main, ColorRes.tab_default));
        bottomNavigation.addItem(new AHBottomNavigationItem(StringRes.tab_bookmarks, DrawableRes.ic_tab_bookmarks, ColorRes.tab_bookmarks));
        bottomNavigation.addItem(new AHBottomNavigationItem(StringRes.tab_more, DrawableRes.ic_tab_more, ColorRes.tab_more));
        bottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(this, ColorRes.bar_background));
        // Fixed accent color for the selected tab, given as a hex string rather than a color
        // resource.
        bottomNavigation.setAccentColor(Color.parseColor("#35a2dd"));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(this, ColorRes.bar_text));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // Index 2 is the bookmarks tab, the third item added above.
        bottomNavigation.setCurrentItem(2);
        // Keeps the bar fixed instead of hiding it on scroll.
        bottomNavigation.setBehaviorTranslationEnabled(false);
        // Must come after the settings and bottomNavigation assignments, because it reads both.
        updateBadge();

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Maps tabs 0, 1 and 3 to their screens; tab 2, which is this screen, maps to null
                // and does nothing.
                Class<?> target = position == 0 ? MenuInicio.class : position == 1 ? MainActivity.class
                        : position == 3 ? MoreActivity.class : null;
                if (target != null) {
                    startActivity(new Intent(BookmarkActivity.this, target));
                    finish();
                }
                return true;
            }
        });

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.bookmark_container, BookmarkListFragment.newInstance())
                    .commit();
        }
    }

    /** Shows the stored bookmark count on the bookmarks tab. */
    public void updateBadge() {
        // Reads the count afresh on every call, so calling again after a change updates the
        // number.
        AHNotification badge = new AHNotification.Builder()
                .setText(Integer.toString(settings.getBookmarkCount()))
                .setBackgroundColor(Color.YELLOW)
                .setTextColor(Color.BLACK)
                .build();
        bottomNavigation.setNotification(badge, 2);
    }
}
