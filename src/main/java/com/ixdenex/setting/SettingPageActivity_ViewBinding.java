/*
 * Connects SettingPageActivity to its layout: the constructor finds each menu entry under a root
 * view, stores thirteen of them in the activity's fields, and gives all fifteen a click listener
 * that forwards to onViewClicked. Each found view is also kept in a private field here so that
 * unbind, which may run only once, can detach every listener and clear the activity's fields.
 */
package com.ixdenex.setting;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

/**
 * Ties each entry's view to the activity and holds those links until unbind releases them.
 */
public class SettingPageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind sees null and throws.
   */
  private SettingPageActivity target;

  /**
   * Each of these fields keeps one bound view only so unbind can remove its click listener; two of
   * them belong to entries that have no field on the activity.
   */
  private View view2131298115;

  private View view2131298290;

  private View view2131298299;

  private View view2131298163;

  private View view2131298246;

  private View view2131298157;

  private View view2131298289;

  private View view2131298130;

  private View view2131298204;

  private View view2131298187;

  private View view2131298153;

  private View view2131298202;

  private View view2131298261;

  private View view2131298212;

  private View view2131298276;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * layout.
   */
  @UiThread
  public SettingPageActivity_ViewBinding(SettingPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a layout missing any of the fifteen ids makes findRequiredView
   * throw, with the field or method name in the message.
   */
  @UiThread
  public SettingPageActivity_ViewBinding(final SettingPageActivity target, View source) {
    this.target = target;

    // One local is reused per entry: find the view, store it in the activity field, keep it for
    // unbind, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rb_alipay_setting, "field 'rb_alipay_setting' and method 'onViewClicked'");
    // castView checks that the found view is a ViewGroup, matching the field's declared type, and
    // throws with the field name otherwise.
    target.rb_alipay_setting = Utils.castView(view, R.id.rb_alipay_setting, "field 'rb_alipay_setting'", ViewGroup.class);
    view2131298115 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // been posted back to the main thread, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every entry forwards to the same handler, which tells entries apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wechart_setting_parent, "field 'rb_wechart_setting_parent' and method 'onViewClicked'");
    target.rb_wechart_setting_parent = Utils.castView(view, R.id.rb_wechart_setting_parent, "field 'rb_wechart_setting_parent'", ViewGroup.class);
    view2131298299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_take_out_setting, "field 'rb_take_out_setting' and method 'onViewClicked'");
    target.rb_take_out_setting = Utils.castView(view, R.id.rb_take_out_setting, "field 'rb_take_out_setting'", ViewGroup.class);
    view2131298290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kebei_setting, "field 'rb_kebei_setting' and method 'onViewClicked'");
    target.rb_kebei_setting = Utils.castView(view, R.id.rb_kebei_setting, "field 'rb_kebei_setting'", ViewGroup.class);
    view2131298163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_scan_order_setting, "field 'rb_scan_order_setting' and method 'onViewClicked'");
    target.rb_scan_order_setting = Utils.castView(view, R.id.rb_scan_order_setting, "field 'rb_scan_order_setting'", ViewGroup.class);
    view2131298246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_goods_manage, "field 'rb_goods_manage' and method 'onViewClicked'");
    target.rb_goods_manage = Utils.castView(view, R.id.rb_goods_manage, "field 'rb_goods_manage'", ViewGroup.class);
    view2131298157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tables_manage, "field 'rb_tables_manage' and method 'onViewClicked'");
    target.rb_tables_manage = Utils.castView(view, R.id.rb_tables_manage, "field 'rb_tables_manage'", ViewGroup.class);
    view2131298289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_module_setting, "field 'rb_module_setting' and method 'onViewClicked'");
    target.rb_module_setting = Utils.castView(view, R.id.rb_module_setting, "field 'rb_module_setting'", ViewGroup.class);
    view2131298187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_function_setting, "field 'rb_function_setting' and method 'onViewClicked'");
    target.rb_function_setting = Utils.castView(view, R.id.rb_function_setting, "field 'rb_function_setting'", ViewGroup.class);
    view2131298153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay_model_setting, "field 'rb_pay_model_setting' and method 'onViewClicked'");
    target.rb_pay_model_setting = Utils.castView(view, R.id.rb_pay_model_setting, "field 'rb_pay_model_setting'", ViewGroup.class);
    view2131298202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_self_checkout, "field 'rb_self_checkout' and method 'onViewClicked'");
    target.rb_self_checkout = Utils.castView(view, R.id.rb_self_checkout, "field 'rb_self_checkout'", ViewGroup.class);
    view2131298261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_print_and_peripherals, "field 'rb_print_and_peripherals' and method 'onViewClicked'");
    target.rb_print_and_peripherals = Utils.castView(view, R.id.rb_print_and_peripherals, "field 'rb_print_and_peripherals'", ViewGroup.class);
    view2131298212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_smart_food, "field 'rb_smart_food' and method 'onViewClicked'");
    target.rb_smart_food = Utils.castView(view, R.id.rb_smart_food, "field 'rb_smart_food'", ViewGroup.class);
    view2131298276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Credit and permission entries get a listener but no activity field; the activity looks them
    // up itself with findViewById.
    view = Utils.findRequiredView(source, R.id.rb_credit_manage, "method 'onViewClicked'");
    view2131298130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_permission_manage, "method 'onViewClicked'");
    view2131298204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPageActivity target = this.target;
    // Guards against a second call, after which every field here would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the throw above.
    this.target = null;

    // Only the thirteen fields set in the constructor are cleared; other activity state, such as
    // fragments and selected, is left untouched.
    target.rb_alipay_setting = null;
    target.rb_wechart_setting_parent = null;
    target.rb_take_out_setting = null;
    target.rb_kebei_setting = null;
    target.rb_scan_order_setting = null;
    target.rb_goods_manage = null;
    target.rb_tables_manage = null;
    target.rb_module_setting = null;
    target.rb_function_setting = null;
    target.rb_pay_model_setting = null;
    target.rb_self_checkout = null;
    target.rb_print_and_peripherals = null;
    target.rb_smart_food = null;

    // Removing each listener drops the anonymous listener's reference to the target activity.
    view2131298115.setOnClickListener(null);
    view2131298115 = null;
    view2131298299.setOnClickListener(null);
    view2131298299 = null;
    view2131298290.setOnClickListener(null);
    view2131298290 = null;
    view2131298163.setOnClickListener(null);
    view2131298163 = null;
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
    view2131298157.setOnClickListener(null);
    view2131298157 = null;
    view2131298289.setOnClickListener(null);
    view2131298289 = null;
    view2131298187.setOnClickListener(null);
    view2131298187 = null;
    view2131298153.setOnClickListener(null);
    view2131298153 = null;
    view2131298202.setOnClickListener(null);
    view2131298202 = null;
    view2131298261.setOnClickListener(null);
    view2131298261 = null;
    view2131298212.setOnClickListener(null);
    view2131298212 = null;
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
    // The two listener-only entries are detached here too, since they have no activity field to
    // clear.
    view2131298130.setOnClickListener(null);
    view2131298130 = null;
    view2131298204.setOnClickListener(null);
    view2131298204 = null;
  }
}
