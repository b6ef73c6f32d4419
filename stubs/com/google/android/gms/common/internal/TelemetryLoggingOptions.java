/*
 * Stand-in for Google Play services' TelemetryLoggingOptions (play-services-base): which API the
 * telemetry is logged for, handed to the service with each connection.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

public class TelemetryLoggingOptions {
    private final String api;

    /** @param api the API name, or null for none */
    public TelemetryLoggingOptions(String api) {
        this.api = api;
    }

    /** The options as the extra arguments of the service request. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }
}
