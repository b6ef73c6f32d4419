package app.chapters;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.resources2.AppSettings;
import app.resources.LayoutIds;
import app.resources2.ViewIds;

import app.bible.BookStore;

import util.ItemClickListener;

import org.dalmefen.versionesapp.garretor.Reference.ReferenceActivity;
import org.dalmefen.versionesapp.garretor.VerKeyDb.VersionDatabase;

/**
 * Grid of chapter numbers for the book saved in settings. Tapping a number saves that chapter,
 * asks the verse fragment to reload, and after a short delay selects the third tab.
 */
public class ChapterFragment extends Fragment {

    private RecyclerView recyclerView;
    private ChapterAdapter adapter;
    protected VersionDatabase versionDatabase;
    protected BookStore chapterStore;
    public int book;
    private int[] chapterNumbers;
    public int selectedChapter;
    private int textSize;
    private static ChapterFragment instance;
    AppSettings prefs;

    public ChapterFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the last fragment whose onCreate ran, or null if none has run yet.
     */
    public static ChapterFragment getInstance() {
        return instance;
    }

    public static ChapterFragment newInstance() {
        return new ChapterFragment();
    }

    /**
     * Fills the grid with the numbers 1..n, n being the chapter count from the book store.
    **/
    public void loadChapters() {

        // The book read from settings is the key passed to getChapterCount.
        book = prefs.getBook();

        int numberOfChapters = chapterStore.getChapterCount(book);
        chapterNumbers = new int[numberOfChapters];

        // Chapter numbers are 1-based, so 3 chapters give {1, 2, 3}.
        for(int i = 0; i<chapterNumbers.length; i++) {
            chapterNumbers[i] = i+1;
        }

        adapter = new ChapterAdapter(chapterNumbers, textSize);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.fragment_chapters, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        recyclerView = view.findViewById(ViewIds.chapter_list);

        recyclerView.setHasFixedSize(true);

        // Six cells per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);

        recyclerView.setLayoutManager(manager);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

         // This needs recyclerView, which onViewCreated assigns, and prefs and chapterStore, which
         // onCreate assigns.
         loadChapters();

        // Adding ItemClickListener to the RecyclerView for item clicks
        recyclerView.addOnItemTouchListener(new ItemClickListener(getActivity(), recyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position)
            {

                // position is a zero-based index into chapterNumbers, so position 0 is chapter 1.
                selectedChapter = chapterNumbers[position];

                // The title points at verse 1 of the chosen chapter, e.g. "<bookName> 3:1".
                String chapterTitle = ReferenceSearchFragment.getInstance().bookName +" " +selectedChapter +":1";
                ReferenceActivity.getInstance().titleView.setText(chapterTitle);


                prefs.setChapter(selectedChapter);

                VerseNumberFragment.getInstance().loadVerses();
                    // Select the third tab after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This runs 200 ms after the tap. getTabAt is zero-based, so index 2
                            // is the third tab.
                            TabLayout tabLayout = getActivity().findViewById(ViewIds.tabLayout);
                            tabLayout.getTabAt(2).select();
                        }
                    }, 200);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Other fragments reach this fragment through getInstance.
        instance = this;

        prefs = new AppSettings(getContext());

        int[] bookArray = prefs.getBookArray();
        chapterStore = new BookStore(getContext());
        // Only the first entry of the book array, the version, is passed to setVersion.
        chapterStore.setVersion(bookArray[0]);

        versionDatabase = VersionDatabase.getInstance(getContext());

        selectedChapter = prefs.getChapter();
        textSize = prefs.getTextSize();

    }


}
