/*
 * Stand-in for Google Play services' BaseGmsClient (play-services-basement): a client bound to a Play
 * services service. No Play services here: the first getService() connects the client to a local Binder
 * in this process, which createServiceInterface wraps as the service interface.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public abstract class BaseGmsClient {
    private final Context context;
    private final Looper looper;
    private final int serviceId;
    private IInterface service;

    protected BaseGmsClient(Context context, Looper looper, int serviceId) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
    }

    /** The interface name the service's binder answers to. */
    protected abstract String getServiceDescriptor();

    /** The intent action the service is bound with. */
    protected abstract String getStartServiceAction();

    /** Wraps the service's binder as its interface. */
    protected abstract IInterface createServiceInterface(IBinder binder);

    protected Bundle getGetServiceRequestExtraArgs() {
        return new Bundle();
    }

    protected boolean getUseDynamicLookup() {
        return false;
    }

    /**
     * This is always 0 here, so no Play services version is required, whereas Play services
     * defaults to the library's own version code.
     */
    public int getMinApkVersion() {
        return 0;
    }

    public Feature[] getApiFeatures() {
        return new Feature[0];
    }

    public final Context getContext() {
        return context;
    }

    /** The connected service, connecting on the first call. */
    public final synchronized IInterface getService() {
        if (service == null) {
            service = createServiceInterface(new Binder());
            if (service == null) {
                throw new IllegalStateException("Not connected to " + getServiceDescriptor());
            }
        }
        return service;
    }
}
