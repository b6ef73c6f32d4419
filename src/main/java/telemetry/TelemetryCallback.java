package telemetry;

import h6.k_2;

import i6.r_2;

import telemetry.a_2;

/**
 * Callback run with the service and the completer; either argument of another type fails its cast
 * with ClassCastException.
 */
public final class TelemetryCallback implements k_2 {

  public final r_2 client;

  public TelemetryCallback(r_2 client) {
    this.client = client;
  }

  @Override
  public final void a(Object service, Object completerObj) {
    r_2 client = this.client;
    i6.c_2 service1 = (TelemetryService) service;
    var completer = (f7.k_2) completerObj;
    int num = TelemetryClient.NONE;
    ((a_2) service1.H()).V4(client);
    completer.c(null);
  }
}
