package app.theme;

import androidx.fragment.app.Fragment;

/**
 * The settings list that MoreActivity hosts. Its rows are not in the build yet: they come with the settings issue.
 */
public class SettingsController extends Fragment {

    public static SettingsController newInstance() {
        return new SettingsController();
    }
}
