/*
 * Lays out a minus label, the amount text and a plus label in that order, so children 0 and 2 are
 * the steppers. setUpDown must run before taps mean anything: until then up and down are 0 and a
 * tap leaves count at 0.
 */
package loan.kmmob.com.loan2.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 额度选择：金额从 down 到 up，步长为 down，初始为 up
 */
public class EduView extends LinearLayout {
    int up, down, count;
    TextView tvCount;
    OnChangeCount onChangeCount;

    public EduView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addStep(context, "－", -1);
        tvCount = new TextView(context);
        addView(tvCount);
        addStep(context, "＋", 1);
    }

    void addStep(Context context, String text, final int sign) {
        TextView step = new TextView(context);
        step.setText(text);
        step.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int next = count + sign * down;
                // Example: up 2000, down 100, count 2000; plus gives 2100, above up, and is
                // ignored; minus gives 1900 and is kept. The floor is down itself, so the amount
                // never drops below one step.
                if (next >= down && next <= up) {
                    count = next;
                    tvCount.setText(String.valueOf(count));
                    if (onChangeCount != null) {
                        onChangeCount.onChange(count);
                    }
                }
            }
        });
        addView(step);
    }

    public void setUpDown(int up, int down) {
        this.up = up;
        this.down = down;
        // The listener is not told of this reset; only the text changes.
        count = up;
        tvCount.setText(String.valueOf(count));
    }

    public int getCount() {
        return count;
    }

    public void setOnChangeCount(OnChangeCount onChangeCount) {
        this.onChangeCount = onChangeCount;
    }

    public interface OnChangeCount {
        void onChange(int count);
    }
}
