/*
 * Runs the app under Robolectric against a LoanServer started on a free port before each test and
 * stopped after. Requests travel over real HTTP through AltRequest's client, so each step that
 * sends something is followed by settle(). login() uses the real login screen, reading the SMS
 * code from server.codes, and later tests open GetMoneyActivity with the intent it returns.
 */
package loan.kmmob.com.loan2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralavo.altsdk.net.AltRequest;
import com.bralavo.altsdk.net.BackRest;
import com.bralavo.altsdk.widget.Yzm;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.google.gson.JsonArray;
import com.sun.net.httpserver.Headers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import loan.kmmob.com.loan2.MyApplication;
import loan.kmmob.com.loan2.R;
import loan.kmmob.com.loan2.dao.GetMoneyDao;
import loan.kmmob.com.loan2.dao.UserDao;
import loan.kmmob.com.loan2.until.Config;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import server.LoanServer;

/** Against the loan server stand-in on a free port of this machine. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    LoanServer server;

    @BeforeClass
    public static void soLoader() {
        SoLoader.setInTestMode(); // the host's part: Robolectric gives SoLoader no native library dir
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back through port().
        server = new LoanServer(0);
        // Set before any activity starts, since the DAOs build their URLs from BASE_URL at each
        // request.
        Config.BASE_URL = "http://localhost:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Every request answered, and its answer handled on the main thread. */
    static void settle() throws InterruptedException {
        // Repeats because a callback may send another request, as a code-0 login sends
        // getmoneyconfig; one pass could return with that call still running.
        do {
            // OkHttp counts a call as running until its callback returns, and BackRest posts to
            // the main looper before returning, so at zero every answer is already queued.
            while (AltRequest.client.dispatcher().runningCallsCount() > 0) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (AltRequest.client.dispatcher().runningCallsCount() > 0);
    }

    /** Logs in on the login screen; returns the activity that it starts. */
    Intent login(String phone) throws InterruptedException {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        // settle must finish before the code is read, since the server fills codes when it answers
        // sendcode.
        activity.findViewById(R.id.ll_tip).performClick();
        settle();
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.codes.get(phone));
        activity.findViewById(R.id.bt_login).performClick();
        settle();
        // After both settles the login and getmoneyconfig answers are handled, so this is the
        // intent for GetMoneyActivity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appStartsOnLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication && Fresco.hasBeenInitialized() && MyApplication.location != null);
        // The launcher intent must name LoginActivity, and that screen must lock to portrait.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void requestCarriesHeadOfThatMoment() throws Exception {
        login("13800000001"); // its last request, getmoneyconfig, follows the login
        // These are the headers of getmoneyconfig, sent after the user was stored, so X-Token
        // shows headers are taken when each request is built.
        Headers head = server.lastHeaders;
        assertEquals("2.6.0 Android-" + Build.BRAND + ":" + Build.MODEL + ":" + Build.VERSION.RELEASE + " loan2 USER application/json",
                head.getFirst("X-App-Version") + " " + head.getFirst("X-SYSTEM") + " " + head.getFirst("X-APP-ID") + " "
                        + head.getFirst("X-MODULE") + " " + head.getFirst("Accept"));
        assertEquals(UserDao.getInstance().getUserData().getToken(), head.getFirst("X-Token"));
    }

    GetMoneyActivity open(Intent intent) {
        return Robolectric.buildActivity(GetMoneyActivity.class, intent).setup().get();
    }

    void reply(BackRest.DoInView view, int code) throws Exception {
        // Feeds a ready-made answer straight to onResponse; msg is empty, so any toast text seen
        // afterwards comes from the app's handling of the code, and the null Call is never read.
        new BackRest("applymoney", view).onResponse(null, new Response.Builder()
                .request(new Request.Builder().url(Config.BASE_URL).build()).protocol(Protocol.HTTP_1_1).code(200).message("")
                .body(ResponseBody.create(null, "{\"code\":" + code + ",\"msg\":\"\"}")).build());
        settle();
    }

    @Test
    public void globalCodesReachHandlerThenScreen() throws Exception {
        GetMoneyActivity activity = open(login("13800000002"));
        // Counting toasts shows 4004 yields exactly one.
        int toasts = ShadowToast.shownToastCount();
        reply(activity, 4004); // the screen's own toast alone
        assertTrue(toasts + 1 == ShadowToast.shownToastCount() && ShadowToast.showedToast("金额不允许"));
        reply(activity, 501);
        assertEquals("系统维护升级中", ShadowToast.getTextOfLatestToast());
        reply(activity, 300);
        assertEquals("检测到该账户异地登陆", ShadowToast.getTextOfLatestToast());
        // Code 300 must also clear the stored user and start LoginActivity from the application.
        assertNull(UserDao.getInstance().getUserData());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yzmSendsCodeAndCountsDown() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        TextView tip = activity.findViewById(R.id.tv_tip);
        View llTip = activity.findViewById(R.id.ll_tip);
        // With no phone typed the tap sends nothing: no code is recorded and the tip keeps its
        // idle text.
        llTip.performClick();
        settle();
        assertTrue(server.codes.isEmpty() && tip.getText().toString().equals("获取验证码"));
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000011");
        llTip.performClick();
        settle();
        assertTrue(server.codes.containsKey("13800000011"));
        assertTrue(tip.getText().toString().matches("\\(\\d+\\)s后再获取") && !llTip.isClickable());
        ((Yzm) activity.findViewById(R.id.yzm)).setStop();
        assertTrue(tip.getText().toString().equals("获取验证码") && llTip.isClickable());
    }

    @Test
    public void loginKeepsUserOnlyWithSentCode() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000012");
        ((EditText) activity.findViewById(R.id.et_code)).setText("12345");
        // No code was sent for this phone, so the server answers 2001 and netDone toasts its msg.
        activity.findViewById(R.id.bt_login).performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(UserDao.getInstance().getUserData() == null && !activity.isFinishing());

        assertEquals(GetMoneyActivity.class.getName(), login("13800000012").getComponent().getClassName());
        // 36 is the length of the UUID text the server issues as token.
        assertEquals(36, UserDao.getInstance().getUserData().getToken().length());
        assertEquals(2000, UserDao.getInstance().getUserData().getCredit_money());
    }

    @Test
    public void amountReceivedFollowsTermAndAmount() throws Exception {
        GetMoneyActivity activity = open(login("13800000021"));
        assertEquals("14天", ((TextView) activity.sbBlock.getChildAt(1)).getText());
        // 0.035 and 0.055 below match rate plus serverRate plus withdrawRate of the server's 7-day
        // and 14-day terms.
        assertEquals("1930", activity.tvMoneycount.getText().toString()); // ceil((1 - 0.035) * 2000)
        activity.sbBlock.getChildAt(1).performClick();
        assertEquals("1890", activity.tvMoneycount.getText().toString()); // ceil((1 - 0.055) * 2000)
        activity.evJd.getChildAt(2).performClick(); // at the credit money already: no step up
        // The 1796 below fits only an amount of 1900, one step of 100 down.
        activity.evJd.getChildAt(0).performClick();
        assertEquals("1796", activity.tvMoneycount.getText().toString()); // ceil((1 - 0.055) * 1900)
        activity.tb.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    void submit(GetMoneyActivity activity) throws Exception {
        // Taps apply, confirms in the dialog, then waits for the applymoney answer.
        activity.btGetmoney.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void submitAppliesOnceAndFailureClosesProgress() throws Exception {
        Intent intent = login("13800000022");
        GetMoneyActivity activity = open(intent);
        submit(activity);
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.pd) && !activity.pd.isShowing());
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());

        // Same intent, same user: the server keeps one bill per user, so a second apply gets 4003.
        activity = open(intent);
        submit(activity);
        assertEquals("存在未完成的账单", ShadowToast.getTextOfLatestToast());
        server.stop(); // nothing listens on its port now: the request fails
        submit(activity);
        // netFail must close the progress dialog too.
        assertFalse(activity.pd.isShowing());
    }

    @Test
    public void noTermsClosesScreen() {
        // An empty term list, set without any request, must make the screen close itself with an
        // error toast.
        GetMoneyDao.getInstance().setGetMoneyConfig(new JsonArray());
        assertTrue(Robolectric.setupActivity(GetMoneyActivity.class).isFinishing());
        assertEquals("出现错误，请重试", ShadowToast.getTextOfLatestToast());
    }
}
