/*
 * Adapts an int array to a RecyclerView of number cells. Each cell inflates the item layout and
 * looks up its label once in the holder. On binding, the label shows the number at that position
 * in the given text size.
 */
package app.chapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;
import app.resources2.ViewIds;

public class NumberListAdapter extends RecyclerView.Adapter {

    private int textSize;

    private int[] numbers;

    public NumberListAdapter(int[] numbers, int textSize) {
        this.numbers = numbers;
        this.textSize = textSize;
    }

    @Override
    public int getItemCount() {
        return this.numbers.length;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only NumberHolder instances.
        bindItem((NumberHolder) holder, position);
    }

    public void bindItem(NumberHolder holder, int position) {
        holder.label.setText(Integer.toString(this.numbers[position]));
        // TextView.setTextSize(float) reads the value in scaled pixels, so 18 means 18sp.
        holder.label.setTextSize(this.textSize);
    }

    @Override
    public NumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemNumber, parent, false);
        return new NumberHolder(view);
    }

    public class NumberHolder extends RecyclerView.ViewHolder {

        protected TextView label;

        public NumberHolder(View view) {
            super(view);
            label = view.findViewById(ViewIds.numberText);

        }

    }

}
