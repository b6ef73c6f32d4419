/*
 * Gets the language-key DAO from the shared database instance for the given context and forwards
 * each query to it. Each method stores its latest result in a field and returns it; a new LiveData
 * is created on every load call.
 */
package app.galmero;

import android.content.Context;

import androidx.lifecycle.LiveData;

import org.dalmefen.versionesapp.garretor.LangKeyDb.LangDatabase;

public class LanguageKeyRepository {

    protected LanguageKeyDao dao;
    private String foundName;
    private LiveData byCode;
    private LiveData byNameAndCode;

    public LanguageKeyRepository(Context context){
        dao = LangDatabase.getInstance(context).languageKeyDao();
    }

    /**
     * Blocks the calling thread until the DAO query finishes; null means that no row matched both
     * the number and the code.
     */
    public String findName(int number, String code){
        foundName = dao.findName(number, code);
        return foundName;
    }

    public LiveData loadByCode(String code){
        byCode = dao.observeByCode(code);
        return byCode;
    }

    public LiveData loadByNameAndCode(String name, String code){
        byNameAndCode = dao.observeByNameAndCode(name, code);
        return byNameAndCode;
    }
}
