/*
 * Binds chapter verses to rows with their number and plain text. A row is marked as selected when
 * its text is among the shared App selected texts. Verses arrive through setVerses, and the text
 * size is fixed at construction.
 */
package app.verses;

import android.content.Context;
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

import org.dalmefen.versionesapp.garretor.App;

public class VerseAdapter extends RecyclerView.Adapter{
    private Context context;
    private int textSize;
    /**
     * Starts as an empty list, so the item count is zero until setVerses is called.
     */
    private List verses = Collections.emptyList();
    private Verse current;


    public VerseAdapter(Context context, int currentTextSize) {
        this.context = context;
        this.textSize = currentTextSize;
    }

    /**
     * Replaces the list and redraws all rows.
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
        bindVerse((VerseViewHolder) holder, position);

    }

    public void bindVerse(VerseViewHolder holder, int position) {
        this.current = (Verse) verses.get(position);
        holder.number.setText(Integer.toString(this.current.getVerse()));
        // Numbers are five units smaller than the text; for example, size 20 gives 15.
        holder.number.setTextSize(textSize - 5);

        // The background is set on every bind, selected or not, because a recycled row would
        // otherwise keep its previous color.
        if(App.getSelectedTexts().size() > 0 && ChapterFragment.isVerseSelected(App.getSelectedTexts(), current.getText())){
            holder.background.setBackgroundColor(ContextCompat.getColor(this.context, ColorRes.selected_verse));
        }else{
            holder.background.setBackgroundColor(ContextCompat.getColor(this.context, ColorRes.verse_background));
        }

        holder.text.setText(this.current.getText());
        holder.text.setTextSize(textSize);
    }

    @Override
    public VerseAdapter.VerseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.verse_item, parent, false);
        return new VerseViewHolder(itemView);
    }


    public class VerseViewHolder extends RecyclerView.ViewHolder {

        public TextView number;
        public TextView text;
        private RelativeLayout background;

        public VerseViewHolder(View view){
            super(view);

            this.number = view.findViewById(ViewIds.verse_number);
            this.text = view.findViewById(ViewIds.verse_text);
            this.background = view.findViewById(ViewIds.verse_row);
        }
    }

}
