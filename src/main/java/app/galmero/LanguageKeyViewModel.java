/*
 * Hands UI code LiveData lists of language keys by building its own repository from the
 * application context and passing each load call through. Each call replaces the stored field with
 * a new LiveData, so observers of an earlier one stay on the old query.
 */
package app.galmero;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

public class LanguageKeyViewModel extends AndroidViewModel {

    private LanguageKeyRepository repository;
    private LiveData byCode;
    private LiveData byNameAndCode;

    public LanguageKeyViewModel(Application application) {
        super(application);

        repository = new LanguageKeyRepository(application);
    }

    public LiveData loadByCode(String code){
        byCode = repository.loadByCode(code);
        return byCode;
    }

    public LiveData loadByNameAndCode(String name, String code){
        byNameAndCode = repository.loadByNameAndCode(name, code);
        return byNameAndCode;
    }
}
