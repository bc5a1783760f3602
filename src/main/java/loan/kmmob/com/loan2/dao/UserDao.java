/*
 * Sends the code and login requests and keeps the logged-in user as JSON text under key user in
 * MyApplication.sp. getUserData parses that text again on every call, so it always reflects the
 * last setUserData or loginOut.
 */
package loan.kmmob.com.loan2.dao;

import com.bralavo.altsdk.net.AltRequest;
import com.bralavo.altsdk.net.BackRest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import loan.kmmob.com.loan2.MyApplication;
import loan.kmmob.com.loan2.bean.UserBean;
import loan.kmmob.com.loan2.until.Config;

/**
 * 用户信息，保存在 MyApplication.sp
 */
public class UserDao {
    static UserDao userDao;

    public static UserDao getInstance() {
        if (userDao == null) {
            userDao = new UserDao();
        }
        return userDao;
    }

    /**
     * 未登录时返回 null
     */
    public UserBean getUserData() {
        return new Gson().fromJson(MyApplication.sp.getString("user", null), UserBean.class);
    }

    public void setUserData(Object data) {
        // toString of a Gson JsonElement is its JSON text, which getUserData can parse back.
        MyApplication.sp.edit().putString("user", data.toString()).apply();
    }

    public void loginOut() {
        // apply writes to disk later, but the in-memory preferences change at once, so getUserData
        // returns null right after.
        MyApplication.sp.edit().remove("user").apply();
    }

    public void sendCode(BackRest.DoInView doInView, String phone) {
        Map<String, Object> info = new HashMap<>();
        info.put("phone", phone);
        AltRequest.post(Config.BASE_URL + "sendcode", info, "sendcode", doInView);
    }

    public void login(BackRest.DoInView doInView, String phone, String code) {
        Map<String, Object> info = new HashMap<>();
        info.put("phone", phone);
        info.put("code", code);
        AltRequest.post(Config.BASE_URL + "login", info, "login", doInView);
    }
}
