/*
 * Remote call that runs once the binder is connected. It sends the held TelemetryData through the
 * service proxy and then completes the task with a null result.
 */
package telemetry;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryCallback implements RemoteCall {

  public final TelemetryData data;

  public TelemetryCallback(TelemetryData data) {
    this.data = data;
  }

  @Override
  public final void accept(Object service, Object completerObj) {
    com.google.android.gms.common.internal.BaseGmsClient telemetryService = (TelemetryService) service;
    var completer = (com.google.android.gms.tasks.TaskCompletionSource) completerObj;
    ((TelemetryServiceProxy) telemetryService.getService()).log(data);
    completer.setResult(null);
  }
}
