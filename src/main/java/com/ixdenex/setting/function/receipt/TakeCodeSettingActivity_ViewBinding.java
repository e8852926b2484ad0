/*
 * Binds the views of TakeCodeSettingActivity's layout to that activity's fields, and routes clicks
 * on the back row and the cancel, submit and modify buttons to the activity's single onViewClicked
 * method. The constructor does every lookup and cast up front and throws at once if an id is
 * missing or has the wrong view type. The binding keeps the activity and the four clickable views
 * until unbind, which nulls the activity's fields and detaches the listeners. Unbind must run
 * exactly once, after binding, because a second call throws.
 */
package com.ixdenex.setting.function.receipt;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class TakeCodeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings are cleared, and unbind
   * checks for that to refuse a second call.
   */
  private TakeCodeSettingActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View llActivityBackView;

  private View btnCancel2View;

  private View btnSubmitView;

  private View btnModifyView;

  @UiThread
  public TakeCodeSettingActivity_ViewBinding(TakeCodeSettingActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeCodeSettingActivity_ViewBinding(final TakeCodeSettingActivity target, View source) {
    this.target = target;

    View view;
    // IDs come from two R classes: the back button and title come from com.ixdenex.yhz.dinner.R and
    // the rest from com.ixdenex.tablet.R, so each id must exist in the layout under the matching
    // resource.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "field 'llActivityBack' and method 'onViewClicked'");
    // castView throws when the found view is not a LinearLayout, and the description string
    // identifies the field in the error message.
    target.llActivityBack = Utils.castView(view, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    llActivityBackView = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the activity must tell the sources apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the combined find-and-cast call and are not kept by the
    // binding, since unbind has no listener to remove from them.
    target.btnCommit = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.rbOn = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_on, "field 'rbOn'", RadioButton.class);
    target.rbOff = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_off, "field 'rbOff'", RadioButton.class);
    target.rgOnOff = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_on_off, "field 'rgOnOff'", RadioGroup.class);
    target.tvKoubeiTishiTime = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_koubei_tishi_time, "field 'tvKoubeiTishiTime'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.cbEatin = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.cb_eatin, "field 'cbEatin'", CheckBox.class);
    target.cbKoubei = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.cb_koubei, "field 'cbKoubei'", CheckBox.class);
    target.cbBox = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.cb_box, "field 'cbBox'", CheckBox.class);
    target.cb_ts = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.cb_ts, "field 'cb_ts'", CheckBox.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    target.tvEatin = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_eatin, "field 'tvEatin'", TextView.class);
    target.tvKoubei = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_koubei, "field 'tvKoubei'", TextView.class);
    target.tvBox = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_box, "field 'tvBox'", TextView.class);
    target.tvTS = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_ts, "field 'tvTS'", TextView.class);
    target.rlResult = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    // Same pattern as the back row: find, cast, keep the view, then attach a debouncing listener.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel2, "field 'btnCancel2' and method 'onViewClicked'");
    target.btnCancel2 = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel2, "field 'btnCancel2'", Button.class);
    btnCancel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, com.ixdenex.tablet.R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_modify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, com.ixdenex.tablet.R.id.btn_modify, "field 'btnModify'", Button.class);
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpenStatus = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_open_status, "field 'tvOpenStatus'", TextView.class);
    // The radio group and its two buttons are bound as separate fields, so the activity can read
    // the group's checked id or set each button directly.
    target.radioPrintTakeFoodCode = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_print_take_food_code, "field 'radioPrintTakeFoodCode'", RadioGroup.class);
    target.rbQrCode = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_qr_code, "field 'rbQrCode'", RadioButton.class);
    target.rbBarCode = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_bar_code, "field 'rbBarCode'", RadioButton.class);
  }

  /**
   * Any subclass that overrides this must call super, or the listeners and field references stay
   * in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    TakeCodeSettingActivity target = this.target;
    // Clearing this.target before anything else means a repeated call fails here instead of
    // nulling fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are no
    // longer wanted.
    target.llActivityBack = null;
    target.btnCommit = null;
    target.tvTitle = null;
    target.tvTip1 = null;
    target.rbOn = null;
    target.rbOff = null;
    target.rgOnOff = null;
    target.tvKoubeiTishiTime = null;
    target.tvTip2 = null;
    target.cbEatin = null;
    target.cbKoubei = null;
    target.cbBox = null;
    target.cb_ts = null;
    target.rlSetting = null;
    target.tvTip3 = null;
    target.tvEatin = null;
    target.tvKoubei = null;
    target.tvBox = null;
    target.tvTS = null;
    target.rlResult = null;
    target.tvTip4 = null;
    target.btnCancel2 = null;
    target.btnSubmit = null;
    target.btnModify = null;
    target.tvOpenStatus = null;
    target.radioPrintTakeFoodCode = null;
    target.rbQrCode = null;
    target.rbBarCode = null;

    // Each listener captures the activity through the final target parameter, so detaching it
    // removes the views' path back to the activity.
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
    btnCancel2View.setOnClickListener(null);
    btnCancel2View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
  }
}
