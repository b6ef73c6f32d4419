/*
 * Shows the verse numbers of the selected chapter as a six-column grid and opens MainActivity when
 * one is tapped. onCreate stores a static instance and opens a BookStore, onViewCreated sets up
 * the grid, and onActivityCreated fills the grid through loadVerses and attaches the tap handler.
 * Other fragments call loadVerses through getInstance() to rebuild the grid, so onCreate and
 * onViewCreated must already have run. A tap saves the verse and sets the reference activity's
 * title from two other fragments' static instances.
 */
package app.chapters;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ItemClickListener;
import app.resources2.AppSettings;
import resources.LayoutIds;
import app.resources2.ViewIds;

import app.bible.BookStore;

import org.dalmefen.versionesapp.garretor.MainActivity;
import org.dalmefen.versionesapp.garretor.Reference.ReferenceChapterActivity;

public class ChapterNumberFragment extends Fragment {
    /**
     * Assigned only in onCreate and never cleared, so getInstance() returns the latest created
     * fragment, or null before the first onCreate.
     */
    private static ChapterNumberFragment instance;

    private RecyclerView recyclerView;

    protected AppSettings settings;

    protected BookStore chapterDb;

    private NumberListAdapter adapter;

    private int textSize;

    private int selectedBook;

    private int selectedChapter;

    /**
     * Holds 1 through the verse count and is the adapter's own array, so a tap position indexes it
     * directly.
     */
    int[] verseNumbers;

    public static ChapterNumberFragment getInstance() {
        return instance;
    }
    public static ChapterNumberFragment newInstance() {
        return new ChapterNumberFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        recyclerView = view.findViewById(ViewIds.recyclerView);

        recyclerView.setHasFixedSize(true);
        // Six columns: a chapter of 31 verses gives five full rows, with verse 31 alone on a
        // sixth.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
    }

    public void loadVerses() {

        int[] selectedReference = settings.getSelectedReference();

        selectedBook = selectedReference[0];
        selectedChapter = selectedReference[1];

        // The book is passed explicitly; chapterDb was opened in onCreate with the version from
        // the last reference.
        final int verseCount = chapterDb.getVerseCount(selectedBook, selectedChapter);

        // A count of 5 yields {1, 2, 3, 4, 5}; a count of 0 yields an empty array and an empty
        // grid.
        verseNumbers = new int[verseCount];

        for (int i = 0; i < verseCount; i++) {
            verseNumbers[i] = i+1;
        }
        // Each call builds a fresh adapter that replaces the old one instead of updating it in
        // place.
        adapter = new NumberListAdapter(verseNumbers, textSize);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadVerses();

        /**
         * On click event for Verses in Chapter Tab
         *
         * Sends user to chapter in main activity
         */
        recyclerView.addOnItemTouchListener(
                new ItemClickListener(
                        getActivity(),
                        recyclerView,
                        new ItemClickListener.OnItemClickListener() {
                            public void onItemClick(View view, int position) {

                                int verseNumber = verseNumbers[position];

                                // Reads from other fragments' static instances, which must all
                                // have run onCreate. For chapter 3, verse 7 the title is
                                // "<book> 3:7".
                                String title = VersionSearchFragment.getInstance().bookName + " " + ChapterListFragment.getInstance().chapterNumber + ":" + verseNumber;

                                ReferenceChapterActivity.getInstance().titleView.setText(title);

                                settings.setVerse(verseNumber);

                                // MainActivity starts 200 ms after the tap; getContext() is read
                                // when the runnable runs, so the fragment must still be attached
                                // then.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {

                                        Intent mainActivity = new Intent(getContext(), MainActivity.class);

                                        startActivity(mainActivity);

                                    }
                                }, 200);

                            }

                            public void onItemLongClick(View view, int position) {

                            }
                        }
                )
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep a static reference for getInstance()
        instance = this;

        settings = new AppSettings(getContext());

        // Only the first element, the version, is used here.
        int[] selectedReference = settings.getLastReference();

        // Read only here, so every adapter built by later loadVerses calls keeps this size until
        // the fragment is created again.
        textSize = settings.getTextSize();

        chapterDb = new BookStore(getContext());

        chapterDb.setVersion(selectedReference[0]);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragmentVerses, container, false);
    }

}
