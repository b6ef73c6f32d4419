/*
 * Lists the verses of the selected chapter as numbered cells in a six-column grid. On a tap it
 * records the verse and opens MainActivity. The lifecycle order matters: onCreate sets the static
 * instance, settings and BookStore, onViewCreated attaches the grid layout, and onActivityCreated
 * calls loadVerses and registers the tap handler. ReferenceSearchFragment calls loadVerses through
 * getInstance() after a book is picked, so this fragment must be created and have a view by then.
 * The title set on a tap combines state read from ReferenceSearchFragment and ChapterFragment.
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
import org.dalmefen.versionesapp.garretor.Reference.ReferenceActivity;

public class VerseNumberFragment extends Fragment {
    /**
     * Only onCreate writes this, so it points at the most recently created fragment and stays null
     * until then.
     */
    private static VerseNumberFragment instance;

    private RecyclerView recyclerView;

    protected AppSettings settings;

    protected BookStore chapterDb;

    private NumberListAdapter adapter;

    private int textSize;

    private int selectedBook;

    private int selectedChapter;

    /**
     * Shared with the adapter built in loadVerses; tap positions index it, so position 8 maps to
     * verse 9.
     */
    int[] verseNumbers;

    public static VerseNumberFragment getInstance() {
        return instance;
    }
    public static VerseNumberFragment newInstance() {
        return new VerseNumberFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        recyclerView = view.findViewById(ViewIds.recyclerView);

        recyclerView.setHasFixedSize(true);
        // Six spans per row: 12 verses fill exactly two rows, and 13 start a third.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
    }

    public void loadVerses() {

        int[] selectedReference = settings.getSelectedReference();

        selectedBook = selectedReference[0];
        selectedChapter = selectedReference[1];

        // The book is passed explicitly; chapterDb was opened in onCreate with the version from
        // the last reference.
        final int verseCount = chapterDb.getVerseCount(selectedBook, selectedChapter);

        // Sized by the store's count: 0 verses gives an empty grid, and 3 gives {1, 2, 3}.
        verseNumbers = new int[verseCount];

        for (int i = 0; i < verseCount; i++) {
            verseNumbers[i] = i+1;
        }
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

                                // Depends on the static instances of ReferenceSearchFragment and
                                // ChapterFragment; for chapter 2, verse 9 the title is "<book>
                                // 2:9".
                                String title = ReferenceSearchFragment.getInstance().bookName + " " + ChapterFragment.getInstance().selectedChapter + ":" + verseNumber;

                                ReferenceActivity.getInstance().titleView.setText(title);

                                settings.setVerse(verseNumber);

                                // The Handler is bound to the thread running the tap handler and
                                // posts the launch 200 ms later; getContext() must still be
                                // non-null when it runs.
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

        // Only the version, the first element, is used here.
        int[] selectedReference = settings.getLastReference();

        // Fixed for this fragment instance, so every adapter that loadVerses builds uses this
        // size.
        textSize = settings.getTextSize();

        chapterDb = new BookStore(getContext());

        chapterDb.setVersion(selectedReference[0]);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares the fragmentVerses layout with ChapterNumberFragment, and that layout must
        // provide ViewIds.recyclerView.
        return inflater.inflate(LayoutIds.fragmentVerses, container, false);
    }

}
