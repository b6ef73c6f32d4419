/*
 * A fragment that runs a text search in the current version and lists the verses found.
 * newInstance stores query, version abbreviation and language in the arguments; onCreate reads
 * them with defaults and prepares settings, a BookStore set to location[0] and the highlights for
 * the stored location. onCreateView inflates the list, and onActivityCreated, which needs both
 * earlier steps, turns the book filter into a book range, searches, and fills the list only when
 * matches exist. Tapping a result saves its passage to settings and shows OptionsSheet, which
 * closes on its own after five seconds.
 */
package app.bible.search;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.galmero.LanguageKeyRepository;

import app.resources2.AppSettings;
import resources.Layouts;
import resources.Strings;
import app.resources2.ViewIds;

import app.bible.BookStore;
import app.bible.Verse;

import util.DividerDecoration;
import util.ItemClickListener;
import util.ToastUtil;

import highlights.Highlight;
import highlights.HighlightRepository;

import org.dalmefen.versionesapp.garretor.Searches.SearchesActivity;

public class SearchResultsFragment extends Fragment {

    private View rootView;
    private RecyclerView resultsList;
    private SearchResultAdapter adapter;
    protected LanguageKeyRepository bookNames;
    Context context;

    private AppSettings settings;
    private int[] location;
    private String languageCode;
    private String versionAbbreviation;
    private String searchQuery;
    /**
     * Both stay 0 if the book filter is outside 0 to 8, and the search then receives the range 0
     * to 0.
     */
    private int bookRangeStart = 0;
    private int bookRangeEnd = 0;
    private int textSize;



    public SearchResultsFragment(){
    }

    private List matches = new ArrayList<Verse>();

    protected BookStore store;
    protected HighlightRepository highlightRepo;
    private LinearLayoutManager layoutManager;
    List highlights = new ArrayList<Highlight>();
    private static SearchResultsFragment instance;


    /**
     * These argument keys must match the keys read back in onCreate.
     */
    public static SearchResultsFragment newInstance(String query, String abbreviation, String lang) {
        SearchResultsFragment searchResultsFragment = new SearchResultsFragment();
        Bundle args = new Bundle();
        args.putString("query", query);
        args.putString("abbreviation", abbreviation);
        args.putString("lang", lang);
        searchResultsFragment.setArguments(args);
        return searchResultsFragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Book range to search in, depending on the selected section of the Bible
        switch (settings.getBookFilter()){

            // Each case sets an inclusive range of book numbers: filter 0 spans 1 through 66, and
            // filter 8 gives start and end both 66, a single book.
            case 0:
                this.bookRangeStart = 1;
                this.bookRangeEnd = 66;
                break;
            case 1:
                this.bookRangeStart = 6;
                this.bookRangeEnd = 17;
                break;
            case 2:
                this.bookRangeStart = 18;
                this.bookRangeEnd = 22;
                break;
            case 3:
                this.bookRangeStart = 23;
                this.bookRangeEnd = 27;
                break;
            case 4:
                this.bookRangeStart = 28;
                this.bookRangeEnd = 39;
                break;
            case 5:
                this.bookRangeStart = 40;
                this.bookRangeEnd = 44;
                break;
            case 6:
                this.bookRangeStart = 45;
                this.bookRangeEnd = 57;
                break;
            case 7:
                this.bookRangeStart = 58;
                this.bookRangeEnd = 65;
                break;
            case 8:
                this.bookRangeStart = 66;
                this.bookRangeEnd = 66;
                break;
        }

        // The same list object goes to the adapter and is indexed by the click handler, so row
        // positions and list indexes stay aligned.
        matches = store.search(searchQuery, bookRangeStart, bookRangeEnd);
        // With no matches no adapter or click listener is attached, and only the not-found message
        // is shown.
        if(matches.size()>0){

        // Gets the raw query; the adapter lowercases it itself.
        adapter = new SearchResultAdapter(highlights, textSize, searchQuery, context, languageCode);
        this.resultsList.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.resultsList.setLayoutManager(this.layoutManager);
        this.resultsList.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 16));
        this.resultsList.setAdapter(adapter);

        adapter.setMatches(matches);
        // Shows the number of matches as a bare number.
        ToastUtil.show(getContext(), Integer.toString(matches.size()));
        // Hands the query back to the hosting SearchesActivity through its static instance.
        SearchesActivity.getInstance().setQuery(searchQuery);

        this.resultsList.addOnItemTouchListener(new ItemClickListener(getActivity(), this.resultsList,  new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                    final Verse verse = (Verse)matches.get(position);
                    int book = verse.getBook();
                    String bookName = bookNames.findName(book, languageCode);

                    int chapter = verse.getChapter();
                    int verseNum = verse.getVerse();

                    // Ordered as OptionsSheet reads them: text, book name, version abbreviation,
                    // then book, chapter, verse.
                    settings.setVersePassage(new String[]{verse.getText(), bookName, versionAbbreviation},
                            new int[]{book, chapter, verseNum});

                    final OptionsSheet sheet = new OptionsSheet();
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    sheet.show(fm, "searchesFragmentSheet");


                    // Five seconds (5000 ms) after the sheet is shown, it is dismissed on the
                    // thread that created this Handler, if still added, even after the activity
                    // saved its state.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            // The isAdded check skips sheets the user already closed;
                            // dismissAllowingStateLoss avoids a failure if the activity has saved
                            // its state.
                            if (sheet.isAdded()) sheet.dismissAllowingStateLoss();
                        }
                    }, 5000);

            }


            @Override
            public void onItemLongClick(View view, int position) {

            }

        }));

        }else{
            ToastUtil.show(getContext(), getString(Strings.query_not_found));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.instance = this;
        // Each argument has a fallback for when it is missing: "eng", "KJV" and an empty query.
        this.languageCode = getArguments().getString("lang", "eng");
        this.versionAbbreviation = getArguments().getString("abbreviation", "KJV");
        this.searchQuery = getArguments().getString("query", "");

        this.bookNames = new LanguageKeyRepository(requireContext());

        this.settings = new AppSettings(requireContext());
        this.context = requireContext();
        this.location = this.settings.getLocation();

        this.store = new BookStore(requireContext());
        // The first element of the stored location selects the version used by the search store.
        this.store.setVersion(this.location[0]);

        this.textSize = this.settings.getTextSize();
        this.highlightRepo = new HighlightRepository(requireContext());
        // Loaded once here, so highlights added later do not show until the fragment is recreated.
        this.highlights = this.highlightRepo.findHighlights(this.location[0], this.location[1], this.location[2]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(Layouts.fragment_search_results, container, false);
        // Held so onActivityCreated can configure the list after the view exists.
        this.resultsList = this.rootView.findViewById(ViewIds.results_list);
        return this.rootView;
    }

}
