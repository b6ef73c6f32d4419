/*
 * Stand-in for Google Play services' Feature (com.google.android.gms:play-services-basement): a named,
 * versioned capability an API call needs from the Play services on the device.
 */
package com.google.android.gms.common;

public class Feature {
    private final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }
}
