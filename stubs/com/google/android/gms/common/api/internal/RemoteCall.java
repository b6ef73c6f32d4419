/*
 * Stand-in for Google Play services' RemoteCall (play-services-base): the work of an API call, run with
 * the connected client and the completion source of the call's task.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/**
 * Both arguments are typed as Object here, while the Play services interface is generic over the
 * client type and the task's result type.
 */
public interface RemoteCall {
    void accept(Object client, Object completionSource) throws RemoteException;
}
