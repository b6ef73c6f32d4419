/*
 * Calls the wrapped provider once, on the first get, and returns that value from then on.
 * Double-checked locking makes concurrent first calls share one result.
 */
package app.core;

import inject.Provider;

public class MemoizedSupplier implements Provider {
    /**
     * A private sentinel marks the unset state, so a null result is cached too.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider supplier;
    private volatile Object value = UNINITIALIZED;

    public MemoizedSupplier(Provider supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.supplier.get();
                    this.value = result;
                    supplier = null;
                }
            }
        }
        return result;
    }
}
