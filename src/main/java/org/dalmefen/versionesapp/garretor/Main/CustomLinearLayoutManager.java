/*
 * Vertical list layout manager whose smooth scrolls move slowly and stop with the target item
 * aligned to the top edge of the list.
 */
package org.dalmefen.versionesapp.garretor.Main;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    private Context context;

    public CustomLinearLayoutManager(Context context)
    {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Scrolls slowly and snaps the target item to the start
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {

            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel, so a larger number scrolls more slowly; at 400
                // dpi each pixel takes 50/400 = 0.125 ms, so a 1000-pixel scroll runs about 125
                // ms.
                return 50f/displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Uses the layout manager's own direction calculation, so the scroller knows which
                // way the target lies.
                return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);

    }
}
