/*
 * Supplies a grid of letter cells built in code rather than inflated from a layout. getItem
 * derives each letter from its position. getView creates and styles a TextView only when there is
 * no view to reuse, and it sets the letter on every call. Colors are chosen once per new cell from
 * the fixed colorScheme, so reused cells keep the right look.
 */
package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources2.ColorRes;

/** The dictionary's letter grid: cell i shows the letter 'A' + i. colorScheme 0 is light, any other dark. */
public class LetterGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Number of cells shown. Positions 0 to 25 map to A to Z.
     */
    private final int count;
    private final int colorScheme;

    public LetterGridAdapter(Context context, int count, int colorScheme) {
        this.context = context;
        this.count = count;
        this.colorScheme = colorScheme;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Adds the position to the character code of 'A', so position 2 gives "C".
        return String.valueOf((char) ('A' + position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            // Turns 56 dp into pixels and fixes each cell's height to that. At density 2.0 this is
            // 112 px.
            int size = (int) (56 * context.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setGravity(Gravity.CENTER);
            // The one-argument setTextSize takes the size in sp.
            cell.setTextSize(22);
            boolean dark = colorScheme != 0;
            cell.setBackgroundColor(ContextCompat.getColor(context, dark ? ColorRes.letterCellDark : ColorRes.letterCell));
            cell.setTextColor(ContextCompat.getColor(context, dark ? ColorRes.letterCellDarkText : ColorRes.letterCellText));
        }
        cell.setText((String) getItem(position));
        return cell;
    }
}
