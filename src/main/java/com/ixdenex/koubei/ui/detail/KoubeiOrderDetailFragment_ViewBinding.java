/*
 * Links KoubeiOrderDetailFragment's fields to views inside a root view that the caller must
 * supply, and wires the back and close rows to onViewClicked. Unlike the activity bindings, there
 * is no constructor that finds a root on its own. The two clickable views are also kept in their
 * own fields, so unbind can remove their listeners after nulling every bound field. Each required
 * lookup throws with the quoted description when an id is missing or the view has the wrong type.
 */
package com.ixdenex.koubei.ui.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.LRTextView;

public class KoubeiOrderDetailFragment_ViewBinding implements Unbinder {
  private KoubeiOrderDetailFragment target;

  private View viewLayoutBack;

  private View viewRlClose;

  @UiThread
  public KoubeiOrderDetailFragment_ViewBinding(final KoubeiOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // This view serves both as a field and as a click target, so it is found once with
    // findRequiredView and then cast separately with castView.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    // The reference is kept only so unbind can detach the listener.
    viewLayoutBack = view;
    // Debounced clicks are forwarded to onViewClicked, which tells the two rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title id comes from com.ixdenex.yhz.dinner.R while the others use com.ixdenex.tablet.R,
    // matching the fragment's @BindView annotations.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The close row is bound the same way as the back row: it is looked up once, cast into its
    // field, saved and given a debounced listener.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    viewRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields are plain lookups with no listeners, so only the field itself is set
    // for each.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.lrtUsername = Utils.findRequiredViewAsType(source, R.id.lrt_username, "field 'lrtUsername'", LRTextView.class);
    target.lrtUserphone = Utils.findRequiredViewAsType(source, R.id.lrt_userphone, "field 'lrtUserphone'", LRTextView.class);
    target.lrtTaketime = Utils.findRequiredViewAsType(source, R.id.lrt_taketime, "field 'lrtTaketime'", LRTextView.class);
    target.lrtTablenum = Utils.findRequiredViewAsType(source, R.id.lrt_tablenum, "field 'lrtTablenum'", LRTextView.class);
    target.lrtOrdernum = Utils.findRequiredViewAsType(source, R.id.lrt_ordernum, "field 'lrtOrdernum'", LRTextView.class);
    target.lrtOrdersource = Utils.findRequiredViewAsType(source, R.id.lrt_ordersource, "field 'lrtOrdersource'", LRTextView.class);
    target.lrtOrderstatus = Utils.findRequiredViewAsType(source, R.id.lrt_orderstatus, "field 'lrtOrderstatus'", LRTextView.class);
    target.lrtPeoplenum = Utils.findRequiredViewAsType(source, R.id.lrt_peoplenum, "field 'lrtPeoplenum'", LRTextView.class);
    target.lrtOrderprice = Utils.findRequiredViewAsType(source, R.id.lrt_orderprice, "field 'lrtOrderprice'", LRTextView.class);
    target.lrtFree = Utils.findRequiredViewAsType(source, R.id.lrt_free, "field 'lrtFree'", LRTextView.class);
    target.lrtPayprice = Utils.findRequiredViewAsType(source, R.id.lrt_payprice, "field 'lrtPayprice'", LRTextView.class);
    target.lrtOrdertime = Utils.findRequiredViewAsType(source, R.id.lrt_ordertime, "field 'lrtOrdertime'", LRTextView.class);
    target.lrtBeckup = Utils.findRequiredViewAsType(source, R.id.lrt_beckup, "field 'lrtBeckup'", TextView.class);
    target.recyclerItem = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'recyclerItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiOrderDetailFragment target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen bound fields are cleared so the fragment keeps no view references after
    // unbinding.
    target.layoutBack = null;
    target.tvTitle = null;
    target.rlClose = null;
    target.rlTitle = null;
    target.lrtUsername = null;
    target.lrtUserphone = null;
    target.lrtTaketime = null;
    target.lrtTablenum = null;
    target.lrtOrdernum = null;
    target.lrtOrdersource = null;
    target.lrtOrderstatus = null;
    target.lrtPeoplenum = null;
    target.lrtOrderprice = null;
    target.lrtFree = null;
    target.lrtPayprice = null;
    target.lrtOrdertime = null;
    target.lrtBeckup = null;
    target.recyclerItem = null;

    // The listeners are removed through the saved references, because the fragment's fields were
    // nulled just above.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
  }
}
