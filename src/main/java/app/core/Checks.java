/*
 * Null check that throws a messageless NullPointerException or returns its argument for inline
 * use.
 */
package app.core;

/** Argument checks of the event bus. */
final class Checks {
    private Checks() {
    }

    static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
