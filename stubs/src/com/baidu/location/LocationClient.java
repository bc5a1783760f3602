package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for the Baidu location client (a location service, not served): it keeps the option it is given.
 */
public class LocationClient {
    LocationClientOption option;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }
}
