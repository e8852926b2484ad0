/*
 * Connects PrintTicketTypeSelectDialog to its inflated layout with ButterKnife. The constructor
 * looks up each required view, stores it on the dialog and routes clicks on five views to the
 * dialog's onClick; unbind reverses this. Each lookup fails if its id is absent from the source
 * view, so the layout must contain every id used here. unbind may run once only, and it clears the
 * dialog's fields and this object's listener views together.
 */
package com.ixdenex.print.inner.printersetting.clientprintsetting.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PrintTicketTypeSelectDialog_ViewBinding implements Unbinder {
  private PrintTicketTypeSelectDialog target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners even after the
   * dialog's own fields are nulled.
   */
  private View cbAllSelectView;

  private View tvAllSelectView;

  private View btnCancelView;

  private View btnAdmitView;

  private View ivCloseView;

  @UiThread
  public PrintTicketTypeSelectDialog_ViewBinding(final PrintTicketTypeSelectDialog target,
      View source) {
    this.target = target;

    View view;
    target.rv_select_print_ticket_type = Utils.findRequiredViewAsType(source, R.id.rv_select_print_ticket_type, "field 'rv_select_print_ticket_type'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cb_all_select' and method 'onClick'");
    target.cb_all_select = Utils.castView(view, R.id.cb_all_select, "field 'cb_all_select'", CheckBox.class);
    cbAllSelectView = view;
    // The debouncing listener ignores rapid repeat clicks. It then forwards the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tv_all_select' and method 'onClick'");
    target.tv_all_select = Utils.castView(view, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_admit, "field 'btn_admit' and method 'onClick'");
    target.btn_admit = Utils.castView(view, R.id.btn_admit, "field 'btn_admit'", Button.class);
    btnAdmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_close has no field on the dialog. Only its listener is bound, so the view is held just in
    // ivCloseView.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTicketTypeSelectDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_select_print_ticket_type = null;
    target.cb_all_select = null;
    target.tv_all_select = null;
    target.btn_cancel = null;
    target.btn_admit = null;
    target.tvTitle = null;

    // Removing the listeners stops these views from calling back into the dialog after unbinding.
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAdmitView.setOnClickListener(null);
    btnAdmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
