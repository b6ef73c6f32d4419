/*
 * Binds a list of label and line-spacing option items into RecyclerView rows, one text view per
 * row, all at a fixed text size. A row whose line spacing equals the selected value gets a bold
 * italic face and the given color. Other rows get back the colors their text view had when
 * inflated, which the view holder captures once. The selected value is set at construction, and no
 * method here changes it.
 */
package app.garretor.sheet;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.LayoutIds;
import app.resources2.ViewIds;

public class OptionsAdapter extends RecyclerView.Adapter {
   private int selectedValue;
   /**
    * Elements must be OptionItem, because bindItem casts each one and any other type throws
    * ClassCastException.
    */
   private List items;
   private int textSize;
   private int textColor;

   public OptionsAdapter(List items, int textSize, int textColor, int selectedValue) {
      this.items = items;
      this.textSize = textSize;
      this.textColor = textColor;
      this.selectedValue = selectedValue;
   }

   @Override
   public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(LayoutIds.itemOption, parent, false);
      return new OptionViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((OptionViewHolder)holder, position);
   }

   public void bindItem(OptionViewHolder holder, int position) {
      OptionItem item = (OptionItem)this.items.get(position);
      holder.label.setText(item.getLabel());
      // The int is widened to float, and TextView reads it as scaled pixels.
      holder.label.setTextSize(this.textSize);
      // Highlight the currently selected option in bold italic.
      if (item.getLineSpacing() == this.selectedValue) {
         holder.label.setTypeface(null, Typeface.BOLD_ITALIC);
         holder.label.setTextColor(this.textColor);
      } else {
         // A recycled row that showed the selected option gets the plain look back.
         holder.label.setTypeface(null, Typeface.NORMAL);
         holder.label.setTextColor(holder.plainColors);
      }

   }
   public class OptionViewHolder extends RecyclerView.ViewHolder {
      protected TextView label;
      protected ColorStateList plainColors;

      public OptionViewHolder(View view) {
         super(view);
         this.label = view.findViewById(ViewIds.optionText);
         // These colors are read right after inflation, before any binding recolors the view, so
         // they stay the layout's own colors for the else branch to restore.
         this.plainColors = this.label.getTextColors();
      }
   }
}
