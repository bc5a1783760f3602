/*
 * Shows short toasts with AltSdk.context, so AltSdk.initSdk must have run first.
 */
package com.bralavo.altsdk.until;

import android.widget.Toast;

import com.bralavo.altsdk.AltSdk;

public class ToastUtil {
    public static void show(String message) {
        Toast.makeText(AltSdk.context, message, Toast.LENGTH_SHORT).show();
    }
}
