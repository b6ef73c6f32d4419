/*
 * Declares a Kotlin Function type that maps one untyped value to another.
 */
package app.functions;

import kotlin.Function;

public interface Converter extends Function    {
    Object convert(Object value);    }
