/*
 * Base screen that locks each subclass calling super.onCreate to portrait, applies the app theme
 * and sets the LmzxSDK banner colour. initData and initView are empty hooks that subclasses
 * override and call themselves, because onCreate never invokes them.
 */
package loan.kmmob.com.loan2.module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;

import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;

import loan.kmmob.com.loan2.R;

public class BaseActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setTheme(R.style.BralavoAppTheme);
        LmzxSdkImpl.getInstance().setBannerColor(this, Color.parseColor("#3CB035"));//设置 SDK 页面的标题栏颜色
    }

    public void initData() {
    }

    public void initView() {
    }
}
