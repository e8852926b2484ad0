/*
 * Fills the four view fields of a SelectPrintTicketTypeAdapter.PayModeViewHolder from its item
 * view, and clears them again in unbind. Every lookup is required and typed, so the item layout
 * must contain layout_item, ll_item, tv_ticket_name and iv_selected with these widget types. No
 * click listeners are set here; the adapter wires item taps.
 */
package com.ixdenex.print.inner.printersetting.clientprintsetting.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SelectPrintTicketTypeAdapter$PayModeViewHolder_ViewBinding implements Unbinder {
  private SelectPrintTicketTypeAdapter.PayModeViewHolder target;

  @UiThread
  public SelectPrintTicketTypeAdapter$PayModeViewHolder_ViewBinding(
      SelectPrintTicketTypeAdapter.PayModeViewHolder target, View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", FrameLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ticketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'ticketName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPrintTicketTypeAdapter.PayModeViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
    target.llItem = null;
    target.ticketName = null;
    target.ivSelected = null;
  }
}
