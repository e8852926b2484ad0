/*
 * Looks up the screen's required views in a source view and stores them in fields of the target
 * activity, then attaches debounced click listeners to the start date, end date and query views
 * that all call the target's onClickView. The constructor is meant to run once, after the layout
 * exists; unbind reverses it by nulling each bound field and removing the three listeners. The
 * binding is single use: once unbind has cleared the target, a second call throws.
 */
package com.ixdenex.report;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.yhz.dinner.R;

public class MemberRecordCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that the
   * bindings were already cleared.
   */
  private MemberRecordCollectActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target's fields
   * have been nulled.
   */
  private View dateStartView;

  private View dateEndView;

  /**
   * The query button has no field on the target, so this is its only reference.
   */
  private View btnQueryView;

  @UiThread
  public MemberRecordCollectActivity_ViewBinding(final MemberRecordCollectActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted text names the field in the
    // error message.
    target.llActivityBack = Utils.findRequiredViewAsType(source, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    // These ids come from a different R class than the back layout's id above.
    target.btnPrint = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_print, "field 'btnPrint'", Button.class);
    target.tvTopSettingName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_top_setting_name, "field 'tvTopSettingName'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.date_start, "field 'dateStart' and method 'onClickView'");
    target.dateStart = Utils.castView(view, com.ixdenex.tablet.R.id.date_start, "field 'dateStart'", TextView.class);
    dateStartView = view;
    // The debouncing listener ignores a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners share this method, so it has to tell the views apart by the id of v.
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.date_end, "field 'dateEnd' and method 'onClickView'");
    target.dateEnd = Utils.castView(view, com.ixdenex.tablet.R.id.date_end, "field 'dateEnd'", TextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.selectButton = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.select_button, "field 'selectButton'", SelectButton.class);
    target.lvRecharge = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lv_recharge, "field 'lvRecharge'", ListView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.view_nodata, "field 'viewNodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_query, "method 'onClickView'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after this.target is nulled.
    MemberRecordCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActivityBack = null;
    target.btnPrint = null;
    target.tvTopSettingName = null;
    target.dateStart = null;
    target.dateEnd = null;
    target.selectButton = null;
    target.lvRecharge = null;
    target.tvTotalNumber = null;
    target.tvTotalPrice = null;
    target.viewNodata = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the target.
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
