package app.data.versions;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class VersionViewModel extends AndroidViewModel {

    private LiveData<List<VersionEntity>> activeVersions;
    private VersionRepository repository;

    public VersionViewModel(Application application) {
        super(application);
        this.repository = new VersionRepository(application);
    }

    public LiveData<List<VersionEntity>> observeActiveExcept(int ver) {
        // Every call replaces the stored LiveData with a new one.
        activeVersions = repository.observeActiveExcept(ver);
        return activeVersions;
    }
}
