/*
 * Binds the four views SystemMessageItemActivity reads in updateView, looking each one up by id
 * under the given source view and failing if one is missing or of another type. unbind clears them
 * again, and it can be called only once.
 */
package com.ixdenex.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SystemMessageItemActivity_ViewBinding implements Unbinder {
  private SystemMessageItemActivity target;

  @UiThread
  public SystemMessageItemActivity_ViewBinding(SystemMessageItemActivity target) {
    // Uses the activity window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageItemActivity_ViewBinding(SystemMessageItemActivity target, View source) {
    this.target = target;

    target.tv_system_item_title = Utils.findRequiredViewAsType(source, R.id.tv_system_item_title, "field 'tv_system_item_title'", TextView.class);
    target.tv_system_item_time = Utils.findRequiredViewAsType(source, R.id.tv_system_item_time, "field 'tv_system_item_time'", TextView.class);
    target.tv_system_item_text = Utils.findRequiredViewAsType(source, R.id.tv_system_item_text, "field 'tv_system_item_text'", TextView.class);
    target.wv_system_item = Utils.findRequiredViewAsType(source, R.id.wv_system_item, "field 'wv_system_item'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageItemActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_system_item_title = null;
    target.tv_system_item_time = null;
    target.tv_system_item_text = null;
    target.wv_system_item = null;
  }
}
