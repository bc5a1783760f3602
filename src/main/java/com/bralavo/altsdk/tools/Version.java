/*
 * Reads device facts from android.os.Build and this app's versionName from PackageManager.
 */
package com.bralavo.altsdk.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class Version {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
