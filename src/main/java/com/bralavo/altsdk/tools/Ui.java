/*
 * Creates and closes progress dialogs; dismissPd ignores a null or hidden dialog, so it can be
 * called after any outcome of a request.
 */
package com.bralavo.altsdk.tools;

import android.app.ProgressDialog;
import android.content.Context;

public class Ui {
    /**
     * 点击外部不消失的加载框
     */
    public static ProgressDialog getPDnoTouch(Context context, String message) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(message);
        pd.setCanceledOnTouchOutside(false);
        return pd;
    }

    public static void dismissPd(ProgressDialog pd) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
