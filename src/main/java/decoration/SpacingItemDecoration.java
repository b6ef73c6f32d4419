/*
 * Applies one pixel size, read once from a dimension resource, to all four sides of every item.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps the given dimension of space around each item of a list. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(Context context, int dimenResId) {
        spacing = context.getResources().getDimensionPixelSize(dimenResId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own offset: with 8 px, items end up 16 px apart but
        // only 8 px from the list's edges.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
