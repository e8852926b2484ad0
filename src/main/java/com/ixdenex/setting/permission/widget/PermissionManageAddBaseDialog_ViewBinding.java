/*
 * Connects each injected view and click handler of a PermissionManageAddBaseDialog to the inflated
 * layout, and removes them again on unbind. The constructor looks up every view by id and fails
 * with the quoted field name if one is missing or of the wrong type. Cancel and confirm both
 * forward to onViewClicked through a debouncing listener. unbind nulls the fields, detaches the
 * listeners, and may run only once.
 */
package com.ixdenex.setting.permission.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PermissionManageAddBaseDialog_ViewBinding implements Unbinder {
  private PermissionManageAddBaseDialog target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View btnCancleView;
  private View btnConfirmView;

  @UiThread
  public PermissionManageAddBaseDialog_ViewBinding(PermissionManageAddBaseDialog target,
      View source) {
    this.target = target;

    target.dialogOkcancelEt = Utils.findRequiredViewAsType(source, R.id.dialog_okcancel_et, "field 'dialogOkcancelEt'", EditText.class);
    target.checkoutCounterRv = Utils.findRequiredViewAsType(source, R.id.checkout_counter_rv, "field 'checkoutCounterRv'", RecyclerView.class);
    View view;
    // The description string appears in the exception thrown when this required view is absent.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    btnCancleView = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.roleNameLayout = Utils.findRequiredViewAsType(source, R.id.role_name_layout, "field 'roleNameLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionManageAddBaseDialog target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogOkcancelEt = null;
    target.checkoutCounterRv = null;
    target.btnCancle = null;
    target.btnConfirm = null;
    target.llBottom = null;
    target.roleNameLayout = null;

    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
