/*
 * Builds two settings rows in a RecyclerView and routes taps by position: 0 flips night mode, and
 * any other position opens the text size dialog. A static field holds the fragment whose view
 * exists, so the dialog can call updateTextSize, which rebuilds the adapter at the new size.
 */
package app.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import app.resources2.AppSettings;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import util.DividerDecoration;
import util.ItemClickListener;

/**
 * The settings list that MoreActivity hosts: the night mode switch and the text size row, which opens
 * TextSizeDialog. The dialog hands the chosen size back through updateTextSize.
 */
public class SettingsController extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. It is null when no view exists, so callers
     * of getInstance must check for null.
     */
    private static SettingsController instance;

    private RecyclerView list;
    private final List<SettingItem> items = new ArrayList<>();

    public static SettingsController newInstance() {
        return new SettingsController();
    }

    /** The settings list on screen now. */
    public static SettingsController getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        View view = inflater.inflate(LayoutIds.settings_fragment, container, false);
        // Cleared first because a recreated view runs this again on the same fragment; without the
        // clear the rows would double.
        items.clear();
        items.add(new SettingItem(DrawableRes.ic_night_mode, getString(StringIds.setting_night_mode)));
        items.add(new SettingItem(DrawableRes.ic_text_size, getString(StringIds.setting_text_size)));

        list = view.findViewById(ViewIds.settings_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 16));
        // Runs after the list exists. Calling updateTextSize before onCreateView would hit a null
        // list.
        updateTextSize(new AppSettings(requireContext()).getTextSize());
        list.addOnItemTouchListener(new ItemClickListener(getActivity(), list, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View row, int position) {
                if (position == 0) {
                    // The tap reaches the list, not the switch: flip it, and its listener saves and applies.
                    ((SwitchMaterial) row.findViewById(ViewIds.item_switch)).toggle();
                } else {
                    new TextSizeDialog().show(getParentFragmentManager(), "textSizeDialog");
                }
            }

            @Override
            public void onItemLongClick(View row, int position) {
            }
        }));
        return view;
    }

    /** Shows the rows at the given text size. */
    public void updateTextSize(int textSize) {
        // Builds a new adapter each time rather than changing the old one, so every row is rebuilt
        // at the given size.
        list.setAdapter(new SettingsAdapter(items, textSize, requireContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the field only if it still points here, so an older view's teardown does not wipe
        // a newer fragment's value.
        if (instance == this) instance = null;
    }
}
