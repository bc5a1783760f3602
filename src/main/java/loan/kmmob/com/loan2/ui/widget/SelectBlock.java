/*
 * Rebuilds one equal-width label per entry in frView and reports a tapped index through
 * SelectClick. frView ends with nothing highlighted; setDefault(i) highlights child i and greys
 * the rest, and an index outside the children, such as -1, greys all.
 */
package loan.kmmob.com.loan2.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 期限选择：每个标签一个选项，选中的为绿底白字
 */
public class SelectBlock extends LinearLayout {
    SelectClick selectClick;

    public SelectBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void frView(String[] labels) {
        removeAllViews();
        for (int i = 0; i < labels.length; i++) {
            // Copied to a final local so each listener keeps its own position.
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(labels[i]);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recolours before notifying, so the listener already sees the new selection
                    // shown.
                    setDefault(index);
                    if (selectClick != null) {
                        selectClick.onClick(index);
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setDefault(-1);
    }

    public void setDefault(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setBackgroundColor(Color.parseColor(i == index ? "#3CB035" : "#EEEEEE"));
            item.setTextColor(Color.parseColor(i == index ? "#FFFFFF" : "#333333"));
        }
    }

    public void setSelectClick(SelectClick selectClick) {
        this.selectClick = selectClick;
    }

    public interface SelectClick {
        void onClick(int index);
    }
}
