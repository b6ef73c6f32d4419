package telemetry;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * Callback run with the service and the completer; either argument of another type fails its cast
 * with ClassCastException.
 */
public final class TelemetryCallback implements RemoteCall {

  public final TelemetryData client;

  public TelemetryCallback(TelemetryData client) {
    this.client = client;
  }

  @Override
  public final void accept(Object service, Object completerObj) {
    TelemetryData client = this.client;
    com.google.android.gms.common.internal.BaseGmsClient service1 = (TelemetryService) service;
    var completer = (com.google.android.gms.tasks.TaskCompletionSource) completerObj;
    int num = TelemetryClient.NONE;
    ((TelemetryServiceProxy) service1.getService()).log(client);
    completer.setResult(null);
  }
}
