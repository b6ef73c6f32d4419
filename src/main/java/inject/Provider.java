/*
 * Single-method source that returns an untyped value each time get is called.
 */
package inject;

/** Supplies a value on demand (DeferredSet, MemoizedSupplier). */
public interface Provider {
    Object get();
}
