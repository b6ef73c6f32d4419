/*
 * Shows VersionModel rows in a RecyclerView, each as a reference line over a text line, both at
 * the size passed to the constructor. Callers replace the whole list through setItems, which
 * redraws every row. onCreateViewHolder inflates a row and caches its two TextViews, and
 * onBindViewHolder fills them from the model at that position.
 */
package app.ui.versions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import resources.LayoutIds;
import app.resources2.ViewIds;

public class VersionListAdapter extends RecyclerView.Adapter {

    private List items = new ArrayList();
    int textSize;


    public VersionListAdapter(int textSize){
        this.textSize = textSize;
    }

    /**
     * The list is kept by reference, so the caller's later changes show only after the next notify
     * call. It must not be null, since getItemCount calls size on it.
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
        bindItem((VersionViewHolder) holder, position);
    }

    public void bindItem(VersionViewHolder holder, int position) {
        VersionModel model = (VersionModel) items.get(position);

        // For example, version "ABC", book "John", chapter "3" and verse "16" give "ABC John
        // 3:16".
        String reference = model.getVersion() + " " + model.getBook() + " " + model.getChapter() + ":" + model.getVerse();
        holder.versionText.setText(reference);
        holder.versionText.setTextSize(this.textSize);
        holder.detailText.setText(model.getText());
        holder.detailText.setTextSize(this.textSize);
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are built for it.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.version_item, parent, false);
        return new VersionViewHolder(view);
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder {
        protected TextView versionText, detailText;

        public VersionViewHolder(View itemView) {
            super(itemView);
            versionText = itemView.findViewById(ViewIds.item_reference);
            detailText = itemView.findViewById(ViewIds.item_text);
        }
    }

}
