/*
 * GmsClient that binds to the telemetry service and wraps its binder in a TelemetryServiceProxy.
 * The connection sends the TelemetryLoggingOptions as the extra arguments of the service request,
 * reports TelemetryFeatures.API_FEATURES, and turns on dynamic lookup. TelemetryCallback reaches
 * the proxy through getService(), which returns what createServiceInterface built.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Binder-backed client for the telemetry service, connected through the start action in getStartServiceAction().
 */
public final class TelemetryService extends GmsClient {
  /**
   * Converted to a Bundle each time the extra arguments of the service request are built.
   */
  private final TelemetryLoggingOptions config;

  public TelemetryService(
      Context context,
      Looper looper,
      com.google.android.gms.common.internal.ClientSettings clientSettings,
      TelemetryLoggingOptions config,
      com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks,
      OnConnectionFailedListener connectionFailedListener) {
    super(
        context,
        looper,
        270,
        clientSettings,
        connectionCallbacks,
        connectionFailedListener);
    this.config = config;
  }

  @Override
  protected final Bundle getGetServiceRequestExtraArgs() {
    return this.config.toBundle();
  }

  /**
   * Must stay identical to the descriptor passed to queryLocalInterface in createServiceInterface, or local lookups
   * will never match.
   */
  @Override
  protected final String getServiceDescriptor() {

    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  protected final boolean getUseDynamicLookup() {
    return true;
  }

  @Override
  public final int getMinApkVersion() {
    return 203400000;
  }

  @Override
  protected final IInterface createServiceInterface(IBinder iBinder) {
    TelemetryServiceProxy iInterface;
    // A null binder yields a null interface.
    if (iBinder == null) {
      iInterface = null;
    } else {
      IInterface queryLocalInterface =
          iBinder.queryLocalInterface(
              "com.google.android.gms.common.internal.service.IClientTelemetryService");
      // queryLocalInterface returns an object only when the binder lives in this process and was
      // registered under the same descriptor. Otherwise calls go through a new proxy that wraps
      // the remote binder.
      iInterface = (queryLocalInterface instanceof TelemetryServiceProxy)
          ? (TelemetryServiceProxy) queryLocalInterface
          : new TelemetryServiceProxy(iBinder);
    }
    return iInterface;
  }

  @Override
  public final com.google.android.gms.common.Feature[] getApiFeatures() {
    return TelemetryFeatures.API_FEATURES;
  }
}
