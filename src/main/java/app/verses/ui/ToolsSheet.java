/*
 * Offers a bottom sheet of three actions for the highlight picked in the verse list: save the
 * passage as the current selection and start MainActivity, recolour the highlight, or open a sheet
 * that asks to remove it. onCreate runs first and loads the settings, the stored selection and the
 * translation id. setupDialog then builds the option rows and wires one click listener, whose
 * switch on the row position picks the action. Each action first dismisses this sheet, then reads
 * the selection indexes it needs.
 */
package app.verses.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.resources2.AppSettings;

import app.res.StringRes;

import app.data.versions.VersionRepository;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;

import org.dalmefen.versionesapp.garretor.MainActivity;

import util.DividerDecoration;
import util.ItemClickListener;
import util.ToastUtil;

import highlights.Highlight;
import highlights.HighlightRepository;

public class ToolsSheet extends BottomSheetDialogFragment {

    protected HighlightRepository highlightRepo;
    protected VersionRepository versionRepo;
    /**
     * Read once in onCreate, so a selection stored after this sheet is created is not seen by its
     * actions.
     */
    int[] selection;

    int translationId;
    private OptionsAdapter optionsAdapter;
    private RecyclerView optionsView;
    AppSettings prefs;

    protected ColorPickerView.WHEEL_TYPE colorMode;
    /**
     * Scratch reference reused for each option row built in setupDialog; only the rows added to
     * items matter afterwards.
     */
    private Highlight tempItem;
    /**
     * Backs optionsAdapter by reference, and the order of rows here sets the positions the click
     * switch handles.
     */
    private List items = new ArrayList();

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        highlightRepo = new HighlightRepository(getContext());

        // The array order sets the row positions: 0 is go to, 1 is colour and 2 is alert, matching
        // the cases of the click switch below.
        String[] values = new String[3];
        values[0] = getString(StringIds.optionGoTo);
        values[1] = getString(StringIds.optionColor);
        values[2] = getString(StringIds.optionAlert);

        for (String value : values) {
            // Each option is wrapped in a bare Highlight with only its text set, because
            // OptionsAdapter binds Highlight objects.
            tempItem = new Highlight();
            tempItem.setText(value);

            items.add(tempItem);
        }

        View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.toolsSheet, null);
        dialog.setContentView(contentView);

        // The inflated view's parent is the container the dialog supplies, so its background is
        // cleared here and only the layout's own background shows.
        View parent = (View) contentView.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT); // making parent view transparent

        optionsView = contentView.findViewById(ViewIds.optionsList);

        // prefs is set in onCreate, which runs before setupDialog, so the text size can be read
        // here.
        optionsAdapter = new OptionsAdapter(items, prefs.getTextSize());

        optionsView.setHasFixedSize(true);
        optionsView.setLayoutManager(new LinearLayoutManager(getActivity()));
        optionsView.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 16));
        optionsView.setAdapter(optionsAdapter);

        // Click positions are adapter positions, so they follow the order of the values array
        // above.
        optionsView.addOnItemTouchListener(new ItemClickListener(
                getActivity(),
                optionsView,
                new ItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                dismiss();

                                versionRepo.updateActive(1, translationId);
                                // Passes indexes 1–4, which are translation, book, chapter and
                                // verse. The row id at [0] and the list position at [5]
                                // are dropped.
                                int[] array = new int[] {
                                    selection[1], selection[2], selection[3], selection[4]
                                };
                                ToolsSheet.this.prefs.saveSelection(array);

                                // No extras are added to the intent; the only data handed over is
                                // what was just saved to settings.
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                startActivity(intent);

                                break;
                            case 1:
                                dismiss();

                                // The stored colour mode is a string: "0" picks the flower wheel
                                // and "1" the circle wheel. Any other value leaves colorMode as it
                                // was, which is null before the first pick.
                                String id = ToolsSheet.this.prefs.getColorMode();
                                switch (id) {
                                    case "0":
                                        colorMode = ColorPickerView.WHEEL_TYPE.FLOWER;
                                        break;
                                    case "1":
                                        colorMode = ColorPickerView.WHEEL_TYPE.CIRCLE;
                                        break;
                                }

                                // The picker opens at white with density 12 and no lightness
                                // slider. The change and select listeners do nothing, so only the
                                // positive button acts.
                                ColorPickerDialogBuilder.with(getContext(), StringRes.pickerTheme)
                                        .initialColor(Color.WHITE)
                                        .wheelType(colorMode)
                                        .density(12)
                                        .setOnColorChangedListener(new OnColorChangedListener() {
                                            @Override
                                            public void onColorChanged(int selectedColor) {
                                            }
                                        })
                                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                                            @Override
                                            public void onColorSelected(int selectedColor) {
                                            }
                                        })
                                        .setPositiveButton(
                                                StringIds.pickerOk,
                                                new ColorPickerClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int selectedColor,
                                                            Integer[] allSelectedColors) {

                                                        // Index 0 is the highlight row id passed to
                                                        // updateColor, and index 5 is the list row to bring
                                                        // back into view.
                                                        int verseId = selection[0];
                                                        int position = selection[5];

                                                        // no selection falls back to light grey
                                                        int color = selectedColor == -1 ? Color.LTGRAY : selectedColor;
                                                        color = ToastUtil.adjustColor(color, 0.6f);

                                                        int rowsUpdated = highlightRepo.updateColor(color, verseId);

                                                        // The list scrolls only when the repository reports
                                                        // at least one changed row; zero leaves the list
                                                        // untouched.
                                                        if (rowsUpdated > 0) {
                                                            // Relies on the static instance set in
                                                            // VerseListFragment.onCreate. The first
                                                            // scrollToVerse call also registers that fragment's
                                                            // observer, so later changes to the highlights reach
                                                            // its rows.
                                                            VerseListFragment.getInstance()
                                                                    .scrollToVerse(position);
                                                        }
                                                    }
                                                })
                                        .setNegativeButton(
                                                StringIds.pickerCancel,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                    }
                                                })
                                        .showSlider(false)
                                        .build()
                                        .show();

                                break;
                            case 2:
                                // The alert sheet gets its own five-second auto-dismiss below,
                                // separate from the one VerseListFragment sets for this sheet.
                                dismiss();

                                // VerseInfoSheet loads the verse ids and texts from settings in
                                // its own onCreate, so it works on the same stored selection as
                                // this sheet.
                                final VerseInfoSheet infoSheet = new VerseInfoSheet();
                                infoSheet.show(getActivity().getSupportFragmentManager(), "highlightAlerter");

                                // close the sheet automatically after five seconds
                                Handler handler = new Handler();
                                // Dismisses the info sheet after 5000 ms, if it is still added, even
                                // after the activity saved its state.
                                handler.postDelayed(
                                        new Runnable() {
                                            public void run() {
                                                if (infoSheet.isAdded()) infoSheet.dismissAllowingStateLoss();
                                            }
                                        },
                                        5000);
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {}
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Settings are created before the selection and translation id are read from them;
        // setupDialog and the click handlers use all three.
        prefs = new AppSettings(getContext());
        selection = prefs.getVerseIds();
        translationId = prefs.getTranslationId();

        versionRepo = new VersionRepository(getContext());
    }
}
