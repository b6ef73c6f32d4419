/*
 * Shows the chapters of one book in one version as swipeable pages, with a custom toolbar, a
 * banner ad and a four-tab bottom navigation. onCreate reads the stored versionVars array from
 * AppSettings and uses its version and book entries to look up the language, version abbreviation,
 * book title and chapter count. Only then does it call setupToolbar, which builds every view and
 * the ChapterPagerAdapter from those fields. The pager callbacks keep currentPage and App's
 * chapter in step with the pages shown, and onPause writes currentPage back to the settings. Most
 * navigation starts another activity and finishes this one, and after onStop a shared Handler
 * sends the user to MenuInicio if the activity stays in the background for a minute.
 */
package org.dalmefen.versionesapp.garretor;

import app.verses.ChapterFragment;
import app.verses.InfoSheetFragment;
import fragments.MainSheetFragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.data.versions.VersionRepository;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.ViewIds;
import core.LayoutIds;
import core.MenuIds;
import core.StringIds;
import app.resources2.AppSettings;

import app.bible.BookStore;

import org.dalmefen.versionesapp.garretor.Bookmark.BookmarkActivity;
import org.dalmefen.versionesapp.garretor.More.MoreActivity;
import org.dalmefen.versionesapp.garretor.Reference.ReferenceActivity;
import org.dalmefen.versionesapp.garretor.Reference.ReferenceChapterActivity;
import org.dalmefen.versionesapp.garretor.Searches.SearchesActivity;

import app.ads.AdsManager;

import util.ToastUtil;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.galmero.LanguageKeyRepository;

import app.bible.search.VersionSheet;

import callbacks.ChapterHost;

/**
 * ChapterHost requires setSelectionEnabled, which shows or hides toggleView.
 */
public class MainActivity extends AppCompatActivity implements ChapterHost {
    private AHBottomNavigation bottomNavigation;
    /**
     * currentPage is a 1-based chapter number, for example pager position 4 maps to chapter 5;
     * pageCount is the book's chapter count and also the pager's page count.
     */
    private int currentPage, pageCount;
    TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentStatePagerAdapter pagerAdapter;
    private AppCompatImageView toggleView;
    private TextView titleView;
    public TextView subtitleView;
    protected AppSettings prefs;
    /**
     * Read from AppSettings in onCreate. Index 0 is the version id given to the repositories, 1
     * the book, 2 the 1-based chapter to open, and 3 a value passed to every ChapterFragment that
     * the swipe callback sets to 1.
     */
    private int[] versionVars;
    protected VersionRepository versionRepo;
    protected BookStore bookStore;
    protected LanguageKeyRepository languageKeyRepo;
    public String language;
    public String versionName;
    public String bookTitle;
    /**
     * Set in onCreate to the most recently created instance; null before the first onCreate and
     * once that instance is destroyed.
     */
    private static MainActivity instance;
    /**
     * Assigned in setupToolbar from views inside the toolbar, so they are null until onCreate has
     * run it.
     */
    public LinearLayout noticeButton, chapterButton, referenceButton, searchButton;

    /**
     * True only between choosing the search menu item and the next onResume; while it is set,
     * onStop schedules no redirect and idleRedirect does nothing.
     */
    private boolean menuSearchOpen = false;
    /**
     * Shared by the idle redirect and by the sheet auto-closes in this activity, so the single
     * removeCallbacksAndMessages in onDestroy cancels them; built with no Looper argument, it runs
     * on the thread that creates the activity.
     */
    private final Handler handler = new Handler();
    /**
     * Posted by onStop and removed by onResume, so it only fires after a full minute in the
     * background; it then replaces this activity with MenuInicio.
     */
    private final Runnable idleRedirect = new Runnable() {
        @Override
        public void run() {
            if (!menuSearchOpen) {
                Intent intent = new Intent(MainActivity.this, MenuInicio.class);
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Returns null before the first onCreate and after that instance's onDestroy, so callers must
     * check.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Hands the layout's banner view to the shared AdsManager, which loads the ad into it.
     */
    private void setupAds() {
        AdView adView = findViewById(ViewIds.adView);
        AdsManager.getInstance(getApplicationContext()).loadBanner(adView);
    }

    /**
     * Reads bookTitle, versionName, versionVars and versionRepo, and pageCount through the
     * adapter, so onCreate must set all of them before calling this.
     */
    private void setupToolbar(){
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); // show the custom view only
        getSupportActionBar().setCustomView(LayoutIds.actionBarCustom);

        Window window = this.getWindow();
        // Without this flag, the status bar color set on the next line is not drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,ColorRes.toolbarBackground));
        // For example, stored chapter 3 gives the book title followed by " 3".
        String title = bookTitle + " " + versionVars[2];
        // Seeds currentPage with the stored chapter, so onPause saves a usable value even before
        // the pager has built any page.
        currentPage = versionVars[2]; //ch

        noticeButton = toolbar.findViewById(ViewIds.noticeButton);
        chapterButton = toolbar.findViewById(ViewIds.chapterButton);
        referenceButton = toolbar.findViewById(ViewIds.referenceButton);
        searchButton = toolbar.findViewById(ViewIds.searchButton);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SearchesActivity.class);
                startActivity(intent);
                // Finishing here, as the other toolbar links also do, removes this activity from
                // the back stack, unlike the search menu item.
                finish();
            }
        });

        referenceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ReferenceActivity.class);
                startActivity(intent);
                finish();
            }
        });

        chapterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ReferenceChapterActivity.class);
                startActivity(intent);
                finish();
            }
        });

        noticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With more than one active version a VersionSheet opens, otherwise the notice
                // sheet; the subtitle click below repeats this same logic.
                if (versionRepo.countActive() > 1) {
                    VersionSheet sheet = new VersionSheet();
                    sheet.show(getSupportFragmentManager(), "activeSheet");

                    handler.postDelayed(new Runnable() { //autoclose after set milliseconds; onDestroy drops it
                        @Override
                        public void run() {
                            // dismissAllowingStateLoss avoids the IllegalStateException that
                            // dismiss would throw if the state was already saved when the
                            // 50-second delay ends.
                            sheet.dismissAllowingStateLoss();
                        }
                    }, 50000);

                } else {
                    showNotice();
                }
            }
        });

        titleView = toolbar.findViewById(ViewIds.titleText);
        titleView.setText(title);
        titleView.setTextColor(ContextCompat.getColor(this, ColorRes.toolbarText));

        // Same destination as the reference button.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ReferenceActivity.class);
                startActivity(intent);
                finish();
            }
        });

        subtitleView= toolbar.findViewById(ViewIds.subtitleText);
        subtitleView.setText(versionName);
        subtitleView.setTextColor(ContextCompat.getColor(this, ColorRes.toolbarText));
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (versionRepo.countActive() > 1) {
                    VersionSheet sheet = new VersionSheet();
                    sheet.show(getSupportFragmentManager(), "activeSheet");

                    handler.postDelayed(new Runnable() { //autoclose after set milliseconds; onDestroy drops it
                        @Override
                        public void run() {
                            sheet.dismissAllowingStateLoss();
                        }
                    }, 50000);

                } else {
                    showNotice();
                }
            }
        });

        //NAVIGATION
        bottomNavigation = findViewById(ViewIds.bottomNavigation);
        // The items are added in the order menu, text, bookmark, more, which gives positions 0 to
        // 3; the tab switch and updateTabBadge rely on these positions.
        AHBottomNavigationItem bookmarkItem = new AHBottomNavigationItem(StringIds.tabBookmark, DrawableRes.icBookmark, ColorRes.tabBookmark);
        AHBottomNavigationItem textItem = new AHBottomNavigationItem(StringIds.tabText, DrawableRes.icText, ColorRes.tabDefault);
        AHBottomNavigationItem menuItem = new AHBottomNavigationItem(StringIds.tabMenu, DrawableRes.icMenu, ColorRes.tabDefault);
        AHBottomNavigationItem moreItem = new AHBottomNavigationItem(StringIds.tabMore, DrawableRes.icMore, ColorRes.tabMore); //more items
        bottomNavigation.addItem(menuItem);
        bottomNavigation.addItem(textItem);
        bottomNavigation.addItem(bookmarkItem);
        bottomNavigation.addItem(moreItem);
        bottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(this,ColorRes.toolbarBackground));
        bottomNavigation.setBehaviorTranslationEnabled(false);
        bottomNavigation.setAccentColor(Color.parseColor("#35a2dd"));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(this,ColorRes.toolbarText));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // Selects the text tab; the listener is attached later, so this selection does not trigger
        // a navigation.
        bottomNavigation.setCurrentItem(1);
        bottomNavigation.setBehaviorTranslationEnabled(false);
        //show the bookmark count badge
        updateTabBadge();

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                Intent intent;

                // Positions 0 and 3 navigate even when the tab is reselected, position 2 navigates
                // only when newly selected, and position 1 only shows a toast when newly selected,
                // because this activity already shows the text.
                switch (position) {
                    case 0: //menu
                        intent = new Intent(getApplicationContext(), MenuInicio.class);
                        startActivity(intent);
                        finish(); //clear this from back stack
                        break;
                    case 1: //text
                        if (!wasSelected) {
                            ToastUtil.show(getApplicationContext(),"text");
                        }
                        break;
                    case 2: //pin
                        if (!wasSelected) {
                            intent = new Intent(getApplicationContext(), BookmarkActivity.class);
                            startActivity(intent);
                            finish(); //clear this from back stack
                        }
                        break;

                    case 3: //more
                        intent = new Intent(getApplicationContext(), MoreActivity.class);
                        startActivity(intent);
                        finish(); //clear this from back stack
                        break;
                    default:
                        break;
                }
                // Returning true lets the navigation mark the tapped tab as selected.
                return true;
            }
        });

        tabLayout = this.findViewById(ViewIds.tabLayout);
        viewPager = this.findViewById(ViewIds.viewPager);

        // The adapter reads pageCount and versionVars whenever it is asked for pages, so both must
        // be set before layout asks for them.
        pagerAdapter = new ChapterPagerAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        System.out.println("versionVars[2]: " + versionVars[2]);
        System.out.println("versionVars[2] - 1: "+(versionVars[2] - 1));
        System.out.println("SELECTED OLD CHAPTER IS " + App.getChapter());
        // Converts the 1-based chapter to a 0-based position, so chapter 3 opens position 2.
        viewPager.setCurrentItem((versionVars[2] - 1), true); //ch

        // Creates one tab per page, each titled through getPageTitle, which may also move App's
        // page load state to "SECOND".
        tabLayout.setupWithViewPager(viewPager);
        // currentPage still holds versionVars[2] here: the title requests of setupWithViewPager
        // leave it.
        App.setChapter(currentPage);

        //Listen for swipe
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly during any swipe. Pages built from then on receive 1 as their
                // versionVars[3] argument, and the current ChapterFragment's scrollPosition
                // restarts at 0.
                versionVars[3] = 1;
                ChapterFragment.getInstance().scrollPosition = 0;
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
            @Override
            public void onPageSelected(int position) {
                System.out.println("POS IS onPageSelected: " + position);
                // Position 4 becomes chapter 5, which is written to App and to the toolbar title.
                currentPage = position +1;
                App.setChapter(currentPage);
                String title = bookTitle + " " + currentPage;
                titleView.setText(title);
            }
        });
    }

    /**
     * Opens the info sheet and closes it after 50 seconds through the shared handler.
     */
    public void showNotice(){
        InfoSheetFragment sheet = new InfoSheetFragment();
        sheet.show(getSupportFragmentManager(), "mainNotice");

        handler.postDelayed(new Runnable() { //autoclose after set milliseconds; onDestroy drops it
            @Override
            public void run() {
                sheet.dismissAllowingStateLoss();
            }
        }, 50000);
    }

    /**
     * Item callbacks overwrite currentPage as a side effect, so it follows the pages the pager
     * creates, and that is the value onPause saves. Title requests leave it.
     */
    public class ChapterPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Position of the previous getItem call, or -1 before the first call; getItem compares
         * against it to tell forward requests from backward ones.
         */
        private int lastPosition = -1;
        private boolean pendingScroll = false;

        public ChapterPagerAdapter(FragmentManager fm) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen fragments at STARTED, so only
            // the visible chapter is resumed.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            System.out.println("POS IS LocalPagerAdapter: " + position);
            int page;
            // Both branches yield position + 1; the first branch differs only in its side effects.
            // While the load state is "FIRST", the title for position 0 resets App's chapter to 1
            // and moves the state to "SECOND".
            if (position == 0 && App.getPageLoadState().contentEquals("FIRST")) {
                page = 1;
                App.setChapter(page);
                App.setPageLoadState("SECOND");
            } else {
                page = position + 1;
            }
            // Requesting the last title, for example page 5 of 5, also moves the state to
            // "SECOND", so a later position-0 request no longer resets the chapter.
            if (page == pageCount) App.setPageLoadState("SECOND");
            return bookTitle + " " + page;

        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0 && App.getPageLoadState().contentEquals("FIRST")) { //first load starts at page 1
                currentPage = 1;
            } else {
                System.out.println("ITEM TAB SELECTED POS: "+ position);
                // When the pager builds the neighbour of the page just reached, these formulas
                // give that page's chapter. After a build at 3, a request for 4 gives 4, the
                // chapter of position 3; after a build at 2, a request for 1 gives 3, the chapter
                // of position 2. An equal position leaves currentPage unchanged.
                if (lastPosition != -1) {

                    if (position < lastPosition) {
                        currentPage = position + 2;
                        pendingScroll = true;
                    } else if (position > lastPosition) {
                        pendingScroll = false;
                        currentPage = position;
                    }
                } else {
                    // The first build outside the "FIRST" case uses the plain 1-based chapter of
                    // that position.
                    currentPage = position + 1;
                }
            }
            // App's chapter follows currentPage on every build, matching the value that onPause
            // later saves.
            App.setChapter(currentPage);
            lastPosition = position;

            System.out.println("GET ITEM IS CALLED: "+position);
            // The fragment gets the 0-based position rather than currentPage, together with
            // versionVars[3], the book, the version name, the language, the title and the version
            // id.
            return ChapterFragment.newInstance(position,versionVars[3],
                    versionVars[1], versionName, language,
                    bookTitle, versionVars[0]);
        }

    }


    public void refreshViewPager(int position) {
                System.out.println("refreshViewPager called: "+ position);
                // Stores position + 1, so position 0 is stored as 1, then restarts MainActivity so
                // that the new onCreate reads the settings again.
                prefs.setSelectedPosition(position + 1);
                Intent intent = new Intent(this, MainActivity.class);
                this.startActivity(intent);
                this.finish(); //clear this from back stack
    }

    public void updateTabBadge() {
        // The count is captured when this method is called, so a change made during the 500 ms
        // delay only shows on the next call.
        String bookmarkCount = Integer.toString(prefs.getBookmarkCount());
        // This local handler is not the field, so onDestroy does not cancel the badge update.
        final Handler handler = new Handler(); //delay until the navigation is laid out
        Runnable showBadge = new Runnable(){
            @Override
            public void run() {
                //Set badge on the bookmark tab
                AHNotification bookmarkBadge = new AHNotification.Builder()
                        .setText(bookmarkCount)
                        .setBackgroundColor(Color.YELLOW) //circle background
                        .setTextColor(Color.BLACK) //text color
                        .build();
                // With four items, getItemsCount() - 2 is index 2, which is the bookmark tab.
                bottomNavigation.setNotification(bookmarkBadge, bottomNavigation.getItemsCount() - 2);
            }
        };
        handler.postDelayed(showBadge,500);
    }

    public void reloadData(){
        versionRepo.setAllCopyright();
    }

    @Override
    public void setSelectionEnabled(boolean toggleOn) {
        // GONE also frees the toggle's layout space, unlike INVISIBLE.
        if (toggleOn) {
            toggleView.setVisibility(View.VISIBLE);
        } else {
            toggleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() { //back to MenuInicio
        // MenuInicio is started and this activity finishes before the superclass handling, so back
        // leads to the start menu rather than to the previous activity.
        Intent intent = new Intent(this, MenuInicio.class);
        startActivity(intent);
        this.finish();

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the findViewById calls in setupAds and in the steps below.
        setContentView(LayoutIds.activityMain);
        // Set before any setup, so getInstance already returns this activity while setupToolbar
        // runs.
        instance = this;

        setupAds();
        toggleView = findViewById(ViewIds.toggleButton);
        prefs = new AppSettings(this);
        // prefs must exist before versionVars is read, and versionVars must be read before every
        // lookup below.
        versionVars = prefs.getVersionVars();

        versionRepo = new VersionRepository(this);
        bookStore = new BookStore(this);
        bookStore.setVersion(versionVars[0]);
        languageKeyRepo = new LanguageKeyRepository(this);
        language = versionRepo.getTransLang(versionVars[0]); //version id
        versionName = versionRepo.getVerAbbr(versionVars[0]);

        pageCount = bookStore.getChapterCount(versionVars[1]); //chapter count of the selected book
        bookTitle = languageKeyRepo.findName(versionVars[1], language);

        // Runs last among the setup steps because it reads every field set above.
        setupToolbar();

        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet opens only when App holds book infos or selected passages; otherwise
                // the click does nothing.
                if (App.getBookInfos().size() > 0 || App.getSelectedPassages().size() > 0) {
                    MainSheetFragment sheet = new MainSheetFragment();
                    sheet.show(getSupportFragmentManager(), "mainSheet");

                    handler.postDelayed(new Runnable() { //autoclose after set milliseconds; onDestroy drops it
                        @Override
                        public void run() {
                            try {
                                // dismiss throws if the state was already saved; the exception is
                                // swallowed, so a late close is simply skipped.
                                sheet.dismiss();
                            } catch (Exception ignore) {
                            }
                        }
                    }, 50000);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menuMain, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still points here, so the onDestroy of an old
        // instance does not clear a newer instance created by a restart such as the one
        // refreshViewPager performs.
        if (instance == this) instance = null;
        // Drops any pending idle redirect and sheet auto-close.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == ViewIds.actionSearch){
            // Unlike the toolbar search button, this leaves MainActivity on the back stack, so the
            // idle redirect stays off while the user is in search; onResume turns it on again.
            menuSearchOpen = true;
            Intent intent = new Intent(this, SearchesActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The chapter saved next is whatever getItem or onPageSelected set last, and it becomes
        // the chapter opened on the next start.
        super.onPause();
        //save current page
        prefs.saveChapter(currentPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning within the minute cancels the pending redirect, and clearing the flag lets the
        // next onStop schedule it again.
        handler.removeCallbacks(idleRedirect);
        menuSearchOpen = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!menuSearchOpen) {
            // menuSearchOpen is true only while the search opened from the menu is in front.
            handler.postDelayed(idleRedirect, 60 * 1000); // redirect after 60s in background
        }
    }


}
