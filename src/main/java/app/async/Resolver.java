/*
 * Subclasses decide which values they accept and map keys to continuation arrays.
 */
package app.async;

import kotlin.coroutines.Continuation;

public abstract class Resolver {
   public abstract boolean accepts(Object value);

   public abstract Continuation[] resolve(Object key);
}
