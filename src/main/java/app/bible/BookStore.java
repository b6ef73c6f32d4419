/*
 * Chooses one Bible version's DAO and forwards chapter counts, verse lookups, searches and chapter
 * observation to it. setVersion swaps the dao field and records the version's language in the
 * static nameKey. Every other method reads through whichever dao was set last. The constructor
 * calls setVersion(RVR) first, so dao is set before any read.
 */
package app.bible;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.dalmefen.versionesapp.garretor.BiblesDb.BdBR;
import org.dalmefen.versionesapp.garretor.BiblesDb.BdDHH;
import org.dalmefen.versionesapp.garretor.BiblesDb.BdFR;
import org.dalmefen.versionesapp.garretor.BiblesDb.BdKJV;
import org.dalmefen.versionesapp.garretor.BiblesDb.BdMKT;
import org.dalmefen.versionesapp.garretor.BiblesDb.BdNTV;
import org.dalmefen.versionesapp.garretor.BiblesDb.BdNVI;
import org.dalmefen.versionesapp.garretor.BiblesDb.BdRVR;
import org.dalmefen.versionesapp.garretor.BiblesDb.BdWEBBE;
import org.dalmefen.versionesapp.garretor.VerKeyDb.VersionDatabase;

/**
 * The text of one Bible version: setVersion picks the BiblesDb database of a version number
 * (version_key.number) and the other calls read it. Version numbers: 1 RVR, 2 KJV, 3 NVI,
 * 4 NTV, 5 DHH, 6 BR, 7 FR, 8 MKT, 9 WEBBE; any other number reads RVR.
 */
public class BookStore {
    public static final int RVR = 1, KJV = 2, NVI = 3, NTV = 4, DHH = 5, BR = 6, FR = 7, MKT = 8, WEBBE = 9;

    /** The language code (version_key.transLang = language_key.code) of the version set last. */
    public static String nameKey;

    private final Context context;
    /**
     * Replaced on each setVersion and never null after the constructor, since the switch's default
     * branch also assigns it.
     */
    private BibleDao dao;

    public BookStore(Context context) {
        this.context = context;
        setVersion(RVR);
    }

    /** Opens the version's database; later calls read that version. */
    public void setVersion(int version) {
        // Example: setVersion(10) or setVersion(0) falls to default and opens RVR's database, but
        // the language lookup below still uses the number passed in.
        switch (version) {
            case KJV: dao = BdKJV.getInstance(context).bibleDao(); break;
            case NVI: dao = BdNVI.getInstance(context).getBibleDao(); break;
            case NTV: dao = BdNTV.getInstance(context).getBibleDao(); break;
            case DHH: dao = BdDHH.getInstance(context).bibleDao(); break;
            case BR: dao = BdBR.getInstance(context).bibleDao(); break;
            case FR: dao = BdFR.getInstance(context).bibleDao(); break;
            case MKT: dao = BdMKT.getInstance(context).bibleDao(); break;
            case WEBBE: dao = BdWEBBE.getInstance(context).getBibleDao(); break;
            default: dao = BdRVR.getInstance(context).getBibleDao(); break;
        }
        String lang = VersionDatabase.getInstance(context).versionDao().getTransLang(version);
        // A null language leaves nameKey as it was: if the lookup for 8 gives null, nameKey keeps
        // the code set by the previous call. The field is static, so every BookStore shares it.
        if (lang != null) {
            nameKey = lang;
        }
    }

    public int getChapterCount(int book) {
        return dao.getMaxChapter(book);
    }

    public int getVerseCount(int book, int chapter) {
        return dao.getMaxVerse(book, chapter);
    }

    /** The chapter's verses in order, updated while observed. */
    public LiveData<List<Verse>> getChapterVerses(int book, int chapter) {
        // The LiveData stays bound to the dao current at this call, so a later setVersion does not
        // redirect it.
        return dao.observeVerses(book, chapter);
    }

    /** The verse (book, chapter, verse); empty when it does not exist. */
    public List<Verse> getVerses(int book, int chapter, int verse) {
        return dao.getVerses(book, chapter, verse);
    }

    /** Verses whose text contains keyword, in books beginBook..endBook (both included). */
    public List<Verse> search(String keyword, int beginBook, int endBook) {
        return dao.searchVerses(keyword, beginBook, endBook);
    }
}
