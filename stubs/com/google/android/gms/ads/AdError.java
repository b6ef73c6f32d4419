/*
 * Stand-in for the Google Mobile Ads SDK (not served from a registry, and an ad service is not rebuilt here).
 * No ad network: every load answers "no fill" unless a test sets MobileAds.fill.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
