/*
 * Binds notes to RecyclerView rows, showing each note's ref and text at one text size given at
 * construction. onCreateViewHolder inflates a row and NoteViewHolder caches its two TextViews.
 * onBindViewHolder casts the holder and fills it through bindNote. setNotes replaces the whole
 * list and rebinds every row.
 */
package app.notes.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.Note;
import resources.LayoutIds;
import app.resources2.ViewIds;

import java.util.Collections;
import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter{

    /**
     * A raw List whose items are cast to Note in bindNote, so only lists of Note may be passed in.
     * It starts empty, so the item count is 0 until setNotes is called.
     */
    private List notes = Collections.emptyList();
    private int textSize;

    public NotesAdapter(int textSize){
        this.textSize = textSize;
    }

    /**
     * The caller's list is stored by reference. notifyDataSetChanged makes every visible row
     * rebind from it.
     */
    public void setNotes(List notes){
        this.notes = notes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount(){
        return notes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // The cast holds because onCreateViewHolder only ever creates NoteViewHolder instances.
        NoteViewHolder noteHolder = (NoteViewHolder) holder;
        bindNote(noteHolder, position);
    }

    public void bindNote(NoteViewHolder holder, int position) {
        Note note = (Note) notes.get(position);
        holder.titleView.setText(note.getRef());
        holder.titleView.setTextSize(textSize);
        holder.bodyView.setText(note.getText());
        holder.bodyView.setTextSize(textSize);
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType){
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View noteView = inflater.inflate(LayoutIds.noteItem, viewGroup, false);
        return new NoteViewHolder(noteView);
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView bodyView;

        public NoteViewHolder (View itemView){
            super(itemView);
            titleView = itemView.findViewById(ViewIds.noteItemTitle);
            bodyView = itemView.findViewById(ViewIds.noteItemBody);
        }
    }
}
