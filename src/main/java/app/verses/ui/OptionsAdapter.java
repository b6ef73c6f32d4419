/*
 * Shows tappable text rows in a RecyclerView, one row per element of the list given to the
 * constructor, each element read as a Highlight whose text becomes the row label. The list is held
 * by reference, so the caller owns it, and every label gets the text size fixed at construction.
 */
package app.verses.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import highlights.Highlight;

public class OptionsAdapter extends RecyclerView.Adapter {

    private List items;

    private int textSize;

    public OptionsAdapter(List items, int textSize) {
        this.items = items;
        this.textSize = textSize;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionHolder holder = (OptionHolder) viewHolder;
        bindItem(holder, position);
    }

    public void bindItem(OptionHolder holder, int position) {
        // Each element is cast to Highlight, so a list holding any other type fails here with
        // ClassCastException when the row is bound.
        Highlight item = (Highlight) items.get(position);

        holder.labelView.setText(item.getText());
        holder.labelView.setTextSize(this.textSize);
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.optionRow, parent, false);
        return new OptionHolder(view);
    }

    public class OptionHolder extends RecyclerView.ViewHolder {

        protected TextView labelView;

        public OptionHolder(View itemView) {
            super(itemView);

            labelView = itemView.findViewById(ViewIds.optionLabel);
        }
    }
}
