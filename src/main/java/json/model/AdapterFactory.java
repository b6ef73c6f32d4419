package json.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Creates type adapters for a set of related types.
 */
public interface AdapterFactory {

    /**
     * Called with the Gson instance and the requested type. Returns the adapter this factory builds for
     * that type.
     */
    ValueAdapter create(Gson gson, TypeToken type);
}
