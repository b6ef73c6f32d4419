/*
 * Declares a Kotlin Function type that combines two untyped values into one result.
 */
package app.functions;

import kotlin.Function;

public interface Combiner extends Function    {
    Object combine(Object first, Object second);    }
