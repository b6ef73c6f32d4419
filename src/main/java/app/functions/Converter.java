package app.functions;

import core.FunctionType;

/**
 * A one-argument function type that maps a value to a result.
 */
public interface Converter extends FunctionType    {
    Object convert(Object value);    }
