/*
 * Sits in front of a RecyclerView's touch handling and feeds events that land on a row to a
 * GestureDetector. A tap is recognised when the detector reports a single tap-up;
 * onInterceptTouchEvent then calls onItemClick with the row's adapter position and claims the
 * event. A long press is reported from the detector's own callback.
 */
package util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into item callbacks with the row's adapter position.
 */
public class ItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector detector;

    public ItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes detector.onTouchEvent return true for the tap's up event,
                // which is the signal onInterceptTouchEvent waits for.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && ItemClickListener.this.listener != null) {
                    ItemClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The && short-circuits, so the detector only sees events that land on a row while a
        // listener is set.
        if (child != null && listener != null && detector.onTouchEvent(e)) {
            int position = view.getChildAdapterPosition(child);
            // NO_POSITION covers a row whose adapter position is still pending; the tap is then
            // consumed without a callback.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(child, position);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
