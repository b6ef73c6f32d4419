/*
 * Shows one row per QuestionResult: the question rendered from HTML, then the chosen answer and
 * the correct answer filled into format strings. Only the chosen answer is colored, and its color
 * shows the outcome. A null item list shows as an empty list; otherwise every item must be a
 * QuestionResult.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resources2.ColorRes;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import model.QuestionResult;

/** The answers of a finished round: each question, the answer given and the right one, marked by outcome. */
public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.Holder> {
    private final Context context;
    private final ArrayList items;

    public ResultsAdapter(Context context, Activity activity, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QuestionResult item = (QuestionResult) items.get(position);
        // Html.fromHtml turns markup and entities in the question, such as &quot;, into styled
        // text.
        holder.question.setText(Html.fromHtml(item.getQuestion()));
        // The answer is passed as the format argument of the string resource.
        holder.chosen.setText(context.getString(StringIds.result_chosen, item.getChosen()));
        holder.correct.setText(context.getString(StringIds.result_correct, item.getCorrect()));
        // Skipped is tested first, so a skipped item gets the skipped color whatever
        // isAnsweredCorrectly returns. Only answered items choose between the correct and wrong
        // colors.
        int color = item.isSkipped() ? ColorRes.trivia_skipped
                : item.isAnsweredCorrectly() ? ColorRes.trivia_correct : ColorRes.trivia_wrong;
        holder.chosen.setTextColor(context.getResources().getColor(color));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView question, chosen, correct;

        Holder(View itemView) {
            super(itemView);
            question = itemView.findViewById(ViewIds.result_question);
            chosen = itemView.findViewById(ViewIds.result_chosen);
            correct = itemView.findViewById(ViewIds.result_correct);
        }
    }
}
