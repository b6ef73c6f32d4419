/*
 * Shows one row per TextSizeItem label, each drawn at its own size from a fixed table of 20, 22,
 * 26 and 28. The row whose table size equals the stored selection is drawn bold italic in the
 * highlight colour passed to the constructor.
 */
package app.theme;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class TextSizeAdapter extends RecyclerView.Adapter {

   private List items;
   private int selectedSize;
   private int selectedColor;
   /**
    * Indexed by adapter position, so the list must have at most four items: position 0 draws at 20
    * and position 3 at 28.
    */
   private int[] textSizes = {20, 22, 26, 28};

   public TextSizeAdapter(List items, int selectedSize, int color) {
       this.items = items;
       this.selectedSize = selectedSize;
       this.selectedColor = color;
   }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       bindItem((TextSizeViewHolder) holder, position);
    }

    public void bindItem(TextSizeViewHolder holder, int position){
        TextSizeItem item = (TextSizeItem) items.get(position);
        holder.label.setText(item.getLabel());
        holder.label.setTextSize(textSizes[position]);


        // Example: with selectedSize 26 only position 2 matches and gets the bold italic
        // highlight; no style is set on the other rows.
        if (selectedSize == textSizes[position]){
            holder.label.setTypeface(null, Typeface.BOLD_ITALIC);
            holder.label.setTextColor(selectedColor);
        }


    }

    @Override
    public TextSizeAdapter.TextSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.text_size_item, parent, false);
        return new TextSizeViewHolder(view);
    }

    public class TextSizeViewHolder extends RecyclerView.ViewHolder{
        protected TextView label;
        public TextSizeViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(ViewIds.text_size_label);
        }
    }
}
