/*
 * Stand-in for Google Play services' TelemetryLoggingClient (play-services-base): sends telemetry data.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.tasks.Task;

public interface TelemetryLoggingClient {
    /** The task completes once the service has taken the data. */
    Task log(TelemetryData data);
}
