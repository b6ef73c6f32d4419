/*
 * Stand-in for Google Play services' OnConnectionFailedListener (play-services-base): told when a client
 * cannot connect. The stand-in clients never fail to connect and call nothing on it.
 */
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
}
