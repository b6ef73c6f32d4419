/*
 * Stand-in for Google Play services' Preconditions (play-services-basement): argument checks.
 */
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns reference; a null one fails with a NullPointerException carrying the message. */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
