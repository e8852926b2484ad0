/*
 * Binds a SortPayModelAdapter.ViewHolder's name TextView and sort EditText from the row view by
 * id. It fails at bind time if either view is missing or of the wrong type, and nulls both fields
 * on unbind.
 */
package com.ixdenex.setting.pay.shortcut.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SortPayModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortPayModelAdapter.ViewHolder target;

  @UiThread
  public SortPayModelAdapter$ViewHolder_ViewBinding(SortPayModelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'tvPayName'", TextView.class);
    target.etSort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'etSort'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortPayModelAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayName = null;
    target.etSort = null;
  }
}
