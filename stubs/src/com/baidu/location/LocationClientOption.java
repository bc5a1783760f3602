/*
 * Each setter ignores its argument and stores nothing, unlike the Baidu class, which keeps each
 * option.
 */
package com.baidu.location;

/**
 * Stand-in for the Baidu location options (a location service, not served): it takes the settings that the app makes.
 */
public class LocationClientOption {
    public enum LocationMode {
        Battery_Saving
    }

    public void setPriority(int priority) {}
    public void setLocationMode(LocationMode locationMode) {}
    public void setCoorType(String coorType) {}
    public void setScanSpan(int scanSpan) {}
    public void setIsNeedAddress(boolean needAddress) {}
    public void setOpenGps(boolean openGps) {}
    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {}
    public void setNeedDeviceDirect(boolean needDeviceDirect) {}
    public void setLocationNotify(boolean locationNotify) {}
    public void setIgnoreKillProcess(boolean ignoreKillProcess) {}
    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {}
    public void SetIgnoreCacheException(boolean ignoreCacheException) {}
    public void setIsNeedAltitude(boolean needAltitude) {}
    public void setTimeOut(int timeOut) {}
}
