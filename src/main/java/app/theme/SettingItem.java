/*
 * Holds one settings row's icon resource id and title text, which SettingsAdapter reads when it
 * binds each row.
 */
package app.theme;

public class SettingItem {

    private int iconRes;
    private String title;

    public SettingItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
