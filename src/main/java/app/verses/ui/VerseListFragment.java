/*
 * Lists the stored highlights and opens ToolsSheet when one is tapped. onCreate publishes the
 * fragment through a static instance, which the sheets use to delete highlights and scroll the
 * list, and gets the activity-scoped HighlightViewModel. onViewCreated finds the list and empty
 * views, then onActivityCreated sets up the list and observes the highlights, so these steps must
 * run in that order. A tap stores the highlight's reference text and a six-int selection in
 * settings for the sheets to read.
 */
package app.verses.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.List;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.resources2.AppSettings;

import util.DividerDecoration;
import util.ItemClickListener;

import highlights.Highlight;
import highlights.HighlightRepository;
import highlights.HighlightViewModel;

public class VerseListFragment extends Fragment {

    /**
     * Holds the most recently created fragment; null until the first onCreate.
     */
    public static VerseListFragment instance;

    private VerseListAdapter adapter;

    private RecyclerView recyclerView;
    private RelativeLayout emptyView;

    private AdView adView;

    protected HighlightRepository highlightRepo;
    protected HighlightViewModel viewModel;
    protected AppSettings settings;

    /**
     * The last list handed to the adapter. Tap positions index into it, so it has to stay in step
     * with the rows shown.
     */
    private List items;

    /** Set once scrollToVerse has registered its observer. */
    private boolean highlightsObserved;

    public static VerseListFragment getInstance() {
        return instance;
    }

    /**
     * An empty list empties the rows and makes the empty view visible. Otherwise a fresh adapter is
     * built with the current text size, the empty view is hidden and the ad view made visible.
     */
    private void showItems(List items) {
        View view;
        // Only the non-empty branch hides the empty view and only the empty branch shows it; an
        // empty list leaves the ad view's visibility unchanged.
        if (items.isEmpty()) {
            adapter.setItems(items);
            this.items = items;
            view = emptyView;
        } else {
            // A new adapter is built on each non-empty update, so a changed text size setting
            // takes effect, and the old adapter is dropped.
            adapter = new VerseListAdapter(settings.getTextSize());
            recyclerView.setAdapter(adapter);
            adapter.setItems(items);
            this.items = items;
            emptyView.setVisibility(View.GONE);
            view = adView;
        }
        
        view.setVisibility(View.VISIBLE);
    }

    public static VerseListFragment newInstance() {
        return new VerseListFragment();
    }

    /**
     * Deletes only through the repository; nothing here touches the adapter, so the rows change
     * only when the observed highlights do.
     */
    public void deleteHighlight(int id) {
        highlightRepo.deleteById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(ViewIds.highlightList);
        emptyView = view.findViewById(ViewIds.emptyView);
    }

    /**
     * The first call registers an observer on the shared highlights. Every change then replaces
     * the adapter's rows and the items that clicks index. The scroll starts at once, before any
     * refresh arrives.
     */
    public void scrollToVerse(int position) {
        // The observer is tied to the activity, not to this fragment's view, so it outlives view
        // recreation and runs alongside the one from onActivityCreated.
        if (!highlightsObserved) viewModel.getHighlights().observe(getActivity(), new Observer() {
            @Override
            public void onChanged(Object items) {
                updateItems((List) items);
            }

            public void updateItems(List items) {
                adapter.setItems(items);
                VerseListFragment.this.items = items;
            }
        });
        highlightsObserved = true;

        // position is an adapter index: ToolsSheet passes the stored list position and
        // VerseInfoSheet passes 0.
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new VerseListAdapter(settings.getTextSize());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 16));
        recyclerView.setAdapter(adapter);

        // Uses the view lifecycle, so this observer stops when the view is destroyed; every update
        // goes through showItems.
        viewModel.getHighlights().observe(getViewLifecycleOwner(), items -> showItems((List) items));

        recyclerView.addOnItemTouchListener(new ItemClickListener(
                getActivity(),
                recyclerView,
                new ItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, final int position) {
                        Highlight item = (Highlight) items.get(position);

                        String[] labels = new String[1];
                        labels[0] = item.getBookName() + " " + item.getChapter() + " "
                                + item.getStartVerse() + ":" + item.getEndVerse();

                        // ToolsSheet reads this layout back, and index 4 holds the end verse, not
                        // the start verse.
                        int[] selection = new int[6];
                        selection[0] = item.getId();
                        selection[1] = item.getTranslationId();
                        selection[2] = item.getBookId();
                        selection[3] = item.getChapter();
                        selection[4] = item.getEndVerse();
                        selection[5] = position;

                        // The label array and the selection are saved together, and the sheets
                        // read them back in their own onCreate.
                        settings.setSelection(labels, selection);

                        final ToolsSheet toolsSheet = new ToolsSheet();
                        toolsSheet.show(getActivity().getSupportFragmentManager(), "highlightSheet");

                        // close the sheet automatically after five seconds
                        Handler handler = new Handler();
                        // Dismisses the sheet after 5000 ms whether or not an option was picked,
                        // if it is still added, even after the activity saved its state.
                        handler.postDelayed(
                                new Runnable() {
                                    public void run() {
                                        if (toolsSheet.isAdded()) toolsSheet.dismissAllowingStateLoss();
                                    }
                                },
                                5000);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {}
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first so the sheets can reach this fragment through getInstance.
        instance = this;
        settings = new AppSettings(getContext());

        highlightRepo = new HighlightRepository(getContext());
        // Scoped to the activity, so the same view model instance is shared with anything else
        // that uses this activity.
        viewModel = ViewModelProviders.of(getActivity()).get(HighlightViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.highlightsFragment, container, false);

        // An ad request is built and loaded each time the view is created.
        adView = view.findViewById(ViewIds.adView);
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return view;
    }
}
