/*
 * Drives login as a chain of requests that all report back to this activity through netDone, told
 * apart by mark. The Yzm tap sends sendcode and the button sends login; a code-0 login stores the
 * user and at once requests getmoneyconfig, and only when that answer is stored does the screen
 * open GetMoneyActivity and finish. Any non-zero code shows the server's msg as a toast.
 */
package loan.kmmob.com.loan2.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bralavo.altsdk.net.BackRest;
import com.bralavo.altsdk.until.ToastUtil;
import com.bralavo.altsdk.widget.Yzm;

import loan.kmmob.com.loan2.R;
import loan.kmmob.com.loan2.dao.GetMoneyDao;
import loan.kmmob.com.loan2.dao.UserDao;
import loan.kmmob.com.loan2.module.BaseActivity;

import okhttp3.Call;

/**
 * 登录页面：手机号 + 验证码
 */
public class LoginActivity extends BaseActivity implements BackRest.DoInView {
    EditText etPhone;
    EditText etCode;
    Yzm yzm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        yzm = findViewById(R.id.yzm);
        yzm.setMyYzmClick(new Yzm.MyYzmClick() {
            @Override
            public boolean click() {
                String phone = etPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtil.show("请输入手机号");
                    return false;
                }
                UserDao.getInstance().sendCode(LoginActivity.this, phone);
                return true;
            }
        });
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (phone.isEmpty() || code.isEmpty()) {
                    ToastUtil.show("请输入手机号和验证码");
                    return;
                }
                UserDao.getInstance().login(LoginActivity.this, phone, code);
            }
        });
    }

    @Override
    public void netDone(String mark, int code, Object result) {
        if (code != 0) {
            if ("sendcode".equals(mark)) {
                // A failed send ends the countdown so the user can ask for a code again.
                yzm.setStop();
            }
            ToastUtil.show(String.valueOf(result));
        } else if ("login".equals(mark)) {
            UserDao.getInstance().setUserData(result);
            GetMoneyDao.getInstance().loadGetMoneyConfig(this);
        } else if ("getmoneyconfig".equals(mark)) {
            GetMoneyDao.getInstance().setGetMoneyConfig(result);
            startActivity(new Intent(this, GetMoneyActivity.class));
            finish();
        }
    }

    @Override
    public void netFail(Call call) {
        // netFail gets no mark, so the request is recognised by its URL path instead.
        if (call.request().url().encodedPath().endsWith("sendcode")) {
            yzm.setStop();
        }
        ToastUtil.show("网络错误");
    }
}
