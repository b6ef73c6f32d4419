/*
 * Stand-in for the AHBottomNavigation library's bottom bar (com.aurelhubert:ahbottomnavigation), which no Maven
 * repository here serves: a plain row of tabs (icon, title, badge), one current tab drawn in the accent colour, and a
 * listener told of each tap. Only the members the app calls.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {

    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final LinearLayout row;
    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<AHNotification> notifications = new ArrayList<>();
    private int currentItem = -1;
    private int accentColor = Color.BLUE;
    private int inactiveColor = Color.GRAY;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private OnTabSelectedListener listener;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add(null);
        build();
    }

    public int getItemsCount() {
        return items.size();
    }

    /** Selects the tab and tells the listener, as a tap does. */
    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) return;
        boolean wasSelected = position == currentItem;
        if (useCallback && listener != null && !listener.onTabSelected(position, wasSelected)) return;
        currentItem = position;
        build();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setNotification(AHNotification notification, int position) {
        // A position outside the tabs is silently ignored in this stub, whereas the library throws
        // IndexOutOfBoundsException.
        if (position < 0 || position >= items.size()) return;
        notifications.set(position, notification);
        build();
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setAccentColor(int color) {
        accentColor = color;
        build();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        build();
    }

    public void setTitleState(TitleState state) {
        titleState = state;
        build();
    }

    /** The bar does not hide on scroll here. */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    private void build() {
        Context context = getContext();
        row.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            AHBottomNavigationItem item = items.get(i);
            int color = i == currentItem ? accentColor : inactiveColor;

            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(6), 0, dp(6));
            tab.setOnClickListener(v -> setCurrentItem(position));

            FrameLayout iconBox = new FrameLayout(context);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getDrawable(context));
            icon.setColorFilter(color);
            iconBox.addView(icon, new LayoutParams(dp(24), dp(24), Gravity.CENTER));
            AHNotification badge = notifications.get(i);
            if (badge != null && !badge.isEmpty()) {
                TextView badgeView = new TextView(context);
                badgeView.setText(badge.getText());
                badgeView.setTextColor(badge.getTextColor());
                badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                badgeView.setGravity(Gravity.CENTER);
                badgeView.setMinWidth(dp(16));
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(badge.getBackgroundColor());
                badgeView.setBackground(circle);
                iconBox.addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
            }
            tab.addView(iconBox, new LinearLayout.LayoutParams(dp(40), dp(28)));

            if (titleState == TitleState.ALWAYS_SHOW || (titleState == TitleState.SHOW_WHEN_ACTIVE && i == currentItem)) {
                TextView title = new TextView(context);
                title.setText(item.getTitle(context));
                title.setTextColor(color);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tab.addView(title);
            }
            row.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
