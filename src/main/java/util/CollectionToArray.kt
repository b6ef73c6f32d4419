/*
 * Extension versions of toArray that copy a collection through its iterator and cope with the size
 * changing during the copy. If fewer elements arrive than size reported, the result is cut to the
 * count read. If more arrive, the array grows by about half each time. The second form reuses the
 * caller's array when it is large enough, and marks the end with null.
 */
package util

import java.util.Arrays

private val EMPTY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY

    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY
    var r = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        r[i++] = iterator.next()
        if (i >= r.size) {
            if (!iterator.hasNext()) return r
            // The collection grew while iterating: enlarge by about half.
            var newSize = i * 3 + 1 ushr 1
            // Growth is (i*3+1) ushr 1, so i=10 gives 15. The check is true only when i*3+1
            // overflows. The size is then capped at Int.MAX_VALUE-2, and an error is thrown if it
            // is already that large.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            r = r.copyOf(newSize)!!
        } else if (!iterator.hasNext()) {
            return r.copyOf(i)!!
        }
    }
}

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    var r = array
    val size = size
    if (size == 0) {
        // An empty result still nulls slot 0 of the caller's array, so a reader sees the end at
        // once.
        if (r.isNotEmpty()) r[0] = null
        return r
    }

    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (r.isNotEmpty()) r[0] = null
        return r
    }
    // If the caller's array is too small, a new array with the same component type is made.
    var data = if (size <= r.size) r else java.lang.reflect.Array.newInstance(r.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        data[i++] = iterator.next()
        if (i >= data.size) {
            if (!iterator.hasNext()) return data
            // The collection grew while iterating: enlarge by about half.
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            data = Arrays.copyOf(data, newSize)!!
        } else if (!iterator.hasNext()) {
            // When the caller's array is used but not filled, a null follows the last element: 3
            // elements in a size-5 array set r[3] to null.
            if (data === r) {
                r[i] = null
                return r
            }
            return Arrays.copyOf(data, i)!!
        }
    }
}
