/*
 * Wires the seven view fields of a PrintSettingRecylerAdapterV2.ViewHolder to the views inside one
 * inflated row, and later clears them. The constructor looks up each view by resource id under the
 * given source view. unbind drops the holder reference and nulls every field, so a binding can be
 * released only once.
 */
package com.ixdenex.print.inner.printersetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PrintSettingRecylerAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private PrintSettingRecylerAdapterV2.ViewHolder target;

  @UiThread
  public PrintSettingRecylerAdapterV2$ViewHolder_ViewBinding(PrintSettingRecylerAdapterV2.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name is used in that error.
    target.tv_print_name = Utils.findRequiredViewAsType(source, R.id.tv_print_name, "field 'tv_print_name'", TextView.class);
    target.tv_printer_type = Utils.findRequiredViewAsType(source, R.id.tv_printer_type, "field 'tv_printer_type'", TextView.class);
    target.rl_printer_delete = Utils.findRequiredViewAsType(source, R.id.rl_printer_delete, "field 'rl_printer_delete'", ImageView.class);
    target.rl_printer_itemview = Utils.findRequiredViewAsType(source, R.id.rl_printer_itemview, "field 'rl_printer_itemview'", RelativeLayout.class);
    target.rl_printer_deleteview = Utils.findRequiredViewAsType(source, R.id.rl_printer_deleteview, "field 'rl_printer_deleteview'", RelativeLayout.class);
    target.tv_printer_linkstate = Utils.findRequiredViewAsType(source, R.id.tv_printer_linkstate, "field 'tv_printer_linkstate'", TextView.class);
    target.startUse = Utils.findRequiredViewAsType(source, R.id.start_use, "field 'startUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSettingRecylerAdapterV2.ViewHolder target = this.target;
    // A second unbind reaches this check with target already null and throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder is no longer reachable from this binding even while
    // the fields are being nulled.
    this.target = null;

    target.tv_print_name = null;
    target.tv_printer_type = null;
    target.rl_printer_delete = null;
    target.rl_printer_itemview = null;
    target.rl_printer_deleteview = null;
    target.tv_printer_linkstate = null;
    target.startUse = null;
  }
}
