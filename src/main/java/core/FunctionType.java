package core;

/** Marker of the function interfaces (app.functions.Converter, Combiner). */
public interface FunctionType {
}
