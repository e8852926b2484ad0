/*
 * Binds and clears ShowDetailsPicActivity's two view fields in the ButterKnife style. The
 * one-argument constructor looks the views up under the window's decor view, and unbind sets both
 * fields to null.
 */
package com.ixdenex.setting.print.screen.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ShowDetailsPicActivity_ViewBinding implements Unbinder {
  private ShowDetailsPicActivity target;

  @UiThread
  public ShowDetailsPicActivity_ViewBinding(ShowDetailsPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowDetailsPicActivity_ViewBinding(ShowDetailsPicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and names
    // the field in the message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.show_pic_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDetailsPicActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.layout = null;
  }
}
