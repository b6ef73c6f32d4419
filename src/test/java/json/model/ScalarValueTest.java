/*
 * Tests ScalarValue equality across number types and strings, its reads as boolean, number and
 * string, and ValueAdapter's nullSafe wrapper and toJsonTree using Gson's reader and writer.
 */
package json.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScalarValueTest {

    @Test
    public void integralNumbersCompareAsLongsOthersAsDoubles() {
        // An int and a long with the same integral value are equal.
        assertEquals(new ScalarValue(1), new ScalarValue(1L));
        // A double that is integral, 1.0, equals the int 1.
        assertEquals(new ScalarValue(1), new ScalarValue(1.0));
        // NaN equals NaN across double and float, unlike the == operator.
        assertEquals(new ScalarValue(Double.NaN), new ScalarValue(Float.NaN));
        assertNotEquals(new ScalarValue(1), new ScalarValue(1.5));
        // A string is never equal to a number, even with the same text.
        assertNotEquals(new ScalarValue("1"), new ScalarValue(1));
    }

    @Test
    public void valuesReadAsBooleanNumberAndString() {
        // The uppercase spelling still reads as true.
        assertTrue(new ScalarValue("TRUE").asBoolean());
        // The number 1 does not read as true.
        assertFalse(new ScalarValue(1).asBoolean());
        // A numeric string is parsed when read as a number.
        assertEquals(42, new ScalarValue("42").asNumber().intValue());
        assertEquals("2.5", new ScalarValue(2.5).asString());
    }

    @Test
    public void nullSafeAdapterWritesAndReadsNullsAndTreesAreBuilt() throws IOException {
        // A bare adapter with no null handling of its own, so any null support below comes from
        // nullSafe.
        ValueAdapter numbers = new ValueAdapter() {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                out.value((Number) value);
            }

            @Override
            public Object read(JsonReader in) throws IOException {
                return in.nextInt();
            }
        };
        ValueAdapter safe = numbers.nullSafe();
        // The JSON literal null gives null instead of reaching nextInt.
        assertEquals(null, safe.read(new JsonReader(new StringReader("null"))));
        assertEquals(5, safe.read(new JsonReader(new StringReader("5"))));
        // A null value becomes JsonNull, not a Java null.
        assertEquals(JsonNull.INSTANCE, safe.toJsonTree(null));
        // The unwrapped adapter writes 3 as a number primitive.
        assertEquals(new JsonPrimitive(3), numbers.toJsonTree(3));
    }
}
