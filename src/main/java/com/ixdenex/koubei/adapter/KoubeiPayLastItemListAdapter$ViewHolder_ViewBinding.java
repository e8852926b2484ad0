/*
 * Binds the four view fields of a pay-list row holder to views found by id in the row view, and
 * sets them to null on unbind. The constructor must run first. A second unbind throws, because the
 * first call already set target to null.
 */
package com.ixdenex.koubei.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class KoubeiPayLastItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KoubeiPayLastItemListAdapter.ViewHolder target;

  @UiThread
  public KoubeiPayLastItemListAdapter$ViewHolder_ViewBinding(
      KoubeiPayLastItemListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // expected type.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.pitchNumCheck = Utils.findRequiredViewAsType(source, R.id.pitch_num_check, "field 'pitchNumCheck'", CheckBox.class);
    target.pitchNumText = Utils.findRequiredViewAsType(source, R.id.pitch_num_text, "field 'pitchNumText'", TextView.class);
    target.recyclerItem = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'recyclerItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiPayLastItemListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.pitchNumCheck = null;
    target.pitchNumText = null;
    target.recyclerItem = null;
  }
}
