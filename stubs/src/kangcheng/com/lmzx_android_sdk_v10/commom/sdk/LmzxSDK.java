package kangcheng.com.lmzx_android_sdk_v10.commom.sdk;

import android.content.Context;

/**
 * Stand-in for the LMZX credit-data SDK interface, which is not served.
 */
public interface LmzxSDK {
    void init(Context context, String apiKey, String uid, String callBack);
}
