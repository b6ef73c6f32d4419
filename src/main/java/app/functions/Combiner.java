package app.functions;

import core.FunctionType;

/**
 * A two-argument function type that merges two values into one result.
 */
public interface Combiner extends FunctionType    {
    Object combine(Object first, Object second);    }
