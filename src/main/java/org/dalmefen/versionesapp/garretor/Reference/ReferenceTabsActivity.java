/*
 * Builds the shared reference-picker screen. It reads the stored reading position, shows it as the
 * title, and places the subclass's fragments in a ViewPager linked to a TabLayout. The title and
 * bookTitle are public so that the fragments' picks can update them.
 */
package org.dalmefen.versionesapp.garretor.Reference;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.galmero.LanguageKeyRepository;
import app.resources2.AppSettings;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import org.dalmefen.versionesapp.garretor.VerKeyDb.VersionDatabase;

/**
 * The screen of ReferenceActivity and ReferenceChapterActivity: the reading position's title ("book chapter:verse")
 * and three tabs, book, chapter and verse, each one of the subclass's fragments. All three are kept alive, since
 * a pick in one tab reloads the next ones.
 */
public abstract class ReferenceTabsActivity extends AppCompatActivity {

    /** The title: the reference picked so far. */
    public TextView titleView;
    /** The name of the book being read, in the version's language. */
    public String bookTitle;

    /** The book, chapter and verse tabs' fragments. */
    protected abstract Fragment[] createTabs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_reference);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // The default toolbar title is hidden because titleView shows the reference instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Index 0 is the version, 1 the book, 2 the chapter and 3 the verse. For example, book
        // Genesis at chapter 3, verse 16 gives the title "Genesis 3:16".
        int[] vars = new AppSettings(this).getVersionVars();
        // The version's language code picks which language the book name is read in.
        String code = VersionDatabase.getInstance(this).versionDao().getTransLang(vars[0]);
        bookTitle = new LanguageKeyRepository(this).findName(vars[1], code);
        titleView = findViewById(ViewIds.titleText);
        titleView.setText(bookTitle + " " + vars[2] + ":" + vars[3]);

        final Fragment[] tabs = createTabs();
        // Titles are matched to tabs by index. A subclass must return exactly three fragments, or
        // getPageTitle reads past this array.
        final int[] names = {StringIds.reference_tab_book, StringIds.reference_tab_chapter, StringIds.reference_tab_verse};
        ViewPager pager = findViewById(ViewIds.viewPager);
        // With three tabs the limit is 2, so every page stays attached and a pick in one tab can
        // reload the others even when they are off screen.
        pager.setOffscreenPageLimit(tabs.length - 1);
        // Only the visible tab is resumed; the other fragments stay created but not resumed.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instances every time. The adapter calls getItem only when the
                // fragment manager has no fragment for that position.
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(names[position]);
            }
        });
        TabLayout tabLayout = findViewById(ViewIds.tabLayout);
        // The tab labels come from getPageTitle, and selecting a tab moves the pager to it.
        tabLayout.setupWithViewPager(pager);
    }
}
