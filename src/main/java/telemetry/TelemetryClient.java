package telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

import f7.j_2;

import i6.r_2;
import i6.t_2;
import i6.u_2;

/**
 * Sends telemetry data through a task call on the client telemetry API, built once from the static
 * block below.
 */
public final class TelemetryClient extends GoogleApi implements t_2 {
  public static final int NONE = 0;
  private static final Api.ClientKey clientSettings;
  private static final Api.AbstractClientBuilder clientBuilder;
  private static final Api API;

  static {
    clientSettings = new Api.ClientKey();
    clientBuilder = new k6.c_2();
    API = new Api("ClientTelemetry.API", clientBuilder, clientSettings);
  }

  public TelemetryClient(Context context, u_2 options) {
    super(context, API, options, GoogleApi.Settings.c);
  }

  @Override
  public final j_2 b(r_2 telemetryData) {
    var builder = TaskApiCall.a();
    builder.d(u6.d_2.a);
    builder.c(false);
    builder.b(new TelemetryCallback(telemetryData));
    return d(builder.a());
  }
}
