/*
 * Stand-in for the location SDK's client, written for this app (device location is not rebuilt
 * and Maven Central does not serve the SDK). Only the members the app uses, and the setting
 * setStandInCity that names the city it reports.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Once started, hands its listener a location on the main thread, then again every scan span
 * until stopped. The location's city is the one set with setStandInCity, or null when none is
 * set.
 */
public class LocationClient {

    private static volatile String standInCity;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onReceiveLocation(new BDLocation(standInCity));
            }
            if (started && scanSpan > 0) {
                handler.postDelayed(this, scanSpan);
            }
        }
    };

    private BDAbstractLocationListener listener;

    private int scanSpan;

    private boolean started;

    public LocationClient(Context context) {
    }

    /**
     * The stand-in setting: the city every later location carries; null for none.
     */
    public static void setStandInCity(String city) {
        standInCity = city;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        scanSpan = option.scanSpan;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }
}
