package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import h6.j_2;

import i6.g_2;
import i6.u_2;

import telemetry.a_2;

/**
 * Binder-backed client for the telemetry service, connected through the start action in J().
 */
public final class TelemetryService extends g_2 {
  private final u_2 config;

  public TelemetryService(
      Context context,
      Looper looper,
      i6.d_2 callbacks,
      u_2 config,
      h6.d_2 connectionCallbacks,
      j_2 connectionFailedListener) {
    super(
        context,
        looper,
        270,
        callbacks,
        connectionCallbacks,
        connectionFailedListener);
    this.config = config;
  }

  @Override
  protected final Bundle E() {
    return this.config.b();
  }

  /**
   * Must stay identical to the descriptor passed to queryLocalInterface in w, or local lookups
   * will never match.
   */
  @Override
  protected final String I() {

    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  protected final String J() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  protected final boolean M() {
    return true;
  }

  @Override
  public final int k() {
    return 203400000;
  }

  @Override
  protected final IInterface w(IBinder iBinder) {
    a_2 iInterface;
    if (iBinder == null) {
      iInterface = null;
    } else {
      IInterface queryLocalInterface =
          iBinder.queryLocalInterface(
              "com.google.android.gms.common.internal.service.IClientTelemetryService");
      iInterface = (queryLocalInterface instanceof a_2)
          ? (a_2) queryLocalInterface
          : new a_2(iBinder);
    }
    return iInterface;
  }

  @Override
  public final f6.d_2[] z() {
    return u6.d_2.b;
  }
}
