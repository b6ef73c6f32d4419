/*
 * Gets a VersionDao from the VersionDatabase singleton and passes each call to it unchanged. The
 * load and observe methods also keep the last list or LiveData they returned in a field, which
 * each new call replaces.
 */
package app.data.versions;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.dalmefen.versionesapp.garretor.VerKeyDb.VersionDatabase;

public class VersionRepository {

    protected VersionDao dao;
    private LiveData<List<VersionEntity>> activeLiveData;
    private List<VersionEntity> copyrightedVersions;
    private List<VersionEntity> otherVersions;

    public VersionRepository(Context context) {
        VersionDatabase db = VersionDatabase.getInstance(context);
        dao = db.versionDao();
    }

    public int countActive() {
        return dao.countActive();
    }

    public String getVerAbbr(int ver) {
        return dao.getVerAbbr(ver);
    }

    /**
     * Each call gets a new LiveData from the DAO for the given number. Observers of an earlier one
     * keep whatever they already hold.
     */
    public LiveData<List<VersionEntity>> observeActiveExcept(int ver) {
        activeLiveData = dao.observeActiveExcept(ver);
        return activeLiveData;
    }

    public List<VersionEntity> loadCopyrightedVersions() {
        copyrightedVersions = dao.getCopyrightedVersions();
        return copyrightedVersions;
    }

    public List<VersionEntity> loadOtherVersions(int ver) {
        otherVersions = dao.getOtherVersions(ver);
        return otherVersions;
    }

    public String getTransLang(int ver) {
        return dao.getTransLang(ver);
    }

    public void updateActive(int activ, int verNum) {
        dao.updateActive(activ, verNum);
    }

    public void setAllCopyright() {
        dao.setAllCopyright();
    }
}
