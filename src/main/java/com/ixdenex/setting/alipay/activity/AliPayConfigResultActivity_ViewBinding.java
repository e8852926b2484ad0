/*
 * Binds the result activity's title, header back text and three fields, and wires the back text to
 * the click method. Unbind clears them and may run only once.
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

public class AliPayConfigResultActivity_ViewBinding implements Unbinder {
  private AliPayConfigResultActivity target;

  private View headBackView;

  @UiThread
  public AliPayConfigResultActivity_ViewBinding(AliPayConfigResultActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayConfigResultActivity_ViewBinding(final AliPayConfigResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTiele = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTiele'", TextView.class);
    // One lookup serves both the mHeadBack field and the click, and the message names both uses if
    // the view is missing.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.head_layout_back_tv, "field 'mHeadBack' and method 'click'");
    // castView throws if the found view is not a TextView.
    target.mHeadBack = Utils.castView(view, com.ixdenex.tablet.R.id.head_layout_back_tv, "field 'mHeadBack'", TextView.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The field ids come from tablet's R, while the title id comes from the dinner R imported
    // above.
    target.mEtAccount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_alipay_account, "field 'mEtAccount'", EditText.class);
    target.mEtUid = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_alipay_uid, "field 'mEtUid'", EditText.class);
    target.mEtPid = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_alipay_pid, "field 'mEtPid'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPayConfigResultActivity target = this.target;
    // A repeated unbind throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTiele = null;
    target.mHeadBack = null;
    target.mEtAccount = null;
    target.mEtUid = null;
    target.mEtPid = null;

    // Only the back view had a listener, so it is the only one to clear.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
