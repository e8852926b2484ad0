/*
 * Fills the activity's five view fields and wires three click listeners when built. Unbind later
 * clears both, so neither the activity nor its views stay referenced here, and a second unbind
 * throws.
 */
package com.ixdenex.setting.alipay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

/**
 * Binds the activity's views and routes cancel, save and back to its click method. Ids come from
 * both com.ixdenex.yhz.dinner.R and com.ixdenex.tablet.R and must match the ones the activity annotates.
 */
public class AliPayConfigActivity_ViewBinding implements Unbinder {
  private AliPayConfigActivity target;

  private View cancelView;

  private View saveView;

  private View backView;

  @UiThread
  public AliPayConfigActivity_ViewBinding(AliPayConfigActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayConfigActivity_ViewBinding(final AliPayConfigActivity target, View source) {
    this.target = target;

    View view;
    // Here the bare R is the dinner package's R, so tv_title and ll_activity_back resolve there,
    // while the other ids name tablet's R explicitly.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, and
    // names the field in the message.
    target.etAccount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_alipay_account, "field 'etAccount'", EditText.class);
    target.etUid = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_alipay_uid, "field 'etUid'", EditText.class);
    target.etPid = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_alipay_pid, "field 'etPid'", EditText.class);
    target.mAccountErrorText = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_alipay_account_error, "field 'mAccountErrorText'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "method 'click'");
    cancelView = view;
    // Cancel, save and back all call the same click method, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_save, "method 'click'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first; a later call then sees null and throws.
    AliPayConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's bound fields; code touching them after unbind would hit a
    // NullPointerException.
    target.tvTitle = null;
    target.etAccount = null;
    target.etUid = null;
    target.etPid = null;
    target.mAccountErrorText = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
