/*
 * A bottom sheet listing the versions other than the active one, fed by an activity-scoped
 * VersionViewModel whose LiveData is observed with the activity as lifecycle owner. Each emission
 * replaces the adapter's rows and the items list that the click handler indexes. Picking a row
 * stores that version's number as the version id and restarts the host activity with its own
 * intent; a long press only closes the sheet.
 */
package app.bible.search;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.data.versions.VersionEntity;
import app.data.versions.VersionViewModel;

import resources.Layouts;
import app.resources2.ViewIds;
import app.resources2.AppSettings;

import adapters.VersionAdapter;

import util.DividerDecoration;
import util.ItemClickListener;

import org.dalmefen.versionesapp.garretor.Searches.SearchesActivity;

public class VersionSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    private int textSize;
    AppSettings settings;
    private RecyclerView list;
    private VersionAdapter adapter;
    private List items;
    private VersionViewModel viewModel;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears search focus only when hosted by SearchesActivity, so the sheet also works in
        // other activities.
        if (getActivity() instanceof SearchesActivity) SearchesActivity.getInstance().searchView.clearFocus();
    }


    @Override
    public void setupDialog(Dialog dialog, int style){

        super.setupDialog(dialog,style);
        settings = new AppSettings(getContext());
        textSize = settings.getTextSize();

        View contentView = View.inflate(getContext(), Layouts.version_sheet, null);

        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // Read once when the dialog is set up; the observed query excludes this id.
        int activeVersionId = settings.getVersionId();
        list = contentView.findViewById(ViewIds.version_list);
        adapter = new VersionAdapter(textSize);

        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 16));
        list.setAdapter(adapter);

        // Scoped to the activity, so other fragments of that activity share the same ViewModel.
        viewModel = ViewModelProviders.of(getActivity()).get(VersionViewModel.class);
        viewModel.observeActiveExcept(activeVersionId).observe(getActivity(), new Observer<List>() {
            @Override
            public void onChanged(List items){
                updateItems(items);
            }

            public void updateItems(List list){
                adapter.setVersions(list);
                // Kept so taps can map positions to entities; it stays null until the first
                // emission arrives.
                items = list;

            }
        });

        list.addOnItemTouchListener(new ItemClickListener(getActivity(), list,  new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dismiss();
                VersionEntity entity = (VersionEntity)items.get(position);
                // The chosen entity's number becomes the stored version id.
                settings.setVersionId(entity.getNumber());
                // Finishing and then starting the activity's own intent rebuilds the screen under
                // the newly selected version.
                getActivity().finish();

                startActivity(getActivity().getIntent());

            }


            @Override
            public void onItemLongClick(View view, int position) {
                // A long press closes the sheet without changing the version.
                dismiss();

            }
        }));

    }

}
