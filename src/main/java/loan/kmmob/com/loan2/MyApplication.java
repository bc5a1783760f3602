/*
 * Sets up process-wide state when the app starts: the static context, the "loan" preferences, the
 * user store and a location client, which other classes read through static fields. onCreate
 * initialises the SDKs and registers a callback that AltRequest runs before requests; it rebuilds
 * the header map from the current token and device. It also registers a global handler that maps
 * server codes to a logout or a toast. Location options are configured here, but the client is not
 * started in this class.
 */
package loan.kmmob.com.loan2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.bralavo.altsdk.AltSdk;
import com.bralavo.altsdk.net.AltRequest;
import com.bralavo.altsdk.net.MyNetCall;
import com.bralavo.altsdk.tools.Version;
import com.bralavo.altsdk.until.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSDK;
import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;

import loan.kmmob.com.loan2.dao.UserDao;
import loan.kmmob.com.loan2.ui.LoginActivity;
import loan.kmmob.com.loan2.until.Config;

public class MyApplication extends Application {
    /**
     * 上下文 静态
     */
    public static Context context;
    /**
     * 用户信息
     */
    public static UserDao userDao;
    /**
     * 偏好设置静态
     */
    public static SharedPreferences sp;
    /**
     * 省 市 县
     */
    public static String[] myLocation;
    /**
     * 定位静态
     */
    public static LocationClient location;
    /**
     * Device description read by the header callback; it stays empty until initData runs.
     */
    String phoneStr = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initJG, initLoc and the callbacks below all read context.
        context = getApplicationContext();
        sp = getSharedPreferences("loan", MODE_PRIVATE);
        AltSdk.initSdk(this);
        Fresco.initialize(this);
        initJG();
        initData();
        initLoc();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        LmzxSDK sdk= LmzxSdkImpl.getInstance();
        // Initialises the LmzxSDK with the API key and callback values taken from Config.
        sdk.init(this, Config.LMZX_API_KEY,"cc1234",Config.LMZX_CALL_BACK);
    }

    void initData() {
        userDao = UserDao.getInstance();
        // Built once, e.g. Android-Brand:Model:11, and reused by every header rebuild.
        phoneStr = "Android-" + Version.getDeviceBrand() + ":" + Version.getSystemModel() + ":" + Version.getSystemVersion();
        AltRequest.setRequestBefore(new AltRequest.RequestBefore() {
            @Override
            public void before() {
                // A fresh map on each call, so the token reflects the user stored at that moment.
                Map<String, String> head = new HashMap<>();
                head.put("X-App-Version", Version.getVersionName(context) + "");
                head.put("X-SYSTEM", phoneStr);
                // If reading the stored token throws, a toast is shown and the request goes out
                // without X-Token; the headers after this block are still set.
                try {
                    head.put("X-Token", userDao.getUserData().getToken());
                    // Also caches the token in Config for code that reads it there.
                    Config.USER_TOKEN = userDao.getUserData().getToken();
                } catch (Exception e) {
                    ToastUtil.show("用户名或密码错误");
                }
                head.put("X-APP-ID", Config.APP_ID);
                head.put("X-MODULE", "USER");
                head.put("Accept", "application/json");
                AltRequest.setHead(head);
            }
        });
        // Codes not listed below are ignored. 300 and 400 clear the login and reopen the login
        // screen, while 500 to 503 only show a message.
        MyNetCall.setMyNetGrobl(new MyNetCall.MyNetGrobl() {
            @Override
            public void groblError(int code) {
                if (300 == code) {
                    UserDao.getInstance().loginOut();
                    // 从 Application 启动 Activity 需要新任务栈
                    startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    ToastUtil.show("检测到该账户异地登陆");
                }
                if (400 == code) {
                    UserDao.getInstance().loginOut();
                    startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    ToastUtil.show("检测到该账户已被封锁");
                }
                if (500 == code) {
                    ToastUtil.show("网络错误");
                }
                if (501 == code) {
                    ToastUtil.show("系统维护升级中");
                }
                if (502 == code) {
                    ToastUtil.show("系统维护升级中");
                }
                if (503 == code) {
                    ToastUtil.show("当前应用版本太低");
                }
            }
        });
    }

    /**
     * 初始化定位
     */
    public void initLoc() {
        // Created with the options below but not started here, so no location request happens
        // until another class starts it.
        location = new LocationClient(context);
        LocationClientOption mOption = new LocationClientOption();
        mOption.setPriority(1); // 设置定位优先级
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);// 设置低功耗定位模式

        mOption.setCoorType("bd09ll");// 设置定位结果坐标类型
        mOption.setScanSpan(0);// 0 表示只定位一次
        mOption.setIsNeedAddress(true);// 需要地址信息
        mOption.setOpenGps(false);// 不打开GPS
        mOption.setIsNeedLocationDescribe(true);// 需要位置语义化描述
        mOption.setNeedDeviceDirect(false);// 不需要设备方向
        mOption.setLocationNotify(false);// 不按GPS通知频率输出结果
        mOption.setIgnoreKillProcess(true);// stop 时不结束定位服务进程
        mOption.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        mOption.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        mOption.SetIgnoreCacheException(false);// 收集 Crash 信息
        mOption.setIsNeedAltitude(false);//设置是否需要海拔高度信息
        mOption.setTimeOut(200);// 设置网络请求超时时间
        location.setLocOption(mOption);
    }

    /**
     * 初始化极光
     */

    public void initJG() {
        // Skips re-initialising the push service when it already reports a connection.
        if (!JPushInterface.getConnectionState(context)) {
            JPushInterface.init(this);
        }
    }
}
