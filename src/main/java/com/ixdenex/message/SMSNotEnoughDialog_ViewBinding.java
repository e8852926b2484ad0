/*
 * Connects SMSNotEnoughDialog's @BindView fields and its onClick handler to the views of an
 * inflated hierarchy, and undoes that in unbind. The constructor looks up each id in the source
 * view and assigns the field, failing if a view is absent or of the wrong type. It gives the close
 * area and both buttons a debouncing listener that forwards to target.onClick. Those three views
 * are kept so unbind can detach their listeners after clearing the dialog's fields.
 */
package com.ixdenex.message;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SMSNotEnoughDialog_ViewBinding implements Unbinder {
  private SMSNotEnoughDialog target;

  private View smsNotEnoughDialogCloseView;
  private View btnLeftView;
  private View btnRightView;

  @UiThread
  public SMSNotEnoughDialog_ViewBinding(SMSNotEnoughDialog target) {
    // Without an explicit source, views are searched under the dialog window's decor view, so
    // binding must come after setContentView, as it does in the dialog's constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSNotEnoughDialog_ViewBinding(final SMSNotEnoughDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.sms_not_enough_dialog_close, "field 'smsNotEnoughDialogClose' and method 'onClick'");
    target.smsNotEnoughDialogClose = Utils.castView(view, R.id.sms_not_enough_dialog_close, "field 'smsNotEnoughDialogClose'", FrameLayout.class);
    smsNotEnoughDialogCloseView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and forwards
    // one to onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle and etPhone use ids from the com.ixdenex.yhz.dinner R class; they must still exist in
    // the inflated layout, or binding throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMsgDes = Utils.findRequiredViewAsType(source, R.id.ll_msg_des, "field 'llMsgDes'", LinearLayout.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
    });
    // These views take no clicks, so they are only looked up and cast in a single step.
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivBuyUrl = Utils.findRequiredViewAsType(source, R.id.iv_buy_url, "field 'ivBuyUrl'", ImageView.class);
    target.cbTips = Utils.findRequiredViewAsType(source, R.id.cb_tips, "field 'cbTips'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSNotEnoughDialog target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsNotEnoughDialogClose = null;
    target.tvTitle = null;
    target.llMsgDes = null;
    target.llNotification = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.llButtons = null;
    target.tvContent = null;
    target.etPhone = null;
    target.ivBuyUrl = null;
    target.cbTips = null;

    // Removing the listeners lets the kept views drop their reference to the dialog, which the
    // anonymous listeners captured.
    smsNotEnoughDialogCloseView.setOnClickListener(null);
    smsNotEnoughDialogCloseView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
