/*
 * Stand-in for the Google Play services client telemetry service interface (obfuscated telemetry.a_2 in the
 * code; no public name). No Play services here: log() hands the data to this process's telemetry service,
 * which keeps what it received in order (received()).
 */
package telemetry;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 implements IInterface {
    private static final List<TelemetryData> RECEIVED = Collections.synchronizedList(new ArrayList<>());

    private final IBinder remote;

    public a_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void log(TelemetryData data) {
        RECEIVED.add(data);
    }

    /** The data the service has received, oldest first. */
    public static List<TelemetryData> received() {
        return new ArrayList<>(RECEIVED);
    }
}
