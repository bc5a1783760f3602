/*
 * Turns a tappable row into a code-request button with a 60-second cooldown. A tap asks the
 * MyYzmClick callback, and only a true result starts TimeCount, whose ticks lock the row and show
 * the remaining seconds. Finishing or setStop unlocks the row and restores the prompt. TimeCount
 * writes the outer view fields, so it relies on init having run.
 */
package com.bralavo.altsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import loan.kmmob.com.altsdk.R;

/**
 * 验证码读秒控件
 */
public class Yzm extends LinearLayout {
    /**
     * Optional; while null, taps do nothing.
     */
    MyYzmClick myYzmClick;
    LinearLayout llTip;
    TextView tvTip;
    TimeCount time;
    String getCode = "获取验证码";

    public Yzm(Context context) {
        super(context);
        init(context, null);
    }

    public Yzm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Yzm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called by every constructor, so the views and timer exist before setStop or any tap.
     */
    void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_yzm, this);
        tvTip = findViewById(R.id.tv_tip);
        tvTip.setText(getCode);
        tvTip.setTextColor(Color.parseColor("#F74B40"));
        llTip = findViewById(R.id.ll_tip);
        // 60000 ms in total, with one tick per 1000 ms.
        time = new TimeCount(60000, 1000);
        llTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myYzmClick != null) {
                    boolean mark = myYzmClick.click();
                    if (mark) {
                        time.start();
                    }
                }
            }
        });
    }

    public void setMyYzmClick(MyYzmClick myYzmClick) {
        this.myYzmClick = myYzmClick;
    }

    /**
     * Cancels a running countdown and unlocks the row at once, without waiting for onFinish.
     */
    public void setStop() {
        time.cancel();
        tvTip.setText(getCode);
        llTip.setClickable(true);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            llTip.setClickable(false);
            // Integer division drops the fraction, e.g. 42750 ms left shows (42)s.
            tvTip.setText("(" + millisUntilFinished / 1000 + ")s后再获取");

        }

        @Override
        public void onFinish() {
            tvTip.setText(getCode);
            llTip.setClickable(true);
        }
    }

    public interface MyYzmClick {
        boolean click();
    }
}
