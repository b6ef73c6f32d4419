package app.chapters;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import util.ItemClickListener;
import app.resources2.AppSettings;
import resources.LayoutIds;
import app.resources2.ViewIds;

import app.bible.BookStore;

import org.dalmefen.versionesapp.garretor.Reference.ReferenceChapterActivity;
import org.dalmefen.versionesapp.garretor.VerKeyDb.VersionDatabase;

/**
 * Chapters Fragment, Displays a list
 * with a number for each chapter in
 * the book. Does not have the name or
 * number of the book in the list
 */
public class ChapterListFragment extends Fragment {
    private static ChapterListFragment instance;

    private RecyclerView recyclerView;

    private int[] chapterNumbers;

    AppSettings settings;

    protected VersionDatabase versionDb;

    protected BookStore chapterDb;

    private ChapterAdapter adapter;

    /**
     * Public so other fragments can read them when building titles.
     */
    public int bookId;
    public int chapterNumber;

    private int textSize;

    public static ChapterListFragment getInstance() {
        return instance;
    }

    public static ChapterListFragment newInstance() {
        return new ChapterListFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        recyclerView = view.findViewById(ViewIds.recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
    }

    /**
     * Rebuilds the chapter list 1..chapterCount for the book stored in settings; a count of 4
     * gives [1, 2, 3, 4]. Each call installs a new adapter.
     */
    public void loadChapters() {

        bookId = settings.getBookId();

        // The book id is passed explicitly; chapterDb was opened in onCreate with the version
        // from the last reference.
        int chapterCount = chapterDb.getChapterCount(bookId);

        chapterNumbers = new int[chapterCount];

        for (int i = 0; i < chapterCount; i++) {

            chapterNumbers[i] = i+1;

        }

        adapter = new ChapterAdapter(chapterNumbers, textSize);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadChapters();

        /**
         * On click event for Chapters in the chapter Tab,
         * stores the chapter and switches to the next tab
         */
        recyclerView.addOnItemTouchListener(
                new ItemClickListener(
                        getActivity(),
                        recyclerView,
                        new ItemClickListener.OnItemClickListener() {
                            public void onItemClick(View view, int position) {

                                // Positions match chapterNumbers because the adapter was built
                                // from that same array.
                                chapterNumber = chapterNumbers[position];

                                // A new chapter always starts at verse 1; for chapter 4 the title
                                // is "<book> 4:1".
                                String title = VersionSearchFragment.getInstance().bookName + " " + chapterNumber + ":" + 1;

                                ReferenceChapterActivity.getInstance().titleView.setText(title);

                                // Stored before ChapterNumberFragment reloads, because its
                                // loadVerses reads the reference from settings.
                                settings.setChapter(chapterNumber);

                                // Load corresponding verses
                                ChapterNumberFragment.getInstance().loadVerses();

                                // After 200 ms, selects tab index 2. getActivity() is read when
                                // the runnable runs, so the fragment must still be attached then.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {

                                        TabLayout tabLayout = getActivity().findViewById(ViewIds.tabLayout);

                                        TabLayout.Tab versesTab = tabLayout.getTabAt(2);

                                        versesTab.select();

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

        // set data access objects
        settings = new AppSettings(getContext());

        int[] selectedReference = settings.getLastReference();

        chapterDb = new BookStore(getContext());
        // Only the first element, the version, of the last reference is used to open the store.
        chapterDb.setVersion(selectedReference[0]);

        versionDb = VersionDatabase.getInstance(getContext());

        // Seeded from settings so titles built elsewhere have a chapter before any tap.
        chapterNumber = settings.getChapterNumber();
        textSize = settings.getTextSize();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragmentChapters, container, false);
    }

}
