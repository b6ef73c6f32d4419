/*
 * Binds a list of SettingItem rows into a RecyclerView, each showing an icon and a title at one
 * shared text size. onCreateViewHolder inflates the row layout, SettingViewHolder looks up its
 * icon, switch and title views, and onBindViewHolder passes each holder on to bindItem. bindItem
 * reads the night-mode flag from AppSettings on every bind and tints the title and icon only when
 * it is on. The row titled "Modo Noche" shows a switch instead of its title, and flipping that
 * switch stores the new mode and then calls App.applyTheme.
 */
package app.theme;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

import app.resources2.AppSettings;
import app.resources2.ColorRes;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import org.dalmefen.versionesapp.garretor.App;

public class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Expected to hold SettingItem objects, because bindItem casts each element it reads.
     */
    private List items;
    private AppSettings prefs;
    /**
     * Applied to every row title and switch through setTextSize(int), which TextView treats as a
     * size in sp.
     */
    private int textSize;
    private Context context;

    public SettingsAdapter(List items, int textSize, Context context) {
        this.items = items;
        this.textSize = textSize;
        this.context = context;
        // Created once here, so every bind reads the night-mode flag through this same AppSettings
        // instance.
        prefs = new AppSettings(context);
    }

    /**
     * Both branches set the title, text size and icon and then choose between the switch and the
     * title; only the night branch also tints text and icon with ColorRes.night_text.
     */
    public void bindItem(SettingViewHolder holder, int position){
        SettingItem item = (SettingItem) items.get(position);
            if (prefs != null && prefs.isNightMode()){
                holder.title.setTextColor(context.getResources().getColor(ColorRes.night_text, null));
                holder.title.setText(item.getTitle());
                holder.title.setTextSize(textSize);
                holder.icon.setImageResource(item.getIconRes());
                // SRC_IN keeps the icon's shape but paints all of its visible pixels in the night
                // text colour.
                holder.icon.setColorFilter(ContextCompat.getColor(context, ColorRes.night_text),
                PorterDuff.Mode.SRC_IN);


                // A case-insensitive match on the displayed title decides which row carries the
                // switch; every other title keeps the plain title and hides the switch.
                if (item.getTitle().equalsIgnoreCase("Modo Noche")) {
                    holder.toggle.setVisibility(View.VISIBLE);
                    holder.title.setVisibility(View.GONE);
                    // In this branch the stored flag is true, so the switch always starts checked
                    // here.
                    holder.toggle.setChecked(prefs.isNightMode());
                    holder.toggle.setTextSize(textSize);
                    holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            // The preference is written before App.applyTheme runs, so the stored
                            // mode already matches the switch when the theme is applied.
                            prefs.setNightMode(isChecked);
                            App.applyTheme(context);
                        }
                    });
                } else {
                    // Both visibilities are set again because a recycled holder may still carry
                    // the settings of a switch row.
                    holder.title.setVisibility(View.VISIBLE);
                    holder.toggle.setVisibility(View.GONE);
                }
            }
        
            else {
                // No text colour or icon tint is set in this branch.
                holder.icon.setImageResource(item.getIconRes());
                holder.title.setText(item.getTitle());
                holder.title.setTextSize(textSize);
                if (item.getTitle().equalsIgnoreCase("Modo Noche")){
                    holder.toggle.setVisibility(View.VISIBLE);
                    holder.title.setVisibility(View.GONE);
                    holder.toggle.setChecked(prefs.isNightMode());
                    holder.toggle.setTextSize(textSize);
                    holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            prefs.setNightMode(isChecked);
                            App.applyTheme(context);
                        }
                    });
                }
                else {
                    holder.title.setVisibility(View.VISIBLE);
                    holder.toggle.setVisibility(View.GONE);
                }
            }
    }


    @Override
    public SettingViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.settings_item, parent ,
                        false);
        return new SettingViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds SettingViewHolder.
        bindItem((SettingViewHolder) holder, position);

    }

    /**
     * Caches the row's three child views so bindItem doesn't look them up on every bind.
     */
    public class SettingViewHolder extends RecyclerView.ViewHolder{
        private AppCompatImageView icon;
        protected TextView title;
        protected SwitchMaterial toggle;
        public SettingViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.item_icon);
            toggle = itemView.findViewById(ViewIds.item_switch);
            title = itemView.findViewById(ViewIds.item_title);

        }
    }

}
