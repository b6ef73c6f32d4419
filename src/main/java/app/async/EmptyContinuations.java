/*
 * Provides one shared zero-length Continuation array for empty results.
 */
package app.async;

import kotlin.coroutines.Continuation;

public abstract class EmptyContinuations {
    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
}
