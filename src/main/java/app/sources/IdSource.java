/*
 * Exposes a ColorRef id and a second ColorRef that resolveSource chooses according to its boolean
 * flag.
 */
package app.sources;

import app.refs.ColorRef;

public interface IdSource {
    ColorRef getId();

    ColorRef resolveSource(boolean useSurfaceFallback);
}
