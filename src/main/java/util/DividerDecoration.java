/*
 * Draws the theme's list divider after every row of a RecyclerView and reserves room for it.
 * getItemOffsets adds the divider's intrinsic height below each row, or its width to the right,
 * and onDraw paints the drawable into that gap, trimmed by the inset at both ends. Both overrides
 * return at once when the theme defines no divider.
 */
package util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin divider between a list's rows (the theme's list divider), inset by the given number of dp at both ends.
 * orientation: LinearLayoutManager.VERTICAL (1) draws lines under rows, HORIZONTAL (0) lines beside them.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final int inset;

    public DividerDecoration(Context context, int orientation, int inset) {
        // obtainStyledAttributes reads the attribute from the context's theme; the TypedArray is
        // recycled as soon as the drawable is taken from it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
        // Converts dp to pixels at the screen density and rounds, so 16 dp gives 32 px at density
        // 2.0 and 24 px at density 1.5.
        this.inset = Math.round(inset * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        // Only attached children are visited, so dividers are drawn for the rows currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Any orientation value other than VERTICAL takes the horizontal branch.
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts at the row's bottom plus its bottom margin, which is where the space from
                // getItemOffsets begins, so the line fills that gap.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight() - inset, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + inset,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - inset);
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
