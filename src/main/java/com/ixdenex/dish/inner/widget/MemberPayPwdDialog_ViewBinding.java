/*
 * Connects a MemberPayPwdDialog to its inflated layout. The constructor finds the title, content,
 * password field, close image and the cancel and admit buttons inside the source view, stores them
 * on the dialog's fields, and sends clicks on the close image and both buttons into the dialog's
 * single onClick. The three clickable views are also kept in this object's own fields, so unbind
 * can still detach their listeners after it has nulled the dialog's fields. unbind can run only
 * once, because it clears the target first.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class MemberPayPwdDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MemberPayPwdDialog target;

  /**
   * Kept so unbind can remove this view's click listener, since unbind has already nulled the
   * dialog's own reference to it by then.
   */
  private View view7f0903cf;

  private View view7f0900ed;

  private View view7f0900e0;

  @UiThread
  public MemberPayPwdDialog_ViewBinding(MemberPayPwdDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change that drops a view fails here instead of leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and then cast, because the same instance is needed as the typed
    // field, as the listener holder and as the saved reference.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The close image, cancel and admit all land in this one onClick, which must tell them
        // apart by the id of the view passed in.
        target.onClick(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_admit, "field 'mBtnAdmit' and method 'onClick'");
    target.mBtnAdmit = Utils.castView(view, com.ixdenex.tablet.R.id.btn_admit, "field 'mBtnAdmit'", Button.class);
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPayPwdDialog target = this.target;
    // A second call to unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvClose = null;
    target.mTvContent = null;
    target.mEtPassword = null;
    target.mBtnCancel = null;
    target.mBtnAdmit = null;

    // The anonymous listeners capture the dialog, so they are removed to stop the views from
    // holding on to it after unbinding.
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
