/*
 * Opens the go-to-reference screen with a book search tab, a chapter tab and a verse tab.
 * ReferenceTabsActivity builds the pager from createTabs, and the static instance gives other code
 * a reference to the live screen.
 */
package org.dalmefen.versionesapp.garretor.Reference;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.chapters.ChapterFragment;
import app.chapters.ReferenceSearchFragment;
import app.chapters.VerseNumberFragment;

/**
 * Go to a reference, started by MainActivity's reference button and title: pick a book (searchable by name), a
 * chapter and a verse; the verse opens reading there.
 */
public class ReferenceActivity extends ReferenceTabsActivity {
    private static ReferenceActivity instance;

    public static ReferenceActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which builds the tabs, so the instance is already available
        // while they are being set up.
        instance = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment[] createTabs() {
        // The order must be book, chapter, verse, to match the three tab names that
        // ReferenceTabsActivity assigns by index.
        return new Fragment[]{ReferenceSearchFragment.newInstance(), ChapterFragment.newInstance(),
                VerseNumberFragment.newInstance()};
    }
}
