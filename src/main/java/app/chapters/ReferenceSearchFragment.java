/*
 * Lets the user pick a book from a searchable list, then moves the reference screen on to the
 * chapters tab. At start the list shows every key loaded for the current version's language. A
 * submitted query swaps in name-filtered results and replaces both the observed LiveData and the
 * click listener, so only the latest query's results and handler stay attached. Picking a book
 * resets the saved reference to chapter 1 verse 1 and rebuilds the chapter and verse lists through
 * their fragments' static instances. onCreate must run before onActivityCreated, which uses the
 * view model, language code and text size set there.
 */
package app.chapters;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.galmero.LanguageKey;
import app.galmero.LanguageKeyViewModel;
import util.DividerDecoration;
import util.ItemClickListener;
import app.resources2.AppSettings;
import resources.LayoutIds;
import app.resources2.ViewIds;

import org.dalmefen.versionesapp.garretor.Reference.ReferenceActivity;
import org.dalmefen.versionesapp.garretor.VerKeyDb.VersionDatabase;

public class ReferenceSearchFragment extends Fragment {
    /**
     * Written only in onCreate, so getInstance() returns null until the first fragment is created.
     */
    private static ReferenceSearchFragment instance;
    /**
     * Starts as the activity's bookTitle and is replaced by each picked key's name;
     * VerseNumberFragment reads it for its title.
     */
    public String bookName;
    private RecyclerView recyclerView;
    private SearchView searchView;

    protected AppSettings settings;

    protected LanguageKeyViewModel viewModel;

    /**
     * Untyped list that mirrors what the adapter was last given. It is null until the first list
     * arrives, so taps depend on a delivery having happened.
     */
    private List items;

    /**
     * Looked up once in onCreate from the saved version; both the initial load and every search
     * filter by it.
     */
    private String languageCode;

    private int textSize;

    private BookListAdapter adapter;

    View rootView;

    /** The one item-click listener on the list; a submitted query replaces it. */
    private RecyclerView.OnItemTouchListener clickListener;

    /** The query whose results the list shows; a submitted query replaces it. */
    private LiveData<List<LanguageKey>> shown;

    public static ReferenceSearchFragment getInstance() {
        return instance;
    }
    public static ReferenceSearchFragment newInstance() {
        return new ReferenceSearchFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        recyclerView = view.findViewById(ViewIds.recyclerView);

        searchView = view.findViewById(ViewIds.searchView);

        // Expand the search field
        searchView.setIconified(false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Create the list adapter
        adapter = new BookListAdapter(textSize);

        // Specify list properties
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 16));

        recyclerView.setAdapter(adapter);

        // Observed with the fragment's view as lifecycle owner, so updates keep arriving while the
        // view is alive and no submitted query has replaced them.
        (shown = viewModel.loadByCode(languageCode))
                .observe(getViewLifecycleOwner(), new Observer<List<LanguageKey>>() {
                    @Override
                    public void onChanged(List<LanguageKey> languageKeys) {
                        updateItems(languageKeys);
                    }

                    private void updateItems(List<LanguageKey> languageKeys) {
                        // The adapter and items get the same list together, so a tap position
                        // refers to the row the adapter shows.
                        adapter.setItems(languageKeys);
                        items = languageKeys;
                    }
                });

        recyclerView.addOnItemTouchListener(clickListener =
                new ItemClickListener(
                        getActivity(),
                        recyclerView,
                        new ItemClickListener.OnItemClickListener() {
                            public void onItemClick(View view, int position) {

                                LanguageKey key = (LanguageKey) items.get(position);

                                bookName = key.getName();

                                // Picking a book resets to chapter 1 verse 1, e.g. "Name 1:1".
                                String title = bookName + " 1" + ":" + 1;

                                ReferenceActivity.getInstance().titleView.setText(title);

                                // Book number, then chapter 1 and verse 1: a key numbered 5 gives
                                // {5, 1, 1}.
                                int[] selectedReference = new int[] {
                                        key.getNumber(), 1, 1 };

                                // Saved before the reloads below because
                                // VerseNumberFragment.loadVerses reads its book and chapter back
                                // from settings.
                                settings.setReference(selectedReference);

                                ChapterFragment.getInstance().loadChapters();

                                // getInstance() is null unless a VerseNumberFragment has been
                                // created, so that tab's fragment must exist before a book is
                                // picked.
                                VerseNumberFragment.getInstance().loadVerses();

                                // Tab 1 is selected 200 ms after the tap, and getActivity() is
                                // read only inside run(), so the fragment must still be attached
                                // when it fires.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        TabLayout tabLayout = getActivity().findViewById(ViewIds.tabLayout);

                                        TabLayout.Tab chaptersTab = tabLayout.getTabAt(1);

                                        chaptersTab.select();
                                    }
                                }, 200);

                            }

                            public void onItemLongClick(View view, int position) {

                            }
                        }
                )
        );

        // Only a submitted query triggers a new load; onQueryTextChange returns false without
        // acting, so typing alone leaves the list as it is.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {

                // Removes every observer this view put on the current query before observing the
                // new one, so late results from an older query cannot overwrite items.
                shown.removeObservers(getViewLifecycleOwner());
                (shown = viewModel.loadByNameAndCode(query, languageCode))
                        .observe(getViewLifecycleOwner(), new Observer<List<LanguageKey>>() {
                            @Override
                            public void onChanged(List<LanguageKey> languageKeys) {
                                updateItems(languageKeys);
                            }

                            private void updateItems(List<LanguageKey> languageKeys ) {
                                adapter.setItems(languageKeys);
                                items = languageKeys;
                            }
                        });

                // The old listener is removed before the replacement is added and stored, which
                // keeps clickListener the only listener this fragment has on the list.
                recyclerView.removeOnItemTouchListener(clickListener);
                recyclerView.addOnItemTouchListener(clickListener =
                        new ItemClickListener(
                                getActivity(),
                                recyclerView,
                                new ItemClickListener.OnItemClickListener() {
                                    // Handles a pick the same way as the first listener, except
                                    // that it first collapses the search field and clears its
                                    // focus.
                                    public void onItemClick(View view, int position) {

                                        // Hide the keyboard
                                        searchView.setIconified(true);
                                        searchView.clearFocus();

                                        LanguageKey key = (LanguageKey) items.get(position);

                                        bookName = key.getName();

                                        String title = bookName + " 1" + ":" + 1;

                                        ReferenceActivity.getInstance().titleView.setText(title);

                                        int[] selectedReference = new int[] {
                                                key.getNumber(), 1, 1 };

                                        settings.setReference(selectedReference);

                                        ChapterFragment.getInstance().loadChapters();

                                        VerseNumberFragment.getInstance().loadVerses();

                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                TabLayout tabLayout = getActivity().findViewById(ViewIds.tabLayout);

                                                TabLayout.Tab chaptersTab = tabLayout.getTabAt(1);

                                                chaptersTab.select();
                                            }
                                        }, 200);

                                    }

                                    public void onItemLongClick(View view, int position) {

                                    }
                                }
                        )
                );

                // Returning false lets SearchView also run its default submit handling after the
                // query has been swapped.
                return false;
            }

            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is taken from the activity's provider, so it is shared by that activity's
        // fragments and outlives this fragment's view. bookName is seeded from ReferenceActivity,
        // whose instance must already exist.
        super.onCreate(savedInstanceState);

        // Keep a static reference for getInstance()
        instance = this;

        // Define the ViewModel
        viewModel = ViewModelProviders.of(getActivity()).get(LanguageKeyViewModel.class);

        // Initialize data
        bookName = ReferenceActivity.getInstance().bookTitle;

        settings = new AppSettings(getContext());

        // The version id stored in settings selects the language code here, and the code is not
        // refreshed afterwards.
        languageCode = VersionDatabase.getInstance(getContext()).versionDao().getTransLang(settings.getVersionId());

        textSize = settings.getTextSize();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in rootView; onViewCreated then finds the list and search field inside this layout.
        rootView = inflater.inflate(LayoutIds.fragmentSearch, container, false);

        return rootView;
    }

}
