/*
 * Stand-in for Google Play services' GmsClient (play-services-basement): a BaseGmsClient made with its
 * client settings and connection listeners.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public abstract class GmsClient extends BaseGmsClient {
    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        // Settings and both listeners are dropped here, whereas Play services keeps them and
        // notifies the listeners on connection and failure.
        super(context, looper, serviceId);
    }
}
