/*
 * Bottom sheet that lists four text-size choices and saves the one tapped. onCreate reads the
 * saved size and the highlight colour before setupDialog builds the list, so the adapter can mark
 * the current size. A tap closes the sheet, maps the row position to a size, writes it to
 * AppSettings and passes it to SettingsController.updateTextSize.
 */
package app.theme;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.resources2.AppSettings;
import app.resources2.ColorRes;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import util.DividerDecoration;
import util.ItemClickListener;

public class TextSizeDialog extends BottomSheetDialogFragment {

    private RecyclerView list;
    private TextSizeAdapter adapter;
    /**
     * Filled by setupDialog; the order of items here is the order of positions that the click
     * handler maps to sizes.
     */
    private List textItems = new ArrayList();
    TextSizeItem currentItem;
    AppSettings prefs;
    private int currentTextSize;
    private int selectedColor;

    @Override
    public void setupDialog(Dialog dialog, int style){

       super.setupDialog(dialog, style);

        // Labels run from smallest to largest so that they line up with the 20, 22, 26, 28 table
        // that TextSizeAdapter applies by position.
        String[] labels = {
                getString(StringIds.text_size_small),
                getString(StringIds.text_size_medium),
                getString(StringIds.text_size_large),
                getString(StringIds.text_size_extra_large),

        };

         for (int i = 0 ; i < labels.length ; i++){
             currentItem = new TextSizeItem();
             currentItem.setLabel(labels[i]);
             textItems.add(currentItem);
         }
         View contentView = View.inflate(getContext(),
                 LayoutIds.text_size_dialog, null);

         dialog.setContentView(contentView);
         ((View)contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        list = contentView.findViewById(ViewIds.text_size_list);
        // currentTextSize and selectedColor are the values read from the settings in onCreate.
        adapter = new TextSizeAdapter(textItems, currentTextSize, selectedColor);

        // The list always has four items, so RecyclerView can skip re-measuring itself when its
        // content changes.
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new DividerDecoration
                (getActivity(), LinearLayoutManager.VERTICAL, 16));
        list.setAdapter(adapter);


        list.addOnItemTouchListener(new ItemClickListener(getActivity(),
                list, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                // The sheet is dismissed first, but the rest of this handler still runs in the
                // same call.
                TextSizeDialog.this.dismiss();

                // Positions follow the sizes offered by TextSizeAdapter
                int textSize = 0;
                switch (position){
                    case 0:
                        textSize = 20;
                        prefs.setTextSize(textSize);
                        break;
                    case 1:
                        textSize = 22;
                        prefs.setTextSize(textSize);
                        break;
                    case 2:
                        textSize = 26;
                        prefs.setTextSize(textSize);
                        break;
                    case 3:
                        textSize = 28;
                        prefs.setTextSize(textSize);
                        break;
                }

                // Runs after the size is saved; for example, tapping the third row sends 26.
                SettingsController.getInstance().
                        updateTextSize(textSize);

            }
        }));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppSettings(getContext());
        // Read once when the fragment is created, so a size saved by a tap is highlighted only the
        // next time the sheet is created.
        currentTextSize = prefs.getTextSize();
        selectedColor = getResources().getColor(ColorRes.highlight);

    }

}
