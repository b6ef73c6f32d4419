/*
 * Shows a list of LabelItem objects as single text rows at a fixed text size. The caller's list is
 * kept as given. onBindViewHolder casts the holder to LabelHolder and binds the item's text to it.
 */
package app.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources2.ViewIds;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter {
    private List items;
    int textSize;

    public class LabelHolder extends RecyclerView.ViewHolder {
        protected TextView labelView;

        public LabelHolder(View view) {
            super(view);

            labelView = view.findViewById(ViewIds.optionText);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public LabelAdapter(List itemList, int size) {
        // Keeps the caller's list by reference, so a null list fails in getItemCount.
        items = itemList;
        textSize = size;
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.bookmarkOptionItem, parent, false);
        return new LabelHolder(view);
    }

    public void bindViewHolder(LabelHolder holder, int position) {
        // Items must be LabelItem objects; anything else throws ClassCastException here.
        LabelItem listItem = (LabelItem)items.get(position);
        holder.labelView.setText(listItem.getText());
        holder.labelView.setTextSize(textSize);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((LabelHolder) holder, position);
    }
}
