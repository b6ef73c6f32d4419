/*
 * Lists the stored notes with a banner ad and an empty-state layout, and opens a sheet when a note
 * is tapped. onCreate builds the settings; onCreateView inflates the layout and requests an ad.
 * onViewCreated sets up the RecyclerView and adapter and observes the activity-scoped
 * NotesViewModel, whose lists go through showNotes. onActivityCreated adds the tap listener, which
 * reads the notes field that showNotes keeps in step with the adapter. A tap stores the chosen
 * note in the settings as {id, ref, text}, where other screens read it by index.
 */
package app.notes.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.notes.Note;
import app.notes.NotesViewModel;
import app.resources2.AppSettings;
import resources.LayoutIds;
import app.resources2.ViewIds;
import util.DividerDecoration;
import util.ItemClickListener;

import java.util.List;

public class NotesListFragment extends Fragment {

    private RecyclerView recyclerView;
    private NotesAdapter adapter;
    protected NotesViewModel viewModel;
    private RelativeLayout emptyView;
    /**
     * The last list delivered by the ViewModel; tap positions index into it, so it must match what
     * the adapter is showing.
     */
    private List notes;
    private AdView adView;
    AppSettings prefs;

    /**
     * An empty list shows the empty view and hides the ad; a non-empty one does the opposite. Both
     * branches hand the same list to the adapter and to the notes field, so tap positions line up
     * with the rows.
     */
    private void showNotes(List notesList){
        if (notesList.isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            adapter.setNotes(notesList);
            notes = notesList;
        }else {
            emptyView.setVisibility(View.GONE);
            adapter.setNotes(notesList);
            notes = notesList;
            adView.setVisibility(View.VISIBLE);
        }
    }

    public static NotesListFragment newInstance() {
        return new NotesListFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(ViewIds.notesRecyclerView);
        emptyView = view.findViewById(ViewIds.emptyNotesLayout);

        // The text size is read once per view, so a changed setting shows only when the view is
        // created again.
        adapter = new NotesAdapter(prefs.getTextSize());

        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // content changes do not re-measure the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(),
                DividerItemDecoration.VERTICAL, 16));
        recyclerView.setAdapter(adapter);
        // The ViewModel is tied to the activity, so the notes list persists across fragment
        // recreation; the observer is tied to this view, so it goes with it.
        viewModel = ViewModelProviders.of(getActivity()).get(NotesViewModel.class);
        viewModel.getNotes().observe(getViewLifecycleOwner(),
                o -> NotesListFragment.this.showNotes((List)o));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
            recyclerView.addOnItemTouchListener(new ItemClickListener(getActivity(), recyclerView,
                new ItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Note note = (Note) notes.get(position);
                    // The order id, ref, text is the index layout that DeleteNoteSheet and the
                    // edit fragments' "edit" action read back.
                    String[] noteInfo = {Integer.toString(note.getId()),
                            note.getRef(), note.getText()};
                    prefs.saveNoteSelection(noteInfo);
                    final NotesSheet notesSheetView = new NotesSheet();
                    notesSheetView.show(requireActivity().getSupportFragmentManager(), "notesSheet");
                    final Handler handler = new Handler();
                    // The sheet closes by itself after 5 seconds (5 * 1000 ms), also when the app
                    // has been put in the background meanwhile; a sheet already gone is left alone.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (notesSheetView.isAdded()) notesSheetView.dismissAllowingStateLoss();
                        }
                    }, 5 * 1000);
                }
                @Override
                public void onItemLongClick(View view, int position){
                }
            }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        prefs = new AppSettings(getContext());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.notesList, container, false);
        // A new ad request is made each time the view is created.
        adView = view.findViewById(ViewIds.notesAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return view;
    }
}
