/*
 * Shows ImageItem icons in a RecyclerView list and lets DiffUtil work out what changed between
 * submitted lists. A click on an icon reaches a single listener as its ImageItem.
 */
package app.verses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import resources.LayoutIds;

public class ImageListAdapter extends ListAdapter {

    private Context context;

    public ImageListAdapter(Context context){
        super(diffCallback);
        this.context = context;

    }

    /**
     * Two items count as the same when they hold the very same Drawable object. Their contents
     * count as unchanged when their titles are equal, so titles must be non-null.
     */
    public static DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object o, Object t1) {
            return isSameItem((ImageItem) o, (ImageItem) t1);
        }

        @Override
        public boolean areContentsTheSame(Object o, Object t1) {
            return isSameContent((ImageItem) o, (ImageItem) t1);
        }

        public boolean isSameItem(ImageItem oldItem, ImageItem newItem){
            return oldItem.getIcon() == newItem.getIcon();
        }

        public boolean isSameContent(ImageItem oldItem, ImageItem newItem){
            return oldItem.getTitle().contentEquals(newItem.getTitle()) ;

        }
    };

    /**
     * Only the icon is shown; the title is used only for diffing.
     */
    public void bindImage(ImageViewHolder viewHolder, int position) {
        ImageItem current = (ImageItem) getItem(position);
        viewHolder.icon.setImageDrawable(current.getIcon());
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.image_item, parent, false);
        return new ImageViewHolder(itemView);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView icon;

        public ImageViewHolder(View view){
            super(view);

            icon = view.findViewById(ViewIds.image_icon);

            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time because rows move as lists change.
                    // NO_POSITION means the row is not currently bound to an adapter position, and
                    // such a click is dropped.
                    int position = getAdapterPosition();
                    if(listener != null && position != RecyclerView.NO_POSITION){
                        listener.onItemClick((ImageItem) getItem(position));
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageViewHolder) holder, position);

    }

    /**
     * The single click receiver. It stays null until setOnItemClickListener is called, and clicks
     * before then are ignored.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(ImageItem imageItem);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }


}
