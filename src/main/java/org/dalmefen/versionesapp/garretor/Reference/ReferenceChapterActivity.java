/*
 * Opens the go-to-chapter screen with the same three-tab layout as ReferenceActivity, but with its
 * own book, chapter and verse fragments. The static instance lets other code reach the live
 * screen.
 */
package org.dalmefen.versionesapp.garretor.Reference;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.chapters.ChapterListFragment;
import app.chapters.ChapterNumberFragment;
import app.chapters.VersionSearchFragment;

/**
 * Go to a chapter, started by MainActivity's chapter button: pick a book, a chapter and a verse with this screen's
 * own fragments; the verse opens reading there.
 */
public class ReferenceChapterActivity extends ReferenceTabsActivity {
    private static ReferenceChapterActivity instance;

    public static ReferenceChapterActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before the superclass builds the pager, so the instance already exists while
        // the tabs are being created.
        instance = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment[] createTabs() {
        // Index 0 is the book tab, 1 the chapter tab and 2 the verse tab; the order has to match
        // the titles the superclass assigns by position.
        return new Fragment[]{VersionSearchFragment.newInstance(), ChapterListFragment.newInstance(),
                ChapterNumberFragment.newInstance()};
    }
}
