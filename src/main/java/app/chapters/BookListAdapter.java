/*
 * Shows a list of LanguageKey names in a RecyclerView, one row per item, all at the text size
 * given to the constructor. setItems swaps the backing list and triggers a full rebind. Rows are
 * inflated from LayoutIds.itemVersion, and each BookHolder's label shows one name.
 */
package app.chapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.galmero.LanguageKey;
import resources.LayoutIds;
import app.resources2.ViewIds;

public class BookListAdapter extends RecyclerView.Adapter {

    private int textSize;

    /**
     * Starts empty so getItemCount works before the first setItems.
     */
    private List items = Collections.emptyList();

    public BookListAdapter(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Keeps the given list itself rather than a copy, then rebinds every row.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BookHolder.
        bindItem((BookHolder) holder, position);
    }

    public void bindItem(BookHolder holder, int position) {
        // Elements must be LanguageKey, since any other type throws ClassCastException here.
        LanguageKey key = (LanguageKey) items.get(position);
        holder.label.setText(key.getName());
        // TextView.setTextSize(float) takes scaled pixels.
        holder.label.setTextSize(this.textSize);
    }

    @Override
    public BookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemVersion, parent, false);
        return new BookHolder(view);
    }

    public class BookHolder extends RecyclerView.ViewHolder {

        protected TextView label;

        public BookHolder(View view) {
            super(view);
            // The label is looked up once per holder and reused on every rebind.
            label = view.findViewById(ViewIds.versionText);

        }

    }
}
