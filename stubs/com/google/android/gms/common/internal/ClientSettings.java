/*
 * Stand-in for Google Play services' ClientSettings (play-services-base): the account and scopes a client
 * connects with. No accounts here, so it holds nothing.
 */
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
