/*
 * Binds a list of Category objects to rows that show a name and an image loaded with Glide. Before
 * loading, each image path is resolved against the gallery address from AppSettings, so a relative
 * path becomes a full address. Each item is cast to Category as its row is bound, so the list must
 * hold only Category items.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.net.URI;
import java.util.List;

import app.resources2.AppSettings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import models.Category;

/** The gallery's category rows: the category's image (from the gallery server) and its name. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    private final Context context;
    private final List categories;

    public CategoryAdapter(Context context, List categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(LayoutIds.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Category category = (Category) categories.get(position);
        holder.name.setText(category.getCategoryName());
        // Image paths are relative to the gallery server's address.
        String url = URI.create(AppSettings.getGalleryUrl(context)).resolve(category.getImage()).toString();
        Glide.with(context).load(url).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = view.findViewById(ViewIds.category_image);
            name = view.findViewById(ViewIds.category_name);
        }
    }
}
