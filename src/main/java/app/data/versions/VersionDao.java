/*
 * Contract for reading and updating version rows: counts, plain and live lists of versions,
 * lookups of abbreviation and language by number, and two updates.
 */
package app.data.versions;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface VersionDao {

    int countActive();

    LiveData<List<VersionEntity>> observeActiveExcept(int ver);

    List<VersionEntity> getCopyrightedVersions();

    public List<VersionEntity> getOtherVersions(int ver);

    public String getTransLang(int ver);

    public String getVerAbbr(int ver);

    void updateActive(int activ, int verNum);

    void setAllCopyright();
}
