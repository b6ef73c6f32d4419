/*
 * Builds VerseViewModel instances for ViewModelProvider from the stored Application and version
 * id; create ignores the requested class and always returns a VerseViewModel.
 */
package app.bible;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class VerseViewModelFactory implements ViewModelProvider.Factory {

    protected Application application;
    private int versionId;

    public VerseViewModelFactory (Application application, int v) {
        this.application = application;
		this.versionId=v;
    }

    @Override
    public ViewModel create(Class cls) {
        return new VerseViewModel (application,versionId);
    }
}
