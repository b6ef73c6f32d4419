/*
 * Shows VersionEntity names in rows, all at one text size that is fixed when the adapter is built.
 * The list starts empty and setVersions replaces it whole, which redraws every row. Each item is
 * cast to VersionEntity when its row is bound.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.data.versions.VersionEntity;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/** Rows of Bible versions (their names) at the given text size; VersionSheet lists the active ones in it. */
public class VersionAdapter extends RecyclerView.Adapter<VersionAdapter.Holder> {

    private final int textSize;
    /**
     * Starts empty, so no rows show before setVersions is called. It must never be set to null,
     * because getItemCount reads its size.
     */
    private List versions = new ArrayList();

    public VersionAdapter(int textSize) {
        this.textSize = textSize;
    }

    public void setVersions(List versions) {
        this.versions = versions;
        // Redraws every row, since no finer-grained change is known here.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.version_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(((VersionEntity) versions.get(position)).getVerName());
        // Set on every bind so that reused rows take it too. The unit is sp.
        holder.name.setTextSize(textSize);
    }

    @Override
    public int getItemCount() {
        return versions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(ViewIds.version_name);
        }
    }
}
