package json.model;

import jsonreflect.TypeToken;

/**
 * Creates type adapters for a set of related types.
 */
public interface AdapterFactory {

    /**
     * Called with the mapper and the requested type. Returns the adapter this factory builds for
     * that type.
     */
    ValueAdapter create(JsonMapper gson, TypeToken type);
}
