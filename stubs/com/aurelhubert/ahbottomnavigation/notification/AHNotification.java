/*
 * Stand-in for the AHBottomNavigation library's notification badge (com.aurelhubert:ahbottomnavigation), which no
 * Maven repository here serves: a short text with its text and background colours, made by a Builder.
 */
package com.aurelhubert.ahbottomnavigation.notification;

import android.graphics.Color;

public class AHNotification {

    private String text;
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.RED;

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isEmpty() {
        return text == null || text.isEmpty();
    }

    public static class Builder {
        private final AHNotification notification = new AHNotification();

        public Builder setText(String text) {
            notification.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            notification.textColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            notification.backgroundColor = color;
            return this;
        }

        public AHNotification build() {
            return notification;
        }
    }
}
