/*
 * Holds a title and a drawable icon for one entry shown by ImageListAdapter.
 */
package app.verses;

import android.graphics.drawable.Drawable;

public class ImageItem {

    private String title;
    public Drawable icon;

    public ImageItem(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public Drawable getIcon() { return icon; }

    public String getTitle(){
        return this.title;
    }

}
