/*
 * Assigns PackPopupView's six view fields from the inflated popup layout and clears them again in
 * unbind. No click listeners are set here, since PackPopupView attaches its own in initEvent.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PackPopupView_ViewBinding implements Unbinder {
  private PackPopupView target;

  /**
   * Every lookup is required, so a layout that lacks one of these ids, or holds a different view
   * type there, fails here.
   */
  @UiThread
  public PackPopupView_ViewBinding(PackPopupView target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // The close icon's id comes from the base module's resources; the others come from the tablet
    // module's.
    target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSinglePack = Utils.findRequiredViewAsType(source, R.id.tv_single_pack, "field 'tvSinglePack'", TextView.class);
    target.ivSinglePack = Utils.findRequiredViewAsType(source, R.id.iv_single_pack, "field 'ivSinglePack'", ImageView.class);
    target.tvWholePack = Utils.findRequiredViewAsType(source, R.id.tv_whole_pack, "field 'tvWholePack'", TextView.class);
    target.ivWholePack = Utils.findRequiredViewAsType(source, R.id.iv_whole_pack, "field 'ivWholePack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackPopupView target = this.target;
    // Calling unbind twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.ivClose = null;
    target.tvSinglePack = null;
    target.ivSinglePack = null;
    target.tvWholePack = null;
    target.ivWholePack = null;
  }
}
