/*
 * Shows an int array as text items, one per entry, all in one shared text size. onCreateViewHolder
 * inflates the item layout, and NumberHolder looks up its text view once. onBindViewHolder hands
 * off to bindNumber, which writes the number at that position. getItemCount is the array length,
 * so an empty array shows no items.
 */
package app.chapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources2.ViewIds;

public class ChapterAdapter extends RecyclerView.Adapter {

    private int[] numbers;
    private int textSize;

    public ChapterAdapter(int[] numbers, int textSize) {
        this.numbers = numbers;
        this.textSize = textSize;
    }

    @NonNull
    @Override
    public ChapterAdapter.NumberHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(LayoutIds.item_number, viewGroup, false);

        return new NumberHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared with the raw RecyclerView type, so the holder arrives as a plain
        // ViewHolder. It is cast back to the NumberHolder that onCreateViewHolder made.
        bindNumber((NumberHolder)holder, position);
    }

    public void bindNumber(NumberHolder holder, int position) {

        holder.numberView.setText(Integer.toString(numbers[position]));
        // The one-argument setTextSize reads the value in scaled pixels (sp).
        holder.numberView.setTextSize(textSize);


    }


    @Override
    public int getItemCount() {
        return numbers.length;
    }

    public class NumberHolder extends RecyclerView.ViewHolder {

        protected TextView numberView;

        public NumberHolder(View itemView) {
            super(itemView);

            // The view is found once per holder, so each later bind reuses it without searching
            // the view tree.
            numberView = itemView.findViewById(ViewIds.number_text);

        }


    }

}
