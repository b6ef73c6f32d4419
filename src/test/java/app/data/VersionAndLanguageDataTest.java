/*
 * Checks the bundled version and book-name tables through their repositories and view models. It
 * covers version counts, abbreviations and language codes, the language code that links each
 * version to its book names, and name lookups by prefix. setUp and tearDown install SyncTasks so
 * LiveData results can be read in line. One test flips a version's active flag and resets it in a
 * finally block, because the count it checks starts from the bundled state.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.versions.VersionEntity;
import app.data.versions.VersionRepository;
import app.data.versions.VersionViewModel;
import app.galmero.LanguageKey;
import app.galmero.LanguageKeyRepository;
import app.galmero.LanguageKeyViewModel;

@RunWith(RobolectricTestRunner.class)
public class VersionAndLanguageDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() { SyncTasks.install(); }

    @After
    public void tearDown() { SyncTasks.uninstall(); }

    @Test
    public void versionKeyAnswersTheVersionQueries() {
        VersionRepository versions = new VersionRepository(app);
        // Four versions are active in the bundled data. Version 99 has no row, so its language
        // lookup returns null.
        assertEquals(4, versions.countActive());
        assertEquals("KJV", versions.getVerAbbr(2));
        assertEquals("fra", versions.getTransLang(7));
        assertNull(versions.getTransLang(99));
        // Leaving out version 1 leaves the other three active versions, starting with version 2.
        List<VersionEntity> others = versions.loadOtherVersions(1);
        assertEquals(3, others.size());
        assertEquals(2, others.get(0).getNumber());

        // This makes version 3 active, so the active count goes from 4 to 5.
        versions.updateActive(1, 3);
        try {
            assertEquals(5, versions.countActive());
            // Excluding version 2 leaves four of the five active versions, with version 1 first.
            List<VersionEntity> active = SyncTasks.valueOf(new VersionViewModel(app).observeActiveExcept(2));
            assertEquals(4, active.size());
            assertEquals(1, active.get(0).getNumber());
        } finally {
            // Resetting the flag in finally keeps the active count at 4 even when an assertion
            // above fails.
            versions.updateActive(0, 3);
        }
    }

    /** Every version's language has its book names, the link MainActivity follows for a title. */
    @Test
    public void everyVersionLanguageHasBookNames() {
        VersionRepository versions = new VersionRepository(app);
        LanguageKeyRepository names = new LanguageKeyRepository(app);
        // Versions 1 to 9 must each map to a language code that has names for book 1 and book 66.
        // A null code or a missing row fails the lookup.
        for (int number = 1; number <= 9; number++) {
            String code = versions.getTransLang(number);
            assertNotNull(names.findName(1, code));
            assertNotNull(names.findName(66, code));
        }
        assertEquals("John", names.findName(43, "eng"));
        assertEquals("Juan", names.findName(43, "esp"));
        // Book 67 is past the last book, so it has no name.
        assertNull(names.findName(67, "eng"));
    }

    @Test
    public void bookListsByLanguageAndPrefix() {
        LanguageKeyViewModel model = new LanguageKeyViewModel(app);
        // loadByCode gives all 66 books of the language in book order, from Genèse to book 66.
        List<LanguageKey> all = SyncTasks.valueOf(model.loadByCode("fra"));
        assertEquals(66, all.size());
        assertEquals("Genèse", all.get(0).getName());
        assertEquals(66, all.get(65).getNumber());
        // The prefix match returns the three Spanish books beginning with Ju, in book order.
        List<LanguageKey> ju = SyncTasks.valueOf(model.loadByNameAndCode("Ju", "esp"));
        assertEquals(3, ju.size());
        assertEquals("Jueces", ju.get(0).getName());
        assertEquals("Juan", ju.get(1).getName());
        assertEquals("Judas", ju.get(2).getName());
    }
}
