/*
 * Hosts the fragment from SettingsController under a toolbar and above a four-tab bottom bar in
 * which the last tab, this screen, is marked current. Choosing another tab starts that tab's
 * activity, and back always starts MainActivity. Half a second after creation, a badge with the
 * bookmark count is drawn on the bookmarks tab.
 */
package org.dalmefen.versionesapp.garretor.More;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import app.resources2.AppSettings;
import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import resources.LayoutRes;
import resources.StringRes;
import app.resources2.ViewIds;
import app.theme.SettingsController;

import org.dalmefen.versionesapp.garretor.Bookmark.BookmarkActivity;
import org.dalmefen.versionesapp.garretor.MainActivity;
import org.dalmefen.versionesapp.garretor.MenuInicio;

public class MoreActivity extends AppCompatActivity {

    AppSettings settings;
    private AHBottomNavigation bottomNavigation ;
    public TextView titleText;
    public TextView subtitleText;

    /**
     * Set to the most recently created instance in onCreate, so other code can reach this screen
     * through a static field.
     */
    public static MoreActivity instance;


    /**
     * Starts MainActivity without calling super, so this activity is not finished and stays in the
     * back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_more);
        instance = this;

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar color is set after the flag that lets the window draw the system bar
        // background.
        window.setStatusBarColor(ContextCompat.getColor(this,ColorRes.bar_background));

        settings = new AppSettings(this);
        Toolbar toolbar = findViewById(ViewIds.more_toolbar);
        setSupportActionBar(toolbar);
        // Only the custom view is displayed; its title and subtitle views are then looked up
        // inside the toolbar.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM );
        getSupportActionBar().setCustomView(LayoutRes.action_bar_title);
        titleText = toolbar.findViewById(ViewIds.toolbar_title);
        titleText.setText(StringRes.more_title);
        titleText.setTextColor(ContextCompat.getColor(this,ColorRes.bar_text));
        titleText.setTextSize(settings.getTextSize());
        subtitleText = toolbar.findViewById(ViewIds.toolbar_subtitle);
        subtitleText.setText("");

        bottomNavigation = findViewById(ViewIds.bottom_navigation);
        AHBottomNavigationItem bookmarksItem = new AHBottomNavigationItem(StringRes.tab_bookmarks, DrawableRes.ic_tab_bookmarks, ColorRes.tab_bookmarks);
        AHBottomNavigationItem mainItem = new AHBottomNavigationItem(StringRes.tab_main, DrawableRes.ic_tab_main, ColorRes.tab_default);
        AHBottomNavigationItem menuItem = new AHBottomNavigationItem(StringRes.tab_menu, DrawableRes.ic_tab_menu, ColorRes.tab_default);
        AHBottomNavigationItem moreItem = new AHBottomNavigationItem(StringRes.tab_more, DrawableRes.ic_tab_more, ColorRes.tab_more);

        // Tabs are added in this order, giving the positions menu 0, main 1, bookmarks 2 and more
        // 3; the listener and the badge index rely on these positions.
        bottomNavigation.addItem(menuItem);
        bottomNavigation.addItem(mainItem);
        bottomNavigation.addItem(bookmarksItem);
        bottomNavigation.addItem(moreItem);
        bottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(this,ColorRes.bar_background));
        bottomNavigation.setAccentColor(Color.parseColor("#35a2dd"));
        bottomNavigation.setInactiveColor( ContextCompat.getColor(this,ColorRes.bar_text));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // Highlights position 3, the more tab, for this screen.
        bottomNavigation.setCurrentItem(3);
        bottomNavigation.setBehaviorTranslationEnabled(false);

        showBadge();

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                Intent intent;
                // Position 0 starts MenuInicio even when it is already selected, positions 1 and 2
                // start their screens only when newly chosen, and position 3, this screen, does
                // nothing; every tap is accepted by returning true.
                switch (position){
                    case 0:
                        intent = new Intent(getApplicationContext(), MenuInicio.class);
                        startActivity(intent);
                        break;
                    case 1:
                        if (!wasSelected) {
                            intent = new Intent(MoreActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if (!wasSelected) {

                            intent = new Intent(MoreActivity.this, BookmarkActivity.class);
                            startActivity(intent);

                        }
                        break;
                }
                return true;
            }
        });


        // Places the fragment from SettingsController in the more container, replacing anything
        // already there.
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.more_container, SettingsController.newInstance())
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void showBadge(){
        int bookmarkCount = settings.getBookmarkCount();
        // A count of zero still shows a badge reading 0; only a negative count shows none.
        if (bookmarkCount >= 0) {
            final String iconCount = Integer.toString(bookmarkCount);
            // The Handler uses the current thread's looper, here the main thread, so the badge is
            // set on the UI thread after 500 ms.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Yellow background with black text
                    AHNotification badge = new AHNotification.Builder()
                            .setText(iconCount) // Initial text/number to show
                            .setBackgroundColor(Color.YELLOW) // Yellow background
                            .setTextColor(Color.BLACK) // Black text
                            .build();

                    // With four tabs, 4 - 2 = 2 selects the bookmarks tab.
                    bottomNavigation.setNotification(badge, bottomNavigation.getItemsCount()- 2);
                }
            }, 500);
        }
    }
}
