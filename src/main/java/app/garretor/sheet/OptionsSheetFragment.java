/*
 * Shows a bottom sheet of nine line-spacing options and saves the one the user taps. onCreate runs
 * first in the fragment lifecycle. It creates the settings object, clears focus from the search
 * activity's search view, and reads the saved text color, text size and line spacing. setupDialog
 * then builds the items with spacing values 0 through 8, inflates the sheet, and gives the adapter
 * those saved values so the saved spacing's row is highlighted. A tap dismisses the sheet and
 * writes the tapped item's spacing through settings.
 */
package app.garretor.sheet;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.resources2.AppSettings;
import app.LayoutIds;
import app.StringIds;
import app.resources2.ViewIds;

import org.dalmefen.versionesapp.garretor.Searches.SearchesActivity;

import util.DividerDecoration;
import util.ItemClickListener;

public class OptionsSheetFragment extends BottomSheetDialogFragment {
   private RecyclerView optionsRecyclerView;
   private OptionsAdapter optionsAdapter;
   private int initialTextSize;
   private int initialTextColor;
   private int initialLineSpacing;
   AppSettings settings;
   /**
    * Items are appended in label order, so the item at position i carries spacing i.
    */
   private List optionItems = new ArrayList();
   /**
    * Serves as the working item while the list is built, and after a tap it holds the tapped item.
    */
   OptionItem selectedOption;

   @Override
   public void setupDialog(Dialog dialog, int style) {
      super.setupDialog(dialog, style);
      String[] labels = new String[]{
         this.getString(StringIds.firstOption),
         this.getString(StringIds.secondOption),
         this.getString(StringIds.thirdOption),
         this.getString(StringIds.fourthOption),
         this.getString(StringIds.fifthOption),
         this.getString(StringIds.sixthOption),
         this.getString(StringIds.seventhOption),
         this.getString(StringIds.eighthOption),
         this.getString(StringIds.ninthOption)
      };
      // The counter goes up once per label, so the first label gets spacing 0 and the ninth gets
      // 8.
      int lineSpacing = 0;
      for (int index = 0; index < 9; index++) {
         String label = labels[index];
         this.selectedOption = new OptionItem();
         this.selectedOption.setLabel(label);
         this.selectedOption.setLineSpacing(lineSpacing);
         this.optionItems.add(this.selectedOption);
         ++lineSpacing;
      }

      View rootView = LayoutInflater.from(this.requireContext()).inflate(LayoutIds.sheetOptions, null);
      dialog.setContentView(rootView);
      View parent = (View)rootView.getParent();
      // The dialog's container is made transparent so only the inflated layout's own background
      // shows.
      parent.setBackgroundColor(Color.TRANSPARENT);
      this.optionsRecyclerView = rootView.findViewById(ViewIds.optionsList);
      // initialLineSpacing is passed as the adapter's selected value, so the option equal to the
      // saved spacing is highlighted. These fields are filled in onCreate.
      this.optionsAdapter = new OptionsAdapter(this.optionItems, this.initialTextSize, this.initialTextColor, this.initialLineSpacing);
      this.optionsRecyclerView.setHasFixedSize(true);
      this.optionsRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      this.optionsRecyclerView.addItemDecoration(new DividerDecoration(this.getActivity(), LinearLayoutManager.VERTICAL, 16));
      // The adapter is attached after the layout manager and divider so that its first layout uses
      // both.
      this.optionsRecyclerView.setAdapter(this.optionsAdapter);
      this.optionsRecyclerView.addOnItemTouchListener(new ItemClickListener(this.getActivity(), this.optionsRecyclerView, new ItemClickListener.OnItemClickListener() {
         @Override
         public void onItemClick(View view, int position) {
            OptionsSheetFragment.this.dismiss();
            // The position indexes optionItems directly, which works because the adapter shows
            // that same list in the same order.
            OptionsSheetFragment.this.selectedOption = (OptionItem)OptionsSheetFragment.this.optionItems.get(position);
            // Each of the nine valid positions takes the same branch, and any other value saves
            // nothing.
            switch(position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
               // The saved value, 0 to 8, becomes initialLineSpacing the next time a sheet is
               // created, so that row is highlighted then.
               OptionsSheetFragment.this.settings.setLineSpacing(OptionsSheetFragment.this.selectedOption.getLineSpacing());
               break;
            default:
            }
         }

         @Override
         public void onItemLongClick(View view, int position) {
         }
      }));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);

       // Initialize AppSettings
       settings = new AppSettings(this.requireContext());

       // Get an instance of SearchesActivity and clear focus from its search input
       SearchesActivity searchesActivity = SearchesActivity.getInstance();
       searchesActivity.searchView.clearFocus();

       // Get values from AppSettings and assign them to corresponding variables
       initialTextColor = settings.getTextColor();
       initialTextSize = settings.getTextSize();
       // setupDialog reads these three fields, and the fragment lifecycle calls onCreate before
       // setupDialog, so the adapter gets the saved values rather than the int default 0.
       initialLineSpacing = settings.getLineSpacing();
   }

}
