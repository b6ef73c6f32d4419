/*
 * Shows one chapter's verses in a RecyclerView and lets the user select or deselect verses by
 * tapping rows. onCreate reads the arguments and saved settings, loads that chapter's highlights
 * and notes, and gets an activity-scoped VerseViewModel. onActivityCreated then connects the
 * adapter, a refresh observer and the chapter observer. Selection state lives in three shared
 * lists on App (texts, book infos and passages). onResume, onActivityCreated and onCreateView each
 * clear those lists and tell the host activity that nothing is selected.
 */
package app.verses;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.resources2.ViewIds;
import resources.LayoutIds;
import app.resources2.AppSettings;

import app.bible.Verse;
import app.bible.VerseViewModel;
import app.bible.VerseViewModelFactory;

import app.notes.NoteRepository;

import highlights.HighlightRepository;

import entities.BookInfo;
import entities.SelectedPassage;

import util.ItemClickListener;

import callbacks.ChapterHost;

import org.dalmefen.versionesapp.garretor.App;
import org.dalmefen.versionesapp.garretor.Main.CustomLinearLayoutManager;


public class ChapterFragment extends Fragment{
    public HighlightedVerseAdapter adapter;
    /**
     * Last verse list delivered by the view model. The click handler indexes it by adapter
     * position, so it must be the same list the adapter shows.
     */
    public List verseList;
    protected AppSettings settings;
    protected HighlightRepository highlightRepository;
    protected NoteRepository notesRepository;
    private List highlights = new ArrayList();
    private List noteItems = new ArrayList();
    private ChapterHost host;
    private int version;
    private int chapter;
    private int book;
    private Verse selectedVerse;
    private String bookName;
    private String abbreviation;
    private String lang;
    private int textSizeSetting;
    public RecyclerView recyclerView;
    /**
     * Verse number taken from the arguments, 1 by default. scrollPosition is derived from it.
     */
    public int verse;
    public int scrollPosition;
    protected VerseViewModel viewModel;
    private View rootView;
    private int[] readingPosition;

    /**
     * Set to the most recently created fragment in onCreate and returned by getInstance. It is
     * null until a fragment has been created.
     */
    private static ChapterFragment instance = null;

    /**
     * Returns true when any non-null entry of selectedTexts has the same characters as text; a
     * null or empty list gives false. The loop keeps scanning after a match, but the result stays
     * true.
     */
    public static boolean isVerseSelected(List selectedTexts, String text) {
        boolean verseIsSelected = false;
        if(selectedTexts != null){
            if(selectedTexts.size() > 0){
                for (int i = 0; i < selectedTexts.size(); i++) {
                    String currentElement = (String) selectedTexts.get(i);
                    if(currentElement != null){
                    if(currentElement.contentEquals(text)){
                            verseIsSelected = true;
                        }
                    }

                }
            }
        }
        return verseIsSelected;
    }

    /**
     * Returns the index of the first SelectedPassage whose verse number equals verseInt, or -1
     * when none matches or the list is empty. Each element is cast to SelectedPassage.
     */
    private int findIndexByVerse(List array, int verseInt){
        int index = -1;
        if(array.size() > 0){
            for (int i = 0; i < array.size(); i++) {
                SelectedPassage currentObj = (SelectedPassage) array.get(i);
                if(currentObj.getVerse() == verseInt){
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Returns the index of the first BookInfo whose text matches text character for character, or
     * -1 if none does.
     */
    private int findIndexByText(List array, String text){
        int index = -1;
        if(array.size() > 0){
            for (int i = 0; i < array.size(); i++) {
                BookInfo currentObj = (BookInfo) array.get(i);
                if(currentObj.getText().contentEquals(text)){
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    public static ChapterFragment getInstance(){
        return instance;
    }

    /**
     * Packs the passage coordinates into the argument bundle that onCreate reads. Arguments
     * survive re-creation of the fragment, unlike values set on fields.
     */
    public static ChapterFragment newInstance(int currChapterInt, int currVerseInt, int currBookInt, String abbreviationString, String langString, String bookNameString, int versionInt){
        System.out.println("NEW INSANCE IS CALLED");
        ChapterFragment fragment = new ChapterFragment();
        Bundle args = new Bundle();
        args.putInt("book", currBookInt);
        args.putInt("chapter", currChapterInt);
        args.putInt("verse", currVerseInt);
        args.putString("abbreviation", abbreviationString);
        args.putString("lang", langString);
        args.putString("book_name", bookNameString);
        args.putInt("version", versionInt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("ON RESUME IS CALLED");
        // Each resume drops any selection from the shared lists and disables the host's selection
        // actions. It then requests a redraw so that no row stays marked as selected.
        App.getSelectedTexts().clear();
        App.getBookInfos().clear();
        App.getSelectedPassages().clear();
        if(host != null){
            host.setSelectionEnabled(false);
        }
        App.setVerseRefresh(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The recycler is looked up here because onActivityCreated needs it once the view exists.
        recyclerView = view.findViewById(ViewIds.chapter_recycler);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        System.out.println("onActivityCreated is called");

        // Same reset as in onResume, so a newly created view starts with nothing selected.
        App.getSelectedTexts().clear();
        App.getBookInfos().clear();
        App.getSelectedPassages().clear();
        if(host != null){
            host.setSelectionEnabled(false);
        }
        // highlights and noteItems were loaded in onCreate for the incremented chapter, and the
        // adapter keeps these list references.
        adapter = new HighlightedVerseAdapter(getActivity(), highlights, noteItems, textSizeSetting);

        App.setVerseRefresh(true);

        // Refresh requests arrive as true. The observer redraws and writes false back, so each
        // request causes exactly one redraw, and the false it writes is skipped. The observer is
        // tied to the view lifecycle, so it stops when the view is destroyed.
        App.getVerseRefresh().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean boolChanged) {
                if(isAdded() && boolChanged){
                    adapter.notifyDataSetChanged();
                    App.setVerseRefresh(false);
                }
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new CustomLinearLayoutManager(getContext());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        // loadChapter receives the incremented chapter. Each delivery replaces the adapter's
        // verses, scrolls to the requested verse and keeps the list for click lookups. For
        // example, verse 5 scrolls to position 4.
        viewModel.loadChapter(book, chapter).observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List bibles) {
                adapter.setVerses(bibles);
                recyclerView.smoothScrollToPosition(scrollPosition);
                verseList = bibles;
            }
        });

        recyclerView.addOnItemTouchListener(new ItemClickListener(getActivity(), recyclerView, new ItemClickListener.OnItemClickListener(){

            @Override
            public void onItemClick(View view, int position) {
                System.out.println("MAIN FRAGMENT RECYCLER CLICK IS CALLED: " + position);
                // Selection is keyed by verse text: if this text is already among the selected
                // texts the tap deselects the verse, otherwise it selects it.
                selectedVerse = (Verse) verseList.get(position);
                String timeSelected = new Date().toString();
                System.out.println("BIBLE V IS: "+ selectedVerse.getVerse());
                boolean result = isVerseSelected(App.getSelectedTexts(), selectedVerse.getText());
                System.out.println("IS THERE IS: "+ result);
                if(result == false){
                    // Selecting adds one entry to each of the three shared lists: the text, a
                    // BookInfo stamped with the current time, and a SelectedPassage holding
                    // version, book, chapter, verse and row position.
                    BookInfo currentObj = new BookInfo(timeSelected, lang, abbreviation, selectedVerse.getText(), bookName);

                    SelectedPassage currentSelectedPassage = new SelectedPassage(version, book, chapter, selectedVerse.getVerse(), position);
                    App.addSelectedText(selectedVerse.getText());
                    App.addBookInfo(currentObj);
                    App.addSelectedPassage(currentSelectedPassage);
                    if(App.getBookInfos().size() > 0){
                        host.setSelectionEnabled(true);
                    }else{
                        host.setSelectionEnabled(false);
                    }
                }else{
                    // Deselecting removes the first equal text, the first BookInfo with that text
                    // and the first SelectedPassage with that verse number, each only if it is
                    // found.
                    App.getSelectedTexts().remove(selectedVerse.getText());
                    int indexText = findIndexByText(App.getBookInfos(), selectedVerse.getText());
                    if(indexText != -1){
                        App.bookInfos.remove(indexText);
                    }
                    int indexVerse = findIndexByVerse(App.getSelectedPassages(), selectedVerse.getVerse());
                    if(indexVerse != -1){
                        App.selectedPassages.remove(indexVerse);
                    }
                    // The host enables its selection actions only while at least one BookInfo
                    // remains.
                    if(App.getBookInfos().size() > 0){
                        host.setSelectionEnabled(true);
                    }else{
                        host.setSelectionEnabled(false);
                    }

                }
                // Redraws every row so that the backgrounds match the updated selection lists.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement ChapterHost, or this cast throws ClassCastException.
        host = (ChapterHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("onCreate is called");
        instance = ChapterFragment.this;
        settings = new AppSettings(getContext());
        // book comes from element 1 of the saved reading position, not from the "book" argument.
        // The other values come from the arguments, with the defaults shown.
        readingPosition = settings.getReadingPosition();

        highlightRepository = new HighlightRepository(getContext());
        notesRepository = new NoteRepository(getContext());

        this.book = readingPosition[1];
        this.chapter = getArguments().getInt("chapter", 1);
        this.bookName = getArguments().getString("book_name", "Genesis");
        this.verse = getArguments().getInt("verse", 1);
        this.abbreviation = getArguments().getString("abbreviation", "RVR");
        this.lang = getArguments().getString("lang", "esp");
        this.version = getArguments().getInt("version", 1);
        this.textSizeSetting = settings.getTextSize();
        // Converts the verse number to an adapter position, so verse 1 becomes position 0.
        this.scrollPosition = this.verse - 1;


        System.out.println("CHAPTER BEFORE INCREMENT: " + chapter);
        // Publishes version, book and book name on App before chapter is incremented.
        App.setVersionIndex(this.version);
        App.setBook(this.book);
        App.setBookName(this.bookName);

        // From here on, chapter holds the argument plus one; for example, argument 0 becomes 1.
        // That value feeds the highlight, note and chapter queries and every SelectedPassage.
        this.chapter++;
        System.out.println("CHAPTER AFTER INCREMENT : " + chapter);

        highlights = highlightRepository.getHighlightsByChapter(this.version, this.book, this.chapter);
        noteItems = notesRepository.getNotesByChapter(this.version, this.book, this.chapter);
        VerseViewModelFactory viewModelFactory = new VerseViewModelFactory(getActivity().getApplication(), this.version);
        // The view model is scoped to the activity, so fragments of the same activity share one
        // instance. The factory with this version is used only when no instance exists yet.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(VerseViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("onCreateView is called");
        rootView = inflater.inflate(LayoutIds.chapter_fragment, container, false);
        // Clears the selection while the view is built, so the host's selection state matches the
        // empty lists before any row is shown.
        App.getSelectedTexts().clear();
        App.getBookInfos().clear();
        App.getSelectedPassages().clear();
        if(host != null){
            host.setSelectionEnabled(false);
        }
        return rootView;
    }
}
