/*
 * Stand-in for the location SDK's options, written for this app (device location is not rebuilt
 * and Maven Central does not serve the SDK). Only the members the app uses.
 */
package com.baidu.location;

/**
 * Options for LocationClient. The stand-in uses only the scan span; it has no positioning
 * hardware, so the other settings are accepted and have no effect.
 */
public class LocationClientOption {

    int scanSpan;

    /**
     * Milliseconds between locations; 0 or less hands out a single one.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }

    /**
     * How a location is found.
     */
    public enum LocationMode {
        Hight_Accuracy
    }
}
