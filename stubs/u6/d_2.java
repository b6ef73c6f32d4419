/*
 * Stand-in for the Google Play services holder of the client telemetry feature (obfuscated u6.d_2 in the
 * code; no public name): a is the feature a telemetry call needs, b the features the service offers.
 */
package u6;

import com.google.android.gms.common.Feature;

public final class d_2 {
    public static final Feature a = new Feature("client_telemetry", 1);
    public static final Feature[] b = {a};

    private d_2() {
    }
}
