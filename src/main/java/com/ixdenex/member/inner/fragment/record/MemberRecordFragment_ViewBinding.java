/*
 * Looks up the record fragment's views by id, stores them in its fields, and routes clicks on both
 * date fields and the query button to its click method. The constructor needs the inflated layout,
 * since every lookup is required and fails when an id is absent. unbind clears the fields and
 * listeners and may run only once.
 */
package com.ixdenex.member.inner.fragment.record;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MemberRecordFragment_ViewBinding implements Unbinder {
  private MemberRecordFragment target;

  /**
   * The clicked views are kept here so unbind can remove their listeners.
   */
  private View dateStartView;

  private View dateEndView;

  private View btnQueryView;

  @UiThread
  public MemberRecordFragment_ViewBinding(final MemberRecordFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at bind time, naming the field in the message.
    target.lvRecharge = Utils.findRequiredViewAsType(source, R.id.lv_recharge, "field 'lvRecharge'", ListView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalPrice'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvBackAndName = Utils.findRequiredViewAsType(source, R.id.tv_back_and_name, "field 'tvBackAndName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'click'");
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    dateStartView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'click'");
    target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The query button gets only a listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'click'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRecordFragment target = this.target;
    // Clearing target first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRecharge = null;
    target.tvTotalPrice = null;
    target.empty = null;
    target.tvBackAndName = null;
    target.dateStart = null;
    target.dateEnd = null;

    // Detaching listeners stops these views from calling into the fragment after unbind.
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
