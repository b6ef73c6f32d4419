/*
 * ViewModel that builds the highlights LiveData once in its constructor, so configuration changes
 * reuse the same observed query instead of starting a new one.
 */
package highlights;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Holds one LiveData of every highlight, newest first, shared by the observers of the activity.
 */
public class HighlightViewModel extends AndroidViewModel {
    private final LiveData<List<Highlight>> highlights;

    public HighlightViewModel(Application application) {
        super(application);
        highlights = new HighlightRepository(application).getAllHighlights();
    }

    public LiveData<List<Highlight>> getHighlights() {
        return highlights;
    }
}
