/*
 * Connects MemberDiscountDialog's five view fields to its layout and sends taps on the close icon
 * and both tab radio buttons to its onClick, which tells them apart by view id. The three
 * clickable views are also kept in private fields, because unbind clears the dialog's fields
 * before detaching their listeners. unbind may run only once; a second call throws.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class MemberDiscountDialog_ViewBinding implements Unbinder {
  private MemberDiscountDialog target;
  private View viewIvClose;
  private View viewRbMember;
  private View viewRbMemberVoucher;

  @UiThread
  public MemberDiscountDialog_ViewBinding(final MemberDiscountDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvClose = Utils.castView(Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'mIvClose' and method 'onClick'"), com.ixdenex.base.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = target.mIvClose;
    viewIvClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A radio button's click reaches onClick here, which decides which child fragment to show.
    target.mRbMember = Utils.castView(Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_member, "field 'mRbMember' and method 'onClick'"), com.ixdenex.tablet.R.id.rb_member, "field 'mRbMember'", RadioButton.class);
    viewRbMember = target.mRbMember;
    viewRbMember.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRbMemberVoucher = Utils.castView(Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_member_voucher, "field 'mRbMemberVoucher' and method 'onClick'"), com.ixdenex.tablet.R.id.rb_member_voucher, "field 'mRbMemberVoucher'", RadioButton.class);
    viewRbMemberVoucher = target.mRbMemberVoucher;
    viewRbMemberVoucher.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The content frame gets no listener; the dialog places its child fragments into this id.
    target.mFlContent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.fl_promotion, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDiscountDialog target = this.target;
    // The local copy lets the field clearing below proceed after this.target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvClose = null;
    target.mRbMember = null;
    target.mRbMemberVoucher = null;
    target.mFlContent = null;

    // Removing the anonymous listeners, which capture the dialog, stops the views from keeping it
    // reachable.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewRbMember.setOnClickListener(null);
    viewRbMember = null;
    viewRbMemberVoucher.setOnClickListener(null);
    viewRbMemberVoucher = null;
  }
}
