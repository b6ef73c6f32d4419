/*
 * Lists dictionary entries as a word over its definition and bolds the first place where the
 * search text occurs in the word. Matching compares the accent-free lower-case forms made by fold,
 * so "exo" finds "Éxodo". The bold span uses indexes found in the folded word, so it is applied
 * only when folding left the word's length unchanged. A tap on a row hands that row's entry to the
 * listener given at construction.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import models.DictionaryEntry;

/** The dictionary's results: each word (the searched text in bold) over the start of its definition. */
public class DictionaryResultsAdapter extends RecyclerView.Adapter<DictionaryResultsAdapter.Holder> {

    /**
     * Receives the entry whose row was tapped.
     */
    public interface OnEntryClickListener {
        void onEntryClick(DictionaryEntry entry);
    }

    private final Context context;
    private final ArrayList<DictionaryEntry> entries;
    /**
     * Must not be null, because fold is applied to it on every bind.
     */
    private final String query;
    private final OnEntryClickListener listener;

    public DictionaryResultsAdapter(Context context, ArrayList<DictionaryEntry> entries, String query,
                                    OnEntryClickListener listener) {
        this.context = context;
        this.entries = entries;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(LayoutIds.item_dictionary_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DictionaryEntry entry = entries.get(position);
        SpannableString word = new SpannableString(entry.getWord());
        String folded = fold(entry.getWord());
        // Trace: for the word "Éxodo" and the query "exo", the folded word is "exodo" and start is
        // 0, so the bold covers indexes 0 to 3, which is "Éxo".
        int start = folded.indexOf(fold(query));
        // An empty query is found at index 0 and would give an empty span, so it is skipped. If
        // folding changed the length, for example for a word that already holds combining marks,
        // the folded indexes would not line up with the word, so no bold is applied.
        if (start >= 0 && !query.isEmpty() && folded.length() == entry.getWord().length()) {
            word.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.word.setText(word);
        holder.definition.setText(entry.getDefinition());
        holder.itemView.setOnClickListener(v -> listener.onEntryClick(entry));
    }

    /** Lower case without accents, as the search compares. */
    private static String fold(String text) {
        // NFD splits an accented letter into its base letter and combining marks, and \p{M} strips
        // the marks. Locale.ROOT keeps the lower-casing the same whatever the device language. For
        // example, "Á" becomes "a" with no change in length.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView word;
        final TextView definition;

        Holder(View itemView) {
            super(itemView);
            word = itemView.findViewById(ViewIds.entryWord);
            definition = itemView.findViewById(ViewIds.entryDefinition);
        }
    }
}
