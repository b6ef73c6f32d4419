package collections;

public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** The only element of the array, or null when it has none or more than one. */
    public static Object single(Object[] array) {
        return array.length == 1 ? array[0] : null;
    }
}
