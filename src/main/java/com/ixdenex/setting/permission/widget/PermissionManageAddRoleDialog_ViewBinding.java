/*
 * Connects PermissionManageAddRoleDialog to its layout. The constructor finds each view by ID and
 * stores it in the dialog's fields, and it routes all three buttons to the same onViewClicked,
 * which must tell them apart by view ID. unbind reverses this by clearing the fields and removing
 * the click listeners. It may run only once per binding, and a second call throws.
 */
package com.ixdenex.setting.permission.widget;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PermissionManageAddRoleDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which both marks the binding as cleared and drops the reference to the
   * dialog.
   */
  private PermissionManageAddRoleDialog target;

  /**
   * The clickable views are kept here as well, so unbind can remove their listeners after the
   * dialog's own fields are nulled.
   */
  private View viewBtnRevious;
  private View viewBtnCancle;
  private View viewBtnConfirm;

  @UiThread
  public PermissionManageAddRoleDialog_ViewBinding(final PermissionManageAddRoleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view has another type;
    // the quoted string names the field in that error.
    target.scrollviewBody = Utils.findRequiredViewAsType(source, R.id.scrollview_body, "field 'scrollviewBody'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_revious, "field 'btnRevious' and method 'onViewClicked'");
    target.btnRevious = Utils.castView(view, R.id.btn_revious, "field 'btnRevious'", Button.class);
    viewBtnRevious = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    viewBtnCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionManageAddRoleDialog target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled; the local copy keeps the dialog
    // reachable for the rest of this method.
    this.target = null;

    target.scrollviewBody = null;
    target.scrollview = null;
    target.btnRevious = null;
    target.btnCancle = null;
    target.btnConfirm = null;
    target.llBottom = null;

    // Removing the listeners drops the views' references to the dialog, which each listener holds
    // through target.
    viewBtnRevious.setOnClickListener(null);
    viewBtnRevious = null;
    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
