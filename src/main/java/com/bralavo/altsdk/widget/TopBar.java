/*
 * A bar with a green background and two white labels, 返回 first and 更多 second; a tap on the first
 * calls back() and on the second more() of the listener set through setTopBarLisener. Taps before
 * a listener is set do nothing.
 */
package com.bralavo.altsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TopBar extends LinearLayout {
    TopBarLisener topBarLisener;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#3CB035"));
        addItem(context, "返回", true);
        addItem(context, "更多", false);
    }

    void addItem(Context context, String text, final boolean back) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topBarLisener != null && back) {
                    topBarLisener.back();
                } else if (topBarLisener != null) {
                    topBarLisener.more();
                }
            }
        });
        // Width 0 with weight 1 splits the bar evenly between the two items.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTopBarLisener(TopBarLisener topBarLisener) {
        this.topBarLisener = topBarLisener;
    }

    public interface TopBarLisener {
        void back();

        void more();
    }
}
