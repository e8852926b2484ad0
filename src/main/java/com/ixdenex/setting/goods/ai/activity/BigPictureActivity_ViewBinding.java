/*
 * Binds BigPictureActivity's views with ButterKnife. The image, failure text and counter are plain
 * fields, while delete, close and the left/right buttons also send clicks to the activity's
 * onClick(View). The constructor resolves each view under source and keeps the clickable ones
 * here, so unbind can detach their listeners after nulling the activity's fields. Binding throws
 * if any listed id is missing or has an unexpected type, and unbind may run only once.
 */
package com.ixdenex.setting.goods.ai.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class BigPictureActivity_ViewBinding implements Unbinder {
  private BigPictureActivity target;

  private View viewBtnDelete;
  private View viewIvClose;
  private View viewIvBtnLeft;
  private View viewIvBtnRight;

  @UiThread
  public BigPictureActivity_ViewBinding(BigPictureActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPictureActivity_ViewBinding(final BigPictureActivity target, View source) {
    this.target = target;

    View view;
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    // btn_delete is cast to TextView, so the layout's view must be a TextView or a subclass,
    // otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", TextView.class);
    viewBtnDelete = view;
    // Debounced, so a burst of taps before the main thread re-enables clicks reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_left, "field 'iv_btn_left' and method 'onClick'");
    target.iv_btn_left = Utils.castView(view, R.id.iv_btn_left, "field 'iv_btn_left'", ImageButton.class);
    viewIvBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_right, "field 'iv_btn_right' and method 'onClick'");
    target.iv_btn_right = Utils.castView(view, R.id.iv_btn_right, "field 'iv_btn_right'", ImageButton.class);
    viewIvBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so unbind only nulls these fields.
    target.stateFailed = Utils.findRequiredViewAsType(source, R.id.state_failed, "field 'stateFailed'", TextView.class);
    target.tv_show_num = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tv_show_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPictureActivity target = this.target;
    // Fails fast on a second unbind, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_picture = null;
    target.btn_delete = null;
    target.iv_close = null;
    target.iv_btn_left = null;
    target.iv_btn_right = null;
    target.stateFailed = null;
    target.tv_show_num = null;

    // Clearing the listeners releases the anonymous classes' hold on the activity.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvBtnLeft.setOnClickListener(null);
    viewIvBtnLeft = null;
    viewIvBtnRight.setOnClickListener(null);
    viewIvBtnRight = null;
  }
}
