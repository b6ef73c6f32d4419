/*
 * Stand-in for Google Play services' TelemetryData (play-services-base): a batch of API-call records sent
 * to the client telemetry service.
 */
package com.google.android.gms.common.internal;

import java.util.List;

public class TelemetryData {
    private final int telemetryConfigVersion;
    private final List methodInvocations;

    public TelemetryData(int telemetryConfigVersion, List methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }

    public int getTelemetryConfigVersion() {
        return telemetryConfigVersion;
    }

    public List getMethodInvocations() {
        return methodInvocations;
    }
}
