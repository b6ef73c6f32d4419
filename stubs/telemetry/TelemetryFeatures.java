/*
 * Stand-in for the Google Play services holder of the client telemetry feature (no public name):
 * CLIENT_TELEMETRY is the feature a telemetry call needs, API_FEATURES the features the service offers.
 */
package telemetry;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature CLIENT_TELEMETRY = new Feature("client_telemetry", 1);
    public static final Feature[] API_FEATURES = {CLIENT_TELEMETRY};

    private TelemetryFeatures() {
    }
}
