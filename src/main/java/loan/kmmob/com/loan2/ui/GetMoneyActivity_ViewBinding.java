/*
 * Binds GetMoneyActivity's annotated view fields from a source view and connects the submit button
 * to its onClick through a debouncing listener. unbind reverses this by nulling the fields,
 * detaching the listener and dropping the target, so it can run only once per binder.
 */
package loan.kmmob.com.loan2.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavo.altsdk.widget.TopBar;

import loan.kmmob.com.loan2.R;
import loan.kmmob.com.loan2.ui.widget.EduView;
import loan.kmmob.com.loan2.ui.widget.SelectBlock;

public class GetMoneyActivity_ViewBinding<T extends GetMoneyActivity> implements Unbinder {
  protected T target;

  private View btGetmoneyView;

  @UiThread
  public GetMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type, so the layout must contain
    // all of these IDs.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TopBar.class);
    target.evJd = Utils.findRequiredViewAsType(source, R.id.ev_jd, "field 'evJd'", EduView.class);
    target.sbBlock = Utils.findRequiredViewAsType(source, R.id.sb_block, "field 'sbBlock'", SelectBlock.class);
    target.tvMoneycount = Utils.findRequiredViewAsType(source, R.id.tv_moneycount, "field 'tvMoneycount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_getmoney, "field 'btGetmoney' and method 'onClick'");
    target.btGetmoney = Utils.castView(view, R.id.bt_getmoney, "field 'btGetmoney'", Button.class);
    // Kept separately so unbind can still detach the listener after the target field is nulled.
    btGetmoneyView = view;
    // Filters out rapid repeat taps before forwarding to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityInfo = Utils.findRequiredViewAsType(source, R.id.activity_info, "field 'activityInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tb = null;
    target.evJd = null;
    target.sbBlock = null;
    target.tvMoneycount = null;
    target.btGetmoney = null;
    target.activityInfo = null;

    btGetmoneyView.setOnClickListener(null);
    btGetmoneyView = null;

    this.target = null;
  }
}
