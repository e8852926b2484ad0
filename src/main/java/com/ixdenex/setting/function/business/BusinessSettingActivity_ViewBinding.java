/*
 * ButterKnife view binding for BusinessSettingActivity. It finds each required view under a root
 * view by resource id, casts it to the type the activity field declares, and stores it in that
 * field. All but three of those views also get a debouncing click listener that forwards to the
 * activity's single click(View) method. The constructor must run after the activity's layout is in
 * place, and unbind() must run at most once: it nulls the activity's fields and detaches every
 * listener the constructor attached.
 */
package com.ixdenex.setting.function.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

/**
 * Holds the activity and a raw reference to every view given a listener, because unbind() needs
 * both to undo the binding. The activity fields themselves belong to the activity; this class only
 * writes to them.
 */
public class BusinessSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null here means the bindings were already
   * cleared, and unbind() relies on that to reject a second call.
   */
  private BusinessSettingActivity target;

  /**
   * Raw reference to the back view, kept only so unbind() can remove its click listener. Each View
   * field below plays the same role for one clickable view, thirty in all, one per
   * setOnClickListener call in the constructor.
   */
  private View llActivityBackView;

  private View tvMixPayView;

  private View tv_good_temporaryView;

  private View tvOpenHandoverView;

  private View tv_back_reasonView;

  /**
   * The activity field for this view is tv_back_password. The View field name is always the
   * activity field name plus "View", whatever naming style the activity field uses.
   */
  private View tv_back_passwordView;

  private View tv_shuxing_dazheView;

  private View tv_goods_prices_changeView;

  /**
   * Named after the activity field layoutEraseSet, not after its layout id rl_erase_set.
   */
  private View layoutEraseSetView;

  private View rlDiscountSetView;

  private View tv_brand_num_switchView;

  private View tv_force_brand_num_switchView;

  private View tv_has_shipping_feeView;

  /**
   * The sort row's label tv_sort_setting has no entry here because it gets no listener. The same
   * holds for tv_weight_gooods_setting and tvTitle.
   */
  private View layout_sort_showView;

  private View layout_weight_goods_showView;

  private View tv_open_lock_tableView;

  private View tv_open_finance_adjustmentView;

  private View tv_open_sync_lockView;

  private View tv_open_safety_cardView;

  private View tv_open_sync_printerView;

  private View tv_printer_single_spliteView;

  private View tv_enable_show_machineView;

  private View tv_cloud_calcView;

  private View tvEnableChooseTableOpenerView;

  private View tvEnableChooseDiancanyuanView;

  private View tvGoodsImageModelView;

  private View tvCallNumModelView;

  private View tvOtgView;

  private View mTvMeituanView;

  /**
   * Last of the thirty listener-holding references; unbind() clears them in this same declaration
   * order.
   */
  private View mTvElemeView;

  /**
   * Convenience entry for an activity. It searches the whole window, so setContentView must
   * already have been called, or the first required lookup fails.
   */
  @UiThread
  public BusinessSettingActivity_ViewBinding(BusinessSettingActivity target) {
    // Delegates with the window's decor view as the search root. Any view in the window's
    // hierarchy, including ones outside the content layout, can therefore match an id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSettingActivity_ViewBinding(final BusinessSettingActivity target, View source) {
    this.target = target;

    // One scratch variable reused for every clickable view. It is assigned immediately before each
    // use, so no value carries over from the previous block.
    View view;
    // Display-only binding: the view is found and cast in one call and gets no listener, so
    // unbind() only nulls the activity field for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string goes only into the exception message on failure. It names both the
    // field and the click method so a missing view points at both bindings.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "field 'llActivityBack' and method 'click'");
    // castView checks the view against LinearLayout. If the layout declares a different widget
    // under this id, construction fails with an exception naming the field rather than a bare
    // ClassCastException later.
    target.llActivityBack = Utils.castView(view, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    // Stored before the listener is attached so unbind() can reach the same instance. A view that
    // later leaves the activity field still gets its listener removed.
    llActivityBackView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending in the same frame. This applies across all listeners of that type, so a fast double
    // tap on two different settings runs only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class calls this same method with the tapped view. The
        // handler can tell the settings apart only through v, for example by its id.
        target.click(v);
      }
    });
    // From here the ids come from com.ixdenex.tablet.R rather than the package's own R used above; a
    // view moved between those layouts must switch resource class as well.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_mix_pay, "field 'tvMixPay' and method 'click'");
    // Cast as TextView. A Button in the layout would still pass because it extends TextView, but a
    // plain View would not.
    target.tvMixPay = Utils.castView(view, com.ixdenex.tablet.R.id.tv_mix_pay, "field 'tvMixPay'", TextView.class);
    tvMixPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The field name uses underscore style, unlike the camel-case fields around it. The
    // description strings quote each field name exactly as the activity spells it, so error
    // messages match the source.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_good_temporary, "field 'tv_good_temporary' and method 'click'");
    target.tv_good_temporary = Utils.castView(view, com.ixdenex.tablet.R.id.tv_good_temporary, "field 'tv_good_temporary'", TextView.class);
    tv_good_temporaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_open_handover, "field 'tvOpenHandover' and method 'click'");
    target.tvOpenHandover = Utils.castView(view, com.ixdenex.tablet.R.id.tv_open_handover, "field 'tvOpenHandover'", TextView.class);
    tvOpenHandoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Each remaining clickable block repeats the same four steps: find the required view, cast it
    // into the activity field, keep the raw reference, attach a debouncing listener. Adding a new
    // setting means copying all four steps and adding matching clear lines in unbind().
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_back_reason, "field 'tv_back_reason' and method 'click'");
    target.tv_back_reason = Utils.castView(view, com.ixdenex.tablet.R.id.tv_back_reason, "field 'tv_back_reason'", TextView.class);
    tv_back_reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_back_password, "field 'tv_back_password' and method 'click'");
    target.tv_back_password = Utils.castView(view, com.ixdenex.tablet.R.id.tv_back_password, "field 'tv_back_password'", TextView.class);
    tv_back_passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_shuxing_dazhe, "field 'tv_shuxing_dazhe' and method 'click'");
    target.tv_shuxing_dazhe = Utils.castView(view, com.ixdenex.tablet.R.id.tv_shuxing_dazhe, "field 'tv_shuxing_dazhe'", TextView.class);
    tv_shuxing_dazheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_goods_prices_change, "field 'tv_goods_prices_change' and method 'click'");
    target.tv_goods_prices_change = Utils.castView(view, com.ixdenex.tablet.R.id.tv_goods_prices_change, "field 'tv_goods_prices_change'", TextView.class);
    tv_goods_prices_changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The id is rl_erase_set but the field is layoutEraseSet. When the layout changes, the id
    // argument is the one that must be updated in both this call and the castView call below.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rl_erase_set, "field 'layoutEraseSet' and method 'click'");
    // Cast to RelativeLayout, as with rlDiscountSet and the two show rows below. The whole row is
    // clickable rather than a single text label.
    target.layoutEraseSet = Utils.castView(view, com.ixdenex.tablet.R.id.rl_erase_set, "field 'layoutEraseSet'", RelativeLayout.class);
    layoutEraseSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rl_discount_set, "field 'rlDiscountSet' and method 'click'");
    target.rlDiscountSet = Utils.castView(view, com.ixdenex.tablet.R.id.rl_discount_set, "field 'rlDiscountSet'", RelativeLayout.class);
    rlDiscountSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_brand_num_switch, "field 'tv_brand_num_switch' and method 'click'");
    target.tv_brand_num_switch = Utils.castView(view, com.ixdenex.tablet.R.id.tv_brand_num_switch, "field 'tv_brand_num_switch'", TextView.class);
    tv_brand_num_switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_force_brand_num_switch, "field 'tv_force_brand_num_switch' and method 'click'");
    target.tv_force_brand_num_switch = Utils.castView(view, com.ixdenex.tablet.R.id.tv_force_brand_num_switch, "field 'tv_force_brand_num_switch'", TextView.class);
    tv_force_brand_num_switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_has_shipping_fee, "field 'tv_has_shipping_fee' and method 'click'");
    target.tv_has_shipping_fee = Utils.castView(view, com.ixdenex.tablet.R.id.tv_has_shipping_fee, "field 'tv_has_shipping_fee'", TextView.class);
    tv_has_shipping_feeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The sort row is clickable, and the label inside it is bound separately right after as a
    // plain TextView with no listener. Taps on the label still reach click(View) only if the label
    // does not consume them itself.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.layout_sort_show, "field 'layout_sort_show' and method 'click'");
    target.layout_sort_show = Utils.castView(view, com.ixdenex.tablet.R.id.layout_sort_show, "field 'layout_sort_show'", RelativeLayout.class);
    layout_sort_showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Display-only, like tvTitle. Nothing is stored for unbind() beyond the activity field that
    // gets nulled.
    target.tv_sort_setting = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_sort_setting, "field 'tv_sort_setting'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.layout_weight_goods_show, "field 'layout_weight_goods_show' and method 'click'");
    target.layout_weight_goods_show = Utils.castView(view, com.ixdenex.tablet.R.id.layout_weight_goods_show, "field 'layout_weight_goods_show'", RelativeLayout.class);
    layout_weight_goods_showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The id and field spelling tv_weight_gooods_setting must match the layout and the activity
    // exactly. Spelling it any other way here would make the required lookup throw.
    target.tv_weight_gooods_setting = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_weight_gooods_setting, "field 'tv_weight_gooods_setting'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_open_lock_table, "field 'tv_open_lock_table' and method 'click'");
    target.tv_open_lock_table = Utils.castView(view, com.ixdenex.tablet.R.id.tv_open_lock_table, "field 'tv_open_lock_table'", TextView.class);
    tv_open_lock_tableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_open_finance_adjustment, "field 'tv_open_finance_adjustment' and method 'click'");
    target.tv_open_finance_adjustment = Utils.castView(view, com.ixdenex.tablet.R.id.tv_open_finance_adjustment, "field 'tv_open_finance_adjustment'", TextView.class);
    tv_open_finance_adjustmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_open_sync_lock, "field 'tv_open_sync_lock' and method 'click'");
    target.tv_open_sync_lock = Utils.castView(view, com.ixdenex.tablet.R.id.tv_open_sync_lock, "field 'tv_open_sync_lock'", TextView.class);
    tv_open_sync_lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_open_safety_card, "field 'tv_open_safety_card' and method 'click'");
    target.tv_open_safety_card = Utils.castView(view, com.ixdenex.tablet.R.id.tv_open_safety_card, "field 'tv_open_safety_card'", TextView.class);
    tv_open_safety_cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_open_sync_printer, "field 'tv_open_sync_printer' and method 'click'");
    target.tv_open_sync_printer = Utils.castView(view, com.ixdenex.tablet.R.id.tv_open_sync_printer, "field 'tv_open_sync_printer'", TextView.class);
    tv_open_sync_printerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_printer_single_splite, "field 'tv_printer_single_splite' and method 'click'");
    target.tv_printer_single_splite = Utils.castView(view, com.ixdenex.tablet.R.id.tv_printer_single_splite, "field 'tv_printer_single_splite'", TextView.class);
    tv_printer_single_spliteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_enable_show_machine, "field 'tv_enable_show_machine' and method 'click'");
    target.tv_enable_show_machine = Utils.castView(view, com.ixdenex.tablet.R.id.tv_enable_show_machine, "field 'tv_enable_show_machine'", TextView.class);
    tv_enable_show_machineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_cloud_calc, "field 'tv_cloud_calc' and method 'click'");
    target.tv_cloud_calc = Utils.castView(view, com.ixdenex.tablet.R.id.tv_cloud_calc, "field 'tv_cloud_calc'", TextView.class);
    tv_cloud_calcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // From here to the end, the field names use camel case again. The ids stay in underscore
    // style, and both forms appear in each call.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_enable_choose_table_opener, "field 'tvEnableChooseTableOpener' and method 'click'");
    target.tvEnableChooseTableOpener = Utils.castView(view, com.ixdenex.tablet.R.id.tv_enable_choose_table_opener, "field 'tvEnableChooseTableOpener'", TextView.class);
    tvEnableChooseTableOpenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_enable_choose_diancanyuan, "field 'tvEnableChooseDiancanyuan' and method 'click'");
    target.tvEnableChooseDiancanyuan = Utils.castView(view, com.ixdenex.tablet.R.id.tv_enable_choose_diancanyuan, "field 'tvEnableChooseDiancanyuan'", TextView.class);
    tvEnableChooseDiancanyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_goods_image_model, "field 'tvGoodsImageModel' and method 'click'");
    target.tvGoodsImageModel = Utils.castView(view, com.ixdenex.tablet.R.id.tv_goods_image_model, "field 'tvGoodsImageModel'", TextView.class);
    tvGoodsImageModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_call_num_model, "field 'tvCallNumModel' and method 'click'");
    target.tvCallNumModel = Utils.castView(view, com.ixdenex.tablet.R.id.tv_call_num_model, "field 'tvCallNumModel'", TextView.class);
    tvCallNumModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_otg, "field 'tvOtg' and method 'click'");
    target.tvOtg = Utils.castView(view, com.ixdenex.tablet.R.id.tv_otg, "field 'tvOtg'", TextView.class);
    tvOtgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The id tv_meituan maps to the field mTvMeituan, and tv_eleme below maps to mTvEleme. Both
    // follow the same find, cast, store, listen steps as every other clickable view.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_meituan, "field 'mTvMeituan' and method 'click'");
    target.mTvMeituan = Utils.castView(view, com.ixdenex.tablet.R.id.tv_meituan, "field 'mTvMeituan'", TextView.class);
    mTvMeituanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The final binding. If it throws, every earlier field and listener is already set, but the
    // caller never gets an Unbinder to clear them.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_eleme, "field 'mTvEleme' and method 'click'");
    target.mTvEleme = Utils.castView(view, com.ixdenex.tablet.R.id.tv_eleme, "field 'mTvEleme'", TextView.class);
    mTvElemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSettingActivity target = this.target;
    // Guards against a double unbind. After the first call target is null, so a second call throws
    // instead of dereferencing null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binder marks itself spent even if a later line throws.
    // The local copy keeps the activity reachable for the field resets that follow.
    this.target = null;

    // Nulls all thirty-three activity fields: the thirty clickable views plus tvTitle,
    // tv_sort_setting and tv_weight_gooods_setting. Afterwards the activity holds no view
    // references from this binding, and any code that reads these fields must handle null.
    target.tvTitle = null;
    target.llActivityBack = null;
    target.tvMixPay = null;
    target.tv_good_temporary = null;
    target.tvOpenHandover = null;
    target.tv_back_reason = null;
    target.tv_back_password = null;
    target.tv_shuxing_dazhe = null;
    target.tv_goods_prices_change = null;
    target.layoutEraseSet = null;
    target.rlDiscountSet = null;
    target.tv_brand_num_switch = null;
    target.tv_force_brand_num_switch = null;
    target.tv_has_shipping_fee = null;
    target.layout_sort_show = null;
    target.tv_sort_setting = null;
    target.layout_weight_goods_show = null;
    target.tv_weight_gooods_setting = null;
    target.tv_open_lock_table = null;
    target.tv_open_finance_adjustment = null;
    target.tv_open_sync_lock = null;
    target.tv_open_safety_card = null;
    target.tv_open_sync_printer = null;
    target.tv_printer_single_splite = null;
    target.tv_enable_show_machine = null;
    target.tv_cloud_calc = null;
    target.tvEnableChooseTableOpener = null;
    target.tvEnableChooseDiancanyuan = null;
    target.tvGoodsImageModel = null;
    target.tvCallNumModel = null;
    target.tvOtg = null;
    target.mTvMeituan = null;
    target.mTvEleme = null;

    // Removes each listener before dropping the reference. The listeners hold the activity through
    // target, so a view that outlives the activity would otherwise keep it and forward clicks to
    // it.
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
    tvMixPayView.setOnClickListener(null);
    tvMixPayView = null;
    tv_good_temporaryView.setOnClickListener(null);
    tv_good_temporaryView = null;
    tvOpenHandoverView.setOnClickListener(null);
    tvOpenHandoverView = null;
    tv_back_reasonView.setOnClickListener(null);
    tv_back_reasonView = null;
    tv_back_passwordView.setOnClickListener(null);
    tv_back_passwordView = null;
    tv_shuxing_dazheView.setOnClickListener(null);
    tv_shuxing_dazheView = null;
    tv_goods_prices_changeView.setOnClickListener(null);
    tv_goods_prices_changeView = null;
    layoutEraseSetView.setOnClickListener(null);
    layoutEraseSetView = null;
    rlDiscountSetView.setOnClickListener(null);
    rlDiscountSetView = null;
    tv_brand_num_switchView.setOnClickListener(null);
    tv_brand_num_switchView = null;
    tv_force_brand_num_switchView.setOnClickListener(null);
    tv_force_brand_num_switchView = null;
    tv_has_shipping_feeView.setOnClickListener(null);
    tv_has_shipping_feeView = null;
    // The sort and weight row containers lose their listeners here. Their display-only labels have
    // no listener, so they were only nulled in the activity above.
    layout_sort_showView.setOnClickListener(null);
    layout_sort_showView = null;
    layout_weight_goods_showView.setOnClickListener(null);
    layout_weight_goods_showView = null;
    tv_open_lock_tableView.setOnClickListener(null);
    tv_open_lock_tableView = null;
    tv_open_finance_adjustmentView.setOnClickListener(null);
    tv_open_finance_adjustmentView = null;
    tv_open_sync_lockView.setOnClickListener(null);
    tv_open_sync_lockView = null;
    tv_open_safety_cardView.setOnClickListener(null);
    tv_open_safety_cardView = null;
    tv_open_sync_printerView.setOnClickListener(null);
    tv_open_sync_printerView = null;
    tv_printer_single_spliteView.setOnClickListener(null);
    tv_printer_single_spliteView = null;
    tv_enable_show_machineView.setOnClickListener(null);
    tv_enable_show_machineView = null;
    tv_cloud_calcView.setOnClickListener(null);
    tv_cloud_calcView = null;
    tvEnableChooseTableOpenerView.setOnClickListener(null);
    tvEnableChooseTableOpenerView = null;
    tvEnableChooseDiancanyuanView.setOnClickListener(null);
    tvEnableChooseDiancanyuanView = null;
    tvGoodsImageModelView.setOnClickListener(null);
    tvGoodsImageModelView = null;
    tvCallNumModelView.setOnClickListener(null);
    tvCallNumModelView = null;
    tvOtgView.setOnClickListener(null);
    tvOtgView = null;
    mTvMeituanView.setOnClickListener(null);
    mTvMeituanView = null;
    // The last pair. After it returns, this binder holds no views and no activity, and only a new
    // binding can reattach the screen.
    mTvElemeView.setOnClickListener(null);
    mTvElemeView = null;
  }
}
