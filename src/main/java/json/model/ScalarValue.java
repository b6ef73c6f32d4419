package json.model;

import java.math.BigInteger;

import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.$Gson$Preconditions;

/**
 * A JSON element holding a single boolean, number or string value.
 */
public final class ScalarValue extends JsonElement {

    /**
     * Both primitive classes and their wrappers are listed. An object's getClass() is never a
     * primitive class, so only the wrapper entries can match in isPrimitiveType.
     */
    private static final Class[] PRIMITIVE_TYPES = new Class[] {
        int.class, long.class, short.class, float.class, double.class, byte.class, boolean.class, char.class,
        Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class
    };
    private Object value;

    public ScalarValue(Boolean b) {
        setValue(b);
    }

    public ScalarValue(Number n) {
        setValue(n);
    }

    public ScalarValue(String s) {
        setValue(s);
    }

    /**
     * Integral means BigInteger, Long, Integer, Short or Byte. Floating types and any other Number
     * subclass return false.
     */
    private static boolean isIntegral(ScalarValue value) {
        if (value.value instanceof Number) {
            Number number = (Number) value.value;
            return number instanceof BigInteger
                    || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    private static boolean isPrimitiveType(Object value) {
        if (value instanceof String) {
            return true;
        }

        Class valueClass = value.getClass();
        for (Class primitiveType : PRIMITIVE_TYPES) {
            if (primitiveType.isAssignableFrom(valueClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the boolean value if this is a boolean; otherwise parses the string form.
     */
    public boolean asBoolean() {
        // parseBoolean is true only for "true", ignoring case. So the number 1 or the string "yes"
        // gives false.
        if (isBoolean()) {
            return booleanValue();
        } else {
            return Boolean.parseBoolean(asString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || ScalarValue.class != obj.getClass()) {
            return false;
        }

        ScalarValue other = (ScalarValue) obj;
        if (value == null) {
            return other.value == null;
        }

        // Two integral values compare by long value, so Integer 1 equals Long 1.
        if (isIntegral(this) && isIntegral(other)) {
            return asNumber().longValue() == other.asNumber().longValue();
        }

        // Any other pair of numbers compares as doubles, so Integer 1 equals Double 1.0. NaN
        // equals NaN here, unlike plain ==.
        if (value instanceof Number && other.value instanceof Number) {
            double a = asNumber().doubleValue();
            double b = other.asNumber().doubleValue();
            return a == b || Double.isNaN(a) && Double.isNaN(b);
        }

        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }

        // Integral values hash by folding the long's high and low halves, so 5 hashes to 5.
        if (isIntegral(this)) {
            long value = asNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            long value = Double.doubleToLongBits(asNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }

    Boolean booleanValue() {
        return ((Boolean) value);
    }

    /**
     * Convenience method to get this element as a {@link Number}. If this element is
     * a string value, it is converted to a {@link LazilyParsedNumber}. Otherwise it
     * casts this element to a {@link Number}.
     */
    public Number asNumber() {
        // A string value is parsed into a LazilyParsedNumber. A Boolean value fails the cast with
        // ClassCastException.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }

    /**
     * Convenience method to get this element as String.
     */
    public String asString() {
        if (isNumber()) {
            return asNumber().toString();
        } else if (isBoolean()) {
            return booleanValue().toString();
        } else {
            return (String) value;
        }
    }

    /** Checks whether the primitive is of type boolean. */
    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    /** Checks whether the primitive is a number. */
    public boolean isNumber() {
        return value instanceof Number;
    }

    /** Checks whether the primitive is of type String. */
    public boolean isString() {
        return value instanceof String;
    }

    /**
     * A Character is stored as a one-character String, so 'a' becomes "a" and isString() is true.
     * Anything else must be a Number, a String or a primitive wrapper. A null fails with
     * NullPointerException in isPrimitiveType before the check runs.
     */
    void setValue(Object primitive) {
        if (primitive instanceof Character) {
            char c = ((Character) primitive).charValue();
            this.value = String.valueOf(c);
        } else {
            $Gson$Preconditions.checkArgument(primitive instanceof Number || isPrimitiveType(primitive));
            this.value = primitive;
        }
    }

    /** The value is never changed after construction, so the element is its own copy. */
    @Override
    public ScalarValue deepCopy() {
        return this;
    }
}
