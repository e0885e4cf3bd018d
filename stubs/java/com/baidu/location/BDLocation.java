/*
 * Stand-in for the location SDK's fix, written for this app (device location is not rebuilt and
 * Maven Central does not serve the SDK). Only the member the app uses.
 */
package com.baidu.location;

/**
 * One location handed to a listener by LocationClient.
 */
public class BDLocation {

    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    /**
     * The city of this location, or null when none is known.
     */
    public String getCity() {
        return city;
    }
}
