/*
 * Stand-in for Google Play services' ConnectionCallbacks (play-services-base): told of a client's
 * connection. The stand-in clients connect at once and call nothing on it.
 */
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
}
