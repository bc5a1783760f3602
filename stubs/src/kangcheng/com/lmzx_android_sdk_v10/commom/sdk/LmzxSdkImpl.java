package kangcheng.com.lmzx_android_sdk_v10.commom.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the LMZX credit-data SDK, which is not served: it keeps the init values and the banner colour.
 */
public class LmzxSdkImpl implements LmzxSDK {
    static final LmzxSdkImpl instance = new LmzxSdkImpl();
    String apiKey, uid, callBack;
    int bannerColor;

    public static LmzxSdkImpl getInstance() {
        return instance;
    }

    @Override
    public void init(Context context, String apiKey, String uid, String callBack) {
        this.apiKey = apiKey;
        this.uid = uid;
        this.callBack = callBack;
    }

    public void setBannerColor(Activity activity, int color) {
        bannerColor = color;
    }
}
