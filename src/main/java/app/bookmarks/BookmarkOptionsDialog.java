/*
 * Bottom sheet that offers two actions for the chosen bookmark: open it or delete it. setupDialog
 * turns the two option strings into LabelItem rows shown through LabelAdapter, and each tap is
 * handled by its position. Position 0 sets the version active through VersionRepository and starts
 * MainActivity. Position 1 opens BookmarkDeleteDialog and schedules it to close on its own.
 * onCreate must run first, because it sets prefs, version and versionRepo, which are all used
 * here.
 */
package app.bookmarks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.data.versions.VersionRepository;
import app.resources2.AppSettings;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources2.ViewIds;
import util.DividerDecoration;
import util.ItemClickListener;

import org.dalmefen.versionesapp.garretor.MainActivity;

public class BookmarkOptionsDialog extends BottomSheetDialogFragment {
    int version;
    AppSettings prefs;

    protected VersionRepository versionRepo;
    private RecyclerView recyclerView;
    private LabelAdapter adapter;
    private List items = new ArrayList<>();
    private LabelItem currentItem;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The order of this array decides the switch cases below: index 0 opens the bookmark and
        // index 1 deletes it.
        String[] options = new String[]{
                getString(StringIds.openBookmark),
                getString(StringIds.deleteBookmark)};

        for( String option: options ){
            currentItem = new LabelItem();
            currentItem.setText(option);
            items.add(currentItem);
        }
        View view = LayoutInflater.from(requireContext()).inflate(LayoutIds.bookmarkOptionsSheet, null);
        dialog.setContentView(view);
        View parent = (View) view.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);
        recyclerView = view.findViewById(ViewIds.optionList);
        // The adapter keeps this same items list, not a copy.
        adapter = new LabelAdapter(items, prefs.getTextSize());
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(requireActivity(), LinearLayoutManager.VERTICAL,16));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ItemClickListener(requireActivity(), recyclerView,new ItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // The position is the row index, which matches the index in items.
                switch(position) {
                    case 0:
                        dismiss();
                        // version was read once in onCreate. It is stored through
                        // updateActive before MainActivity starts.
                        versionRepo.updateActive(1, version);
                        Intent intent = new Intent(requireActivity(), MainActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        dismiss();
                        final BookmarkDeleteDialog deleteDialog = new BookmarkDeleteDialog();
                        deleteDialog.show(requireActivity().getSupportFragmentManager(), "bookmarkAlerter");
                        // Closes the confirmation after 5000 ms (5 s) unless a button closed it
                        // first or it left with its activity; the activity may have saved its
                        // state by then. The Handler uses the looper of the main thread, where
                        // clicks arrive.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (deleteDialog.isAdded()) deleteDialog.dismissAllowingStateLoss();
                            }
                        }, 5000L);
                        break;
                    // Only two rows exist, so no tap reaches this case.
                    default:
                        break;
                }
            }
            @Override public void onItemLongClick(View view, int position) { }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppSettings(requireContext());
        // The reading position is {version, book, chapter, verse}: [0] is the version made active.
        version = prefs.getReadingPosition()[0];
        versionRepo = new VersionRepository(requireContext());
    }
}
