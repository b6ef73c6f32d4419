package json.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.bind.JsonTreeWriter;

import java.io.IOException;

/**
 * Converts Java objects to and from JSON.
 */
public abstract class ValueAdapter {

    /**
     * Writes one JSON value (an array, object, string, number, boolean or null)
     * for {@code value}.
     * 
     * @param out the stream to write JSON to
     * @param value the Java object to convert. May be null.
     */
    public abstract void write(JsonWriter out, Object value) throws IOException;

    /**
     * Reads one JSON value (an array, object, string, number, boolean or null)
     * and converts it to a Java object. Returns the converted object.
     * 
     * @param in the stream to read JSON from.
     * @return the converted Java object. May be null.
     */
    public abstract Object read(JsonReader in) throws IOException;

    /**
     * Wraps this adapter so that a JSON null is read as {@code null} and a
     * {@code null} value is written as a JSON null.
     *
     * @return null-safe version of this type adapter
     */
    public final ValueAdapter nullSafe() {
        // The wrapper deals with nulls in both directions, so the wrapped adapter never sees a
        // null value or a JSON null token.
        return new ValueAdapter() {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    ValueAdapter.this.write(out, value);
                }
            }

            @Override
            public Object read(JsonReader reader) throws IOException {
                // peek does not consume the token. nextNull must consume it so the reader moves
                // past the null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                return ValueAdapter.this.read(reader);
            }
        };
    }

    /**
     * Converts {@code value} to a JSON tree.
     *
     * @return the converted tree
     */
    public final JsonElement toJsonTree(Object value) {
        // The value is written into an in-memory tree writer. The checked IOException is rethrown
        // as the unchecked JsonIOException, so callers need not declare it.
        try {
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            write(jsonWriter, value);
            return jsonWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
