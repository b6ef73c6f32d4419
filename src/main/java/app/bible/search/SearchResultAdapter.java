/*
 * A RecyclerView adapter for verses matching a search, showing each as a localized "Book
 * chapter:verse" reference over the verse text. When a verse matches an entry in the highlights
 * list, its whole text gets that highlight's background color; otherwise highlightMatches colors
 * each occurrence of the query red, comparing with accents removed and letters lowercased.
 * setMatches swaps in a new list and refreshes every row.
 */
package app.bible.search;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.galmero.LanguageKeyRepository;

import resources.Layouts;
import app.resources2.ViewIds;

import app.bible.Verse;

import highlights.Highlight;

public class SearchResultAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Raw list whose items are cast to Verse in bindItem.
     */
    private List matches = new ArrayList<Verse>();
    private int textSize;
    /**
     * Lowercased once here with the default locale; highlightMatches lowercases only the text.
     */
    private String queryLower;
    private String languageCode;
    protected LanguageKeyRepository bookNames;

    /**
     * Must be non-null because bindItem calls size() on it; items are cast to Highlight.
     */
    private List highlights;

   public SearchResultAdapter(List highlights, int textSize, String query, Context context, String languageCode) {
        this.textSize = textSize;
        this.queryLower = query.toLowerCase(Locale.getDefault());
        this.languageCode = languageCode;
        this.context = context;
        this.highlights = highlights;
        this.bookNames = new LanguageKeyRepository(context);
    }

    // Colors every occurrence of the query in the text, ignoring accents
    public static CharSequence highlightMatches(String query, String text) {
        // A null or empty query returns the text untouched, with no spans.
        if (query == null || query.equalsIgnoreCase("")) {
            return text;
        }
        // NFD splits accented letters into base letter plus combining mark, and the marks are
        // removed, so "jesús" becomes "jesus" and matches either spelling.
        query = Normalizer.normalize(query, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

        String normalizedText = Normalizer.normalize(text, Normalizer.Form.NFD);
        normalizedText = normalizedText.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

        String lowerCaseText = normalizedText.toLowerCase();
        int index = lowerCaseText.indexOf(query);
        if (index < 0) {
            return text;
        } else {
            Spannable spannable = new SpannableString(text);
            while (index >= 0) {
                final int queryLength = query.length();
                // Offsets come from the stripped text but are applied to the original text;
                // clamping to text.length() keeps setSpan within the original string's bounds.
                final int start = Math.min(index, text.length());
                final int end = Math.min(index + queryLength, text.length());
                spannable.setSpan(
                        new ForegroundColorSpan(Color.RED),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching resumes at the end of the previous match, so matches never overlap:
                // "aa" in "aaaa" gives spans 0–2 and 2–4.
                index = lowerCaseText.indexOf(query, end);
            }
            return spannable;
        }
    }

    @Override
    public SearchResultAdapter.MatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.search_result_item, viewGroup, false);
        return new SearchResultAdapter.MatchViewHolder(view);
    }

    public void setMatches(List matches) {
        this.matches = matches;
        this.notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return this.matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((MatchViewHolder) holder, position);
    }

    public void bindItem(MatchViewHolder holder, int position) {
        Verse match = (Verse)this.matches.get(position);
        // Book names are looked up per row by book number and the fragment's language code.
        String reference = bookNames.findName(match.getBook(), languageCode) + " " + match.getChapter() + ":" + match.getVerse();
        holder.referenceView.setText(reference);
        holder.referenceView.setTextSize(this.textSize);


       // The loop stops at the first matching highlight, which then shows only its background
       // color and no red query spans; until then each non-matching highlight sets the
       // query-colored text, which a later match overwrites.
       if(highlights.size() >0){
               for(int i=0; i<highlights.size(); i++){

                   Highlight highlight = (Highlight)highlights.get(i);
                   if (match.getBook()==highlight.getBook() &&
                           match.getChapter()==highlight.getChapter() &&
                           match.getVerse()==highlight.getVerse()){

                           Spannable spannable = new SpannableString( match.getText() );
                           // The span covers the full verse, from 0 to its length.
                           spannable.setSpan(new BackgroundColorSpan( highlight.getColor() ), 0,  match.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                           holder.contentView.setText(spannable);
                           break;

                   }else{
                       holder.contentView.setText(highlightMatches(this.queryLower, match.getText()));
                   }
                   holder.contentView.setTextSize(this.textSize);
           }
       }else{
           holder.contentView.setText(highlightMatches(this.queryLower, match.getText()));

       }
       // Applied on every path, including an empty highlight list.
       holder.contentView.setTextSize(this.textSize);
    }



    public class MatchViewHolder extends RecyclerView.ViewHolder {
        protected TextView referenceView;
        protected TextView contentView;

        public MatchViewHolder(View view) {
            super(view);
            this.referenceView = view.findViewById(ViewIds.reference_text);
            this.contentView = view.findViewById(ViewIds.content_text);
        }
    }



}
