/*
 * Shows each answer option as a tappable text row whose background drawable is looked up by name
 * each time the row is bound. options and backgrounds are read at the same position, so
 * backgrounds must hold at least as many entries as options. A tap reports the row's current
 * position and the tapped view to the listener given through setOnAnswerClickListener.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import listener.OnAnswerClickListener;

/**
 * The options of the current question. Each row's background is the drawable named in the parallel list of
 * background names; a tap goes to the OnAnswerClickListener.
 */
public class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.Holder> {
    private final Context context;
    private final ArrayList options;
    private final ArrayList backgrounds;
    /**
     * Null until setOnAnswerClickListener is called, and taps made before then are ignored.
     */
    private OnAnswerClickListener listener;

    public AnswersAdapter(Context context, Activity activity, ArrayList options, ArrayList backgrounds) {
        this.context = context;
        this.options = options;
        this.backgrounds = backgrounds;
    }

    public void setOnAnswerClickListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.answer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(String.valueOf(options.get(position)));
        // getIdentifier returns 0 when no drawable has that name, and a background resource of 0
        // clears the background.
        holder.text.setBackgroundResource(context.getResources().getIdentifier(
                String.valueOf(backgrounds.get(position)), "drawable", context.getPackageName()));
        holder.text.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, so a moved
            // row reports where it is now. While a layout is pending it is NO_POSITION (-1).
            if (listener != null) listener.onAnswerClick(holder.getAdapterPosition(), v);
        });
    }

    @Override
    public int getItemCount() {
        // Only options sets the row count. backgrounds is never measured.
        return options.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(ViewIds.answer_text);
        }
    }
}
