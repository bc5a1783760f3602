package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service SDK, which is not served: init marks the push connection up.
 */
public class JPushInterface {
    static boolean connected;

    public static boolean getConnectionState(Context context) {
        return connected;
    }

    public static void init(Context context) {
        connected = true;
    }
}
