/*
 * Google API client that logs TelemetryData. The static Api pairs a fresh client key with
 * TelemetryClientBuilder. Each log call wraps the data in a TelemetryCallback and submits it as a
 * write task, whose Task it returns.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClient extends GoogleApi implements TelemetryLoggingClient {
  private static final Api.ClientKey clientKey;
  private static final Api.AbstractClientBuilder clientBuilder;
  private static final Api API;

  static {
    clientKey = new Api.ClientKey();
    clientBuilder = new TelemetryClientBuilder();
    API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
  }

  public TelemetryClient(Context context, TelemetryLoggingOptions options) {
    super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  @Override
  public final Task log(TelemetryData telemetryData) {
    var builder = TaskApiCall.builder();
    // The call is tied to the CLIENT_TELEMETRY feature, and a missing feature is not resolved
    // automatically.
    builder.setFeatures(TelemetryFeatures.CLIENT_TELEMETRY);
    builder.setAutoResolveMissingFeatures(false);
    builder.run(new TelemetryCallback(telemetryData));
    return doWrite(builder.build());
  }
}
