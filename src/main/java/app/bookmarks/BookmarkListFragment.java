/*
 * Lists the user's bookmarks under a banner ad and opens an options sheet when a row is tapped.
 * The lifecycle order matters. onCreate builds settings, the repository and the activity-scoped
 * view model. onCreateView inflates the layout and starts the ad load, and onViewCreated finds the
 * list and the empty view. onActivityCreated needs all of these: it builds the adapter and
 * subscribes to the view model. Each emitted list passes through showBookmarks, which keeps it in
 * bookmarks so that a tap can look up the row at its position.
 */
package app.bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import app.data.bookmarks.Bookmark;
import app.data.bookmarks.BookmarkRepository;
import app.data.bookmarks.BookmarkViewModel;
import app.resources2.AppSettings;
import app.resources.LayoutIds;
import app.resources2.ViewIds;
import util.DividerDecoration;
import util.ItemClickListener;

public class BookmarkListFragment extends Fragment {
    private RecyclerView recyclerView;
    private RelativeLayout emptyView;
    private BookmarkAdapter adapter;
    /**
     * Holds the same list the adapter shows; tap positions index into it.
     */
    private List bookmarks;
    private View view;
    private AdView adView;
    protected AppSettings prefs;
    protected BookmarkRepository bookmarkRepo;
    protected BookmarkViewModel viewModel;

    public static BookmarkListFragment newInstance() {
        return new BookmarkListFragment();
    }
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        recyclerView = v.findViewById(ViewIds.bookmarkList);
        emptyView = v.findViewById(ViewIds.emptyView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The text size is fixed when the adapter is built; a later change to the setting shows
        // only with a new adapter.
        adapter = new BookmarkAdapter(prefs.getTextSize());

        // Tells RecyclerView that adapter changes do not change the size of the list view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(requireActivity(), LinearLayoutManager.VERTICAL,16));
        recyclerView.setAdapter(adapter);


        // The activity is the lifecycle owner here, so updates follow the activity's lifecycle
        // rather than this fragment's view.
        viewModel.getBookmarks().observe(requireActivity(), new Observer() {

            @Override
            public void onChanged(@Nullable Object o) {
                // The raw Observer hands over an Object; the cast expects the LiveData to emit a
                // List<Bookmark>.
                showBookmarks((List<Bookmark>) o);
            }
        });
        recyclerView.addOnItemTouchListener(new ItemClickListener(requireActivity(), recyclerView,new ItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Bookmark vals = (Bookmark)bookmarks.get(position);
                String[] selected = new String[]{vals.getBookName()+" "+vals.getChapterNumber()+" "+vals.getVerseNumber()+":"+vals.getEndVerse()};
                // Order is book id, chapter, verse, end verse. The chapter is getChapterNumber(),
                // as in the title.
                int[] bookmark_vals = new int[]{vals.getBookId(),vals.getChapterNumber(),vals.getVerseNumber(),vals.getEndVerse()};
                int[] ids = new int[]{vals.getBookmarkId()};
                // Position and texts go into AppSettings before the sheet is shown;
                // BookmarkDeleteDialog reads the texts back in its onCreate.
                prefs.setBookmarkPosition(bookmark_vals);
                prefs.setBookmarkTexts(selected, ids);
                BookmarkOptionsDialog bottomSheetDialog = new BookmarkOptionsDialog();
                bottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "bookmarkSheet");
            }
            @Override public void onItemLongClick(View view, int position) { }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppSettings(requireContext());
        bookmarkRepo = new BookmarkRepository(requireContext());
        viewModel = ViewModelProviders.of(requireActivity()).get(BookmarkViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(LayoutIds.bookmarkListFragment, container, false);
        adView = view.findViewById(ViewIds.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad starts loading as soon as the view is inflated; showBookmarks later hides it when
        // there are no bookmarks.
        adView.loadAd(adRequest);
        return view;
    }

    private void showBookmarks(List<Bookmark> list) {
        // An empty list shows the empty view and hides the ad. The adapter and bookmarks are
        // emptied too.
        if (list.isEmpty()) {
            adapter.setItems(list);
            bookmarks = list;
            emptyView.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
        } else {
            adapter.setItems(list);
            bookmarks = list;
            adView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
