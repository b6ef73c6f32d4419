/*
 * Shows a list of Bookmark objects in a RecyclerView, one inflated row per item. setItems swaps in
 * a whole new backing list and asks for a full redraw. onBindViewHolder casts the holder and
 * passes it to bindViewHolder, which writes a reference line and the note at the text size given
 * to the constructor.
 */
package app.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.bookmarks.Bookmark;
import app.resources.LayoutIds;
import app.resources2.ViewIds;

import java.util.Collections;
import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter {
    private int textSize;
    /**
     * Starts as an empty immutable list, so getItemCount returns 0 until setItems is first called.
     */
    private List items = Collections.emptyList();

    public class BookmarkHolder extends RecyclerView.ViewHolder {
        protected TextView labelView;
        protected TextView detailView;
        protected TextView noteView;

        public BookmarkHolder(View view) {
            super(view);

            labelView = view.findViewById(ViewIds.bookmarkLabel);
            detailView = view.findViewById(ViewIds.bookmarkTitle);
            noteView =  view.findViewById(ViewIds.bookmarkNote);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List items) {
        this.items = items;
        // The list is replaced, not diffed, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public BookmarkAdapter(int size) {
        textSize = size;
    }

    @Override
    public BookmarkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.bookmarkItem, parent, false);
        return new BookmarkHolder(view);
    }

    public void bindViewHolder(BookmarkHolder holder, int position) {
        // items is a raw List, so anything other than a Bookmark in it throws ClassCastException
        // here.
        Bookmark vals = (Bookmark)items.get(position);
        // Joined as book, chapter, then verse:endVerse; for example book "Genesis", chapter 1,
        // verse 1 and end verse 3 give "Genesis 1 1:3".
        String bookmarkTitle  = vals.getBookName()+" "+vals.getChapterNumber()+" "+vals.getVerseNumber()+":"+vals.getEndVerse();
        holder.detailView.setText(bookmarkTitle);
        holder.detailView.setTextSize(textSize);
        holder.noteView.setText(vals.getNote());
        holder.noteView.setTextSize(textSize);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder here was made by onCreateViewHolder, so the cast to BookmarkHolder holds.
        bindViewHolder((BookmarkHolder) holder, position);
    }
}
