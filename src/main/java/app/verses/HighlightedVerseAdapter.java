/*
 * Binds chapter verses to rows and gives selected rows the selected background color. A verse with
 * a highlight gets its highlight color behind the whole text, and a verse with a note gets a red
 * note label appended. The highlight and note lists are passed once at construction, and verses
 * arrive through setVerses. Selection is read from the shared App texts each time a row is bound.
 */
package app.verses;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.resources2.ColorRes;
import app.resources2.ViewIds;
import resources.LayoutIds;

import app.bible.Verse;

import app.notes.Note;

import highlights.Highlight;

import org.dalmefen.versionesapp.garretor.App;

public class HighlightedVerseAdapter extends RecyclerView.Adapter{
    private Context context;
    private int textSize;
    public List verses = Collections.emptyList();
    private List highlights;
    private List notes;
    /**
     * Verse currently being bound. getNoteLabel reads it, so it is valid only during bindVerse.
     */
    private Verse currentVerse;


    /**
     * The verses arrive later through setVerses.
     */
    public HighlightedVerseAdapter(Context context, List highlightList, List noteList, int currentTextSize) {
        this.context = context;
        this.highlights = highlightList;
        this.notes = noteList;
        this.textSize = currentTextSize;
    }


    @Override
    public HighlightedVerseAdapter.HighlightedVerseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.verse_item, parent, false);
        return new HighlightedVerseViewHolder(itemView);
    }


    /**
     * Replaces the whole list and redraws every row, without diffing.
     */
    public void setVerses(List verses) {
        this.verses = verses;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount(){
        return verses.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindVerse((HighlightedVerseViewHolder) holder, position);

    }

    /**
     * Returns " :Nota" when any note has the current verse's number, and an empty string
     * otherwise. bindVerse must set currentVerse before calling it.
     */
    private String getNoteLabel(){
        String noteLabel = "";
        if(notes.size() > 0){
            for (int i = 0; i < notes.size(); i++) {
                Note currentNote = (Note) notes.get(i);
                if(this.currentVerse.getVerse() == currentNote.getVerse()){
                    noteLabel = " :Nota";
                }
            }
        }
        return noteLabel;
    }

    public void bindVerse(HighlightedVerseViewHolder holder, int position) {
        this.currentVerse = (Verse) verses.get(position);
        holder.number.setText(Integer.toString(this.currentVerse.getVerse()));
        // Verse numbers are drawn five units smaller than the text; for example, text size 18
        // gives 13.
        holder.number.setTextSize(textSize - 5);

        // A row counts as selected when its text matches one of the shared selected texts. The
        // background is set in both cases because rows are recycled.
        if(App.getSelectedTexts().size() > 0 && ChapterFragment.isVerseSelected(App.getSelectedTexts(), currentVerse.getText())){
            holder.background.setBackgroundColor(ContextCompat.getColor(this.context, ColorRes.selected_verse));
        }else{
            holder.background.setBackgroundColor(ContextCompat.getColor(this.context, ColorRes.verse_background));
        }

        if(highlights.size() > 0){

            // The first highlight whose verse matches colors the full text and ends the loop.
            // Every non-matching highlight sets plain text, so a verse with no highlight shows
            // plain text.
            for (int j = 0; j < highlights.size(); j++) {
                Highlight currentVerseHighlight = (Highlight) highlights.get(j);

                if(this.currentVerse.getVerse() == currentVerseHighlight.getVerse()){
                    // Empty text is set plainly, since a span needs a non-empty range to cover.
                    if(this.currentVerse.getText().length() > 0){

                        Spannable spannableHighlightText = new SpannableString(this.currentVerse.getText());
                        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(currentVerseHighlight.getColor());
                        spannableHighlightText.setSpan(backgroundColorSpan, 0, this.currentVerse.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.text.setText(spannableHighlightText);

                    }else{
                        holder.text.setText(this.currentVerse.getText());
                    }
                    break;
                }else{
                    holder.text.setText(this.currentVerse.getText());
                }

            }

        }else{
            holder.text.setText(this.currentVerse.getText());
        }

        holder.text.setTextSize(textSize);

        // The label is appended after the text is set, so it follows the verse text whether or not
        // that text is highlighted.
        String noteLabel = getNoteLabel();
        if(noteLabel.length() > 0){

            Spannable spannableNoteText = new SpannableString(noteLabel);
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
            spannableNoteText.setSpan(fcs, 0, noteLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.text.append(spannableNoteText);
        }
    }


    /**
     * Holds the number, text and row background views of one verse_item row.
     */
    public class HighlightedVerseViewHolder extends RecyclerView.ViewHolder {

        public TextView number;
        public TextView text;
        private RelativeLayout background;

        public HighlightedVerseViewHolder(View view){
            super(view);

            this.number = view.findViewById(ViewIds.verse_number);
            this.text = view.findViewById(ViewIds.verse_text);
            this.background = view.findViewById(ViewIds.verse_row);


        }
    }
}
