/*
 * Callback contract that passes the tapped option's index and its view.
 */
package listener;

import android.view.View;

/** Told which option of the current question was tapped. */
public interface OnAnswerClickListener {
    void onAnswerClick(int position, View v);
}
