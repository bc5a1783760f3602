/*
 * Holds the application context statically; initSdk must run before ToastUtil or any other reader
 * of context.
 */
package com.bralavo.altsdk;

import android.app.Application;
import android.content.Context;

public class AltSdk {
    public static Context context;

    public static void initSdk(Application application) {
        context = application.getApplicationContext();
    }
}
