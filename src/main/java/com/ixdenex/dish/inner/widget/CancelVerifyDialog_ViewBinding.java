/*
 * Connects CancelVerifyDialog's annotated fields to views found under a given root. Taps on the
 * close icon and the three buttons go to the dialog's onClick, which branches on view id. Ids come
 * from three resource classes: the imported one for tv_title, base for iv_close and tablet for the
 * rest. unbind can be called once; it empties the fields and removes the four listeners.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

/**
 * Keeps its own references to the four clicked views, because unbind nulls the dialog's fields
 * before it detaches the listeners.
 */
public class CancelVerifyDialog_ViewBinding implements Unbinder {
  private CancelVerifyDialog target;
  private View viewmIvCloseView;
  private View viewmBtnCancelView;
  private View viewmBtnRetireAndBackView;
  private View viewmBtnRetireView;

  /**
   * Uses the window's decor view as the search root, which finds the views only once content has
   * been set. The dialog's initView binds before setContentView and passes the inflated view, so
   * that path goes through the two-argument form instead.
   */
  @UiThread
  public CancelVerifyDialog_ViewBinding(CancelVerifyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelVerifyDialog_ViewBinding(CancelVerifyDialog target, View source) {
    this.target = target;

    // mTvTitle, mIvPic, mTvContent and mTvContent2 get no listener. A missing id or a wrong view
    // class throws here, and the message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View viewmIvClose = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(viewmIvClose, com.ixdenex.base.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewmIvCloseView = viewmIvClose;
    // The debouncing listener drops a tap that arrives before an earlier debounced tap has been
    // released. A double tap therefore cannot report an outcome twice or dismiss twice.
    viewmIvClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPic = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    View viewmBtnCancel = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(viewmBtnCancel, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewmBtnCancelView = viewmBtnCancel;
    viewmBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View viewmBtnRetireAndBack = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_retire_and_back, "field 'mBtnRetireAndBack' and method 'onClick'");
    target.mBtnRetireAndBack = Utils.castView(viewmBtnRetireAndBack, com.ixdenex.tablet.R.id.btn_retire_and_back, "field 'mBtnRetireAndBack'", Button.class);
    viewmBtnRetireAndBackView = viewmBtnRetireAndBack;
    viewmBtnRetireAndBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View viewmBtnRetire = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_retire, "field 'mBtnRetire' and method 'onClick'");
    target.mBtnRetire = Utils.castView(viewmBtnRetire, com.ixdenex.tablet.R.id.btn_retire, "field 'mBtnRetire'", Button.class);
    viewmBtnRetireView = viewmBtnRetire;
    viewmBtnRetire.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelVerifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvClose = null;
    target.mIvPic = null;
    target.mTvContent = null;
    target.mTvContent2 = null;
    target.mBtnCancel = null;
    target.mBtnRetireAndBack = null;
    target.mBtnRetire = null;

    // Listeners are removed through the saved references. Each one holds the dialog, so removing
    // them drops the views' hold on it.
    viewmIvCloseView.setOnClickListener(null);
    viewmIvCloseView = null;
    viewmBtnCancelView.setOnClickListener(null);
    viewmBtnCancelView = null;
    viewmBtnRetireAndBackView.setOnClickListener(null);
    viewmBtnRetireAndBackView = null;
    viewmBtnRetireView.setOnClickListener(null);
    viewmBtnRetireView = null;
  }
}
