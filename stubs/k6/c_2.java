/*
 * Stand-in for the Google Play services builder of the client telemetry client (obfuscated k6.c_2 in the
 * code; no public name): makes the telemetry.TelemetryService client.
 */
package k6;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import telemetry.TelemetryService;

public final class c_2 extends Api.AbstractClientBuilder {
    @Override
    public BaseGmsClient buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        return new TelemetryService(context, looper, settings, (TelemetryLoggingOptions) options, callbacks,
                failedListener);
    }
}
