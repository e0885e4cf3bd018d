/*
 * Stand-in for the location SDK's listener, written for this app (device location is not rebuilt
 * and Maven Central does not serve the SDK). Only the member the app uses.
 */
package com.baidu.location;

/**
 * Told each location a started LocationClient hands out.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
