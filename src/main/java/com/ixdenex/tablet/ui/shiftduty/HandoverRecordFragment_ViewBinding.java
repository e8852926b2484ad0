/*
 * Assigns the fragment's six annotated view fields from views found under the given root view, and
 * sets them back to null when unbind is called.
 */
package com.ixdenex.tablet.ui.shiftduty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class HandoverRecordFragment_ViewBinding implements Unbinder {
  private HandoverRecordFragment target;

  @UiThread
  public HandoverRecordFragment_ViewBinding(HandoverRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted text, if the id is missing or the view
    // is not of the requested type.
    target.lv_handover_record = Utils.findRequiredViewAsType(source, R.id.lv_handover_record, "field 'lv_handover_record'", ListView.class);
    target.et_jobnum = Utils.findRequiredViewAsType(source, R.id.et_jobnum, "field 'et_jobnum'", EditText.class);
    target.tv_cashier = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'tv_cashier'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_stoptime = Utils.findRequiredViewAsType(source, R.id.tv_stoptime, "field 'tv_stoptime'", TextView.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandoverRecordFragment target = this.target;
    // Unbinding works only once: a second call throws, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.lv_handover_record = null;
    target.et_jobnum = null;
    target.tv_cashier = null;
    target.tv_starttime = null;
    target.tv_stoptime = null;
    target.btn_search = null;
  }
}
