/*
 * Binds highlight rows to a RecyclerView. Each row shows a reference line, built from the book
 * name, chapter and verse range, above the highlight text, both in dark grey at one text size. The
 * adapter starts empty, and setItems swaps in a whole new list and redraws every row.
 */
package app.verses.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import highlights.Highlight;

public class VerseListAdapter extends RecyclerView.Adapter {

    private List items;

    private int textSize;

    public VerseListAdapter(int textSize) {
        // An immutable empty list keeps getItemCount at zero until setItems is called.
        this.items = Collections.emptyList();
        this.textSize = textSize;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VerseHolder holder = (VerseHolder) viewHolder;
        bindItem(holder, position);
    }

    public void bindItem(VerseHolder holder, int position) {
        Highlight item = (Highlight) items.get(position);

        // Book name "John", chapter 3, start verse 16 and end verse 18 give "John 3 16:18".
        String reference = item.getBookName() + " " + item.getChapter() + " "
                + item.getStartVerse() + ":" + item.getEndVerse();

        holder.referenceView.setText(reference);
        holder.referenceView.setTextSize(textSize);
        holder.referenceView.setTextColor(Color.DKGRAY);

        holder.bodyView.setText(item.getText());
        holder.bodyView.setTextSize(textSize);
        holder.bodyView.setTextColor(Color.DKGRAY);

        // A colour of -1 keeps the plain text set above. Any other value replaces it with the same
        // text under a background span running from index 0 to its length, so 0 to 25 for a
        // 25-character verse.
        if (item.getColor() != -1) {
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(item.getText());
            spannable.setSpan(
                    new BackgroundColorSpan(item.getColor()),
                    0,
                    item.getText().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.bodyView.setText(spannable);
        }
    }

    @Override
    public VerseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.highlightRow, parent, false);
        return new VerseHolder(view);
    }

    public class VerseHolder extends RecyclerView.ViewHolder {

        protected TextView referenceView;
        protected TextView bodyView;

        public VerseHolder(View itemView) {
            super(itemView);

            referenceView = itemView.findViewById(ViewIds.referenceText);
            bodyView = itemView.findViewById(ViewIds.bodyText);
        }
    }
}
