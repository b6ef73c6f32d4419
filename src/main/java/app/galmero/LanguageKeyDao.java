/*
 * Declares one blocking name lookup and two observable list queries over language keys.
 */
package app.galmero;

import androidx.lifecycle.LiveData;

public interface LanguageKeyDao {
    String findName(int number, String code);

    LiveData observeByCode(String code);

    LiveData observeByNameAndCode(String name, String code);
}
