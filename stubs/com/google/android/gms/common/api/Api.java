/*
 * Stand-in for Google Play services' Api (play-services-base): names an API and holds the builder of
 * the client that talks to its service.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api {
    /** Tells the clients of one API apart. */
    public static final class ClientKey {
    }

    /** Builds the client of an API. */
    public abstract static class AbstractClientBuilder {
        public abstract BaseGmsClient buildClient(Context context, Looper looper, ClientSettings settings,
                Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener);
    }

    private final AbstractClientBuilder clientBuilder;
    private final ClientKey clientKey;

    /**
     * The name is dropped here; the library keeps it for getName().
     */
    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey) {
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public AbstractClientBuilder getClientBuilder() {
        return clientBuilder;
    }
}
