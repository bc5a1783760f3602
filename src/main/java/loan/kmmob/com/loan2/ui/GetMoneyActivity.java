/*
 * Withdrawal screen that loads the term configurations from GetMoneyDao and shows them as day
 * labels in a SelectBlock. The user picks an amount in an EduView that starts at their credit
 * money. Any change of term or amount recomputes the net payout as the amount times one minus the
 * sum of the three rates. Submitting goes through a confirm dialog, and applyMoney reports back
 * through netDone or netFail, both of which close the progress dialog. An empty configuration list
 * closes the screen before the views are set up.
 */
package loan.kmmob.com.loan2.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavo.altsdk.net.BackRest;
import com.bralavo.altsdk.tools.Ui;
import com.bralavo.altsdk.until.ToastUtil;
import com.bralavo.altsdk.widget.TopBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import loan.kmmob.com.loan2.R;
import loan.kmmob.com.loan2.bean.GetMoneyConfigBean;
import loan.kmmob.com.loan2.dao.GetMoneyDao;
import loan.kmmob.com.loan2.dao.UserDao;
import loan.kmmob.com.loan2.module.BaseActivity;
import loan.kmmob.com.loan2.ui.widget.EduView;
import loan.kmmob.com.loan2.ui.widget.SelectBlock;
import loan.kmmob.com.loan2.until.MakeRowInfoText;
import loan.kmmob.com.loan2.until.MyDialog;

import okhttp3.Call;

/**
 * 提现页面
 */
public class GetMoneyActivity extends BaseActivity implements BackRest.DoInView {
    @BindView(R.id.tb)
    TopBar tb;
    @BindView(R.id.ev_jd)
    EduView evJd;
    @BindView(R.id.sb_block)
    SelectBlock sbBlock;
    @BindView(R.id.tv_moneycount)
    TextView tvMoneycount;
    @BindView(R.id.bt_getmoney)
    Button btGetmoney;
    @BindView(R.id.activity_info)
    LinearLayout activityInfo;

    private String[] str;
    private int number = 0;
    boolean isRunning = true;
    /**
     * Index into gConfig and sbConfig for the chosen term; it starts at 0, matching setDefault(0)
     * below.
     */
    int mindex = 0;
    String[] sbConfig;//申请的期限类型
    List<GetMoneyConfigBean> gConfig;//提现的申请类型
    double all;//最终到账
    int mcount;//申请的金额数
    ProgressDialog pd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_money);
        ButterKnife.bind(this);
        tb.setTopBarLisener(new TopBar.TopBarLisener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void more() {

            }
        });
        // initData must run before initView, which reads gConfig and sbConfig.
        initData();
        // 没有提现配置时页面已关闭
        if (isFinishing()) {
            return;
        }
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        pd = Ui.getPDnoTouch(this, getString(R.string.loading));
        // The picker starts at the user's full credit money, and mcount is set to the same value
        // so the first payout matches the shown amount.
        int money = UserDao.getInstance().getUserData().getCredit_money();
        evJd.setUpDown(money, 100);
        mcount = money;
        all = 0;
        // Fills in the payout text before the user touches anything.
        setFy();
        setFl();
        sbBlock.frView(sbConfig);
        sbBlock.setDefault(0);
        // Both listeners store the new value before recomputing, because setFl and setFy read
        // mindex and mcount rather than their arguments.
        sbBlock.setSelectClick(new SelectBlock.SelectClick() {
            @Override
            public void onClick(int index) {
                mindex = index;
                setFl();
                setFy();
            }
        });
        evJd.setOnChangeCount(new EduView.OnChangeCount() {
            @Override
            public void onChange(int count) {
                mcount = count;
                setFl();
                setFy();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        str = MakeRowInfoText.getStr();
        gConfig = GetMoneyDao.getInstance().getGetMoneyConfig();
        int gsize = gConfig.size();
        // finish only schedules closing, so the loop below still runs with a size of zero and
        // leaves sbConfig empty.
        if (gsize <= 0) {
            ToastUtil.show("出现错误，请重试");
            finish();
        }
        sbConfig = new String[gsize];
        for (int i = 0; i < gsize; i++) {
            // Labels follow gConfig order, e.g. a config with day 7 becomes "7天", so a SelectBlock
            // index maps straight to gConfig.
            sbConfig[i] = gConfig.get(i).getDay() + "天";
        }
    }

    void setFl() {

        if (mindex >= 0) {
            double lx = Double.parseDouble(gConfig.get(mindex).getRate());
            double fw = Double.parseDouble(gConfig.get(mindex).getServerRate());
            double tx = Double.parseDouble(gConfig.get(mindex).getWithdrawRate());
        }
    }

    /**
     * 设置费用
     * 1.先取利息，服务费，提现费的比率
     * <p>
     * 2.最终到账 = (1 - 费率之和) * 申请的金额
     */
    void setFy() {
        if (mindex >= 0) {
            // Rates arrive as strings; text that is not a number makes parseDouble throw
            // NumberFormatException.
            double lx = Double.parseDouble(gConfig.get(mindex).getRate());
            double fw = Double.parseDouble(gConfig.get(mindex).getServerRate());
            double tx = Double.parseDouble(gConfig.get(mindex).getWithdrawRate());
            Log.e("lx,fw,tx", lx + "" + fw + "" + tx);
            // E.g. rates 0.125, 0.0625 and 0.0625 with mcount 1001 give (1 - 0.25) * 1001 =
            // 750.75.
            all = (1 - (lx + fw + tx)) * mcount;
        }
        // Rounded up before display, so 750.75 shows as 751; with a negative index the previous
        // payout is shown again.
        tvMoneycount.setText(Html.fromHtml("<u>" + (int) (Math.ceil(all)) + "<u>"));
    }

    /**
     * 验证数据的正确性
     */
    boolean checkData() {
        // Only the term index is checked here.
        boolean get = true;
        if (mindex < 0) {
            get = false;
            ToastUtil.show("请选择期限");
        }
        return get;
    }

    @OnClick(R.id.bt_getmoney)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_getmoney://提现申请
                if (checkData()) {
                    Dialog myDialog = MyDialog.createConfirmDialog(this, "申请确认", "确定提交该申请吗？", "取消", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (mindex >= 0) {
                                Map<String, Object> info = new HashMap<>();
                                // The amount is read from the picker at confirm time, and the term
                                // ID comes from the selected config.
                                info.put("money", evJd.getCount());
                                info.put("type_id", gConfig.get(mindex).getID());
                                GetMoneyDao.getInstance().applyMoney(GetMoneyActivity.this, info);
                                // Shown after the request is handed off; netDone, netFail or
                                // onDestroy dismisses it.
                                pd.show();
                            } else {
                                dialogInterface.dismiss();
                            }
                        }
                    });
                    myDialog.show();
                } else {
                    ToastUtil.show("请完成操作");
                }
                break;
        }
    }

    @Override
    public void netDone(String mark, int code, Object result) {
        Ui.dismissPd(pd);
        // Other marks, and codes not listed below, only close the progress dialog.
        if ("applymoney".equals(mark)) {
            switch (code) {
                case 0://申请提交成功
                    // On success the screen closes once the user acknowledges the message.
                    Dialog myDialog = MyDialog.createMessageDialog(this, "消息提示", getString(R.string.commit_success_message), "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    });
                    myDialog.show();
                    ToastUtil.show("申请成功");
                    break;
                case 4003://存在未完成的账单
                    ToastUtil.show("存在未完成的账单");
                    break;
                case 4004://金额不允许
                    ToastUtil.show("金额不允许");
                    break;
                case 4001://信息验证未完成
                    ToastUtil.show("信息验证未完成");
                    break;
                case 1001://重复提交
                    ToastUtil.show("不允许重复提交");
                    break;
            }
        }
    }

    @Override
    public void netFail(Call call) {
        Ui.dismissPd(pd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps the progress dialog from outliving the activity if a reply is still pending.
        Ui.dismissPd(pd);
    }
}
