/*
 * Stand-in for the Google Play services proxy of the client telemetry service (the binder interface
 * com.google.android.gms.common.internal.service.IClientTelemetryService; the proxy class has no public name).
 * No Play services here: log() hands the data to this process's telemetry service, which keeps what it received
 * in order (received()).
 */
package telemetry;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TelemetryServiceProxy implements IInterface {
    private static final List<TelemetryData> RECEIVED = Collections.synchronizedList(new ArrayList<>());

    private final IBinder remote;

    public TelemetryServiceProxy(IBinder remote) {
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
