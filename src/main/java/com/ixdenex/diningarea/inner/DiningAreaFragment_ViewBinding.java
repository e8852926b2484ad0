/*
 * Binds DiningAreaFragment's view fields to views found under a source view, and sends taps on the
 * clickable ones to target.click. unbind undoes both. The constructor looks each view up by layout
 * id, casts it to the field's declared type and assigns it straight into the fragment. Views that
 * take clicks are also kept in this class's own fields. Those copies let unbind detach every
 * listener after the fragment's fields are already null, including bt_go_add, which has no
 * fragment field at all. unbind may run only once, since a second call throws.
 */
package com.ixdenex.diningarea.inner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

/**
 * Unbinder for DiningAreaFragment: the constructor does all the wiring, and unbind releases it.
 */
public class DiningAreaFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DiningAreaFragment target;

  /**
   * Each clickable view is held here, apart from the fragment's field, so unbind can still reach
   * it to clear its listener.
   */
  private View viewGoToCreateOrderTevtView;
  private View viewRlLeisure;
  private View viewRlFounding;
  private View viewRlHaveOrder;
  private View viewRlInvoicing;
  private View viewLayoutGvClassify;
  private View viewAddFoodTextView;
  private View viewTvCleaningMachine;
  private View viewTvCopyTable;
  private View viewTvKitchenPush;
  private View viewTvMovingPlatform;
  private View viewTvMergePlatform;
  private View viewTvChangeNumber;
  private View viewTvOrderPrint;
  private View viewTvRushfood;
  private View viewTvBatch;
  private View viewTvServing;
  private View viewBtnCheckOut;
  private View viewFlMore;
  private View viewTvUnlockTable;
  private View viewTvSafetyCard;
  private View viewTvRefund;
  private View viewBtGoAdd;

  /**
   * Must run on the main thread because it touches views. Every lookup is required: a missing id,
   * or a view of the wrong class, makes ButterKnife's Utils throw with the quoted description in
   * the message. A layout mismatch therefore shows up at bind time and not as a later null field.
   */
  @UiThread
  public DiningAreaFragment_ViewBinding(final DiningAreaFragment target, View source) {
    this.target = target;

    // One scratch reference, reused for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    // findRequiredViewAsType finds and casts in one call. It is used for views that only display
    // or hold data and take no click in this class.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_diningarea, "field 'mListView'", ListView.class);
    target.mCountTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'mCountTextView'", TextView.class);
    // The description names both the field and the click method, so a missing
    // goToCreateOrderTevtView id reports both uses in one message. The id keeps its spelling
    // exactly as in the layout.
    view = Utils.findRequiredView(source, R.id.goToCreateOrderTevtView, "field 'mGoToCreateOrderTextView' and method 'click'");
    // castView reuses the view just found instead of searching again, and checks it against
    // TextView.
    target.mGoToCreateOrderTextView = Utils.castView(view, R.id.goToCreateOrderTevtView, "field 'mGoToCreateOrderTextView'", TextView.class);
    // Saved before the listener is attached, so unbind has the exact view that carries it.
    viewGoToCreateOrderTevtView = view;
    // DebouncingOnClickListener drops further taps on any debounced view until the main thread has
    // run a re-enable step posted after the first tap. A quick double tap therefore runs click
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same click method with the tapped view. click
        // must tell the controls apart from the view it receives, for example by its id.
        target.click(p0);
      }
    });
    // lv_cart_goods becomes mRightListView. No item listener is set up for it in this class.
    target.mRightListView = Utils.findRequiredViewAsType(source, R.id.lv_cart_goods, "field 'mRightListView'", ListView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvDCY = Utils.findRequiredViewAsType(source, R.id.tv_dcy, "field 'mTvDCY'", TextView.class);
    // rl_leisure is cast to LinearLayout despite the rl prefix. If the layout turns it into a
    // RelativeLayout, this cast fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_leisure, "field 'rlLeisure' and method 'click'");
    target.rlLeisure = Utils.castView(view, R.id.rl_leisure, "field 'rlLeisure'", LinearLayout.class);
    viewRlLeisure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_founding, rl_have_order and rl_invoicing follow the same pattern: a LinearLayout field, a
    // saved view and a debounced listener calling click.
    view = Utils.findRequiredView(source, R.id.rl_founding, "field 'rlFounding' and method 'click'");
    target.rlFounding = Utils.castView(view, R.id.rl_founding, "field 'rlFounding'", LinearLayout.class);
    viewRlFounding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_have_order, "field 'rlHaveOrder' and method 'click'");
    target.rlHaveOrder = Utils.castView(view, R.id.rl_have_order, "field 'rlHaveOrder'", LinearLayout.class);
    viewRlHaveOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invoicing, "field 'rlInvoicing' and method 'click'");
    target.rlInvoicing = Utils.castView(view, R.id.rl_invoicing, "field 'rlInvoicing'", LinearLayout.class);
    viewRlInvoicing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // gv_menu is bound as a plain GridView with no listener in this class.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'mGridView'", GridView.class);
    // layout_gv_classify is a clickable container, so a tap on the LinearLayout itself reaches
    // click.
    view = Utils.findRequiredView(source, R.id.layout_gv_classify, "field 'flGvClassify' and method 'click'");
    target.flGvClassify = Utils.castView(view, R.id.layout_gv_classify, "field 'flGvClassify'", LinearLayout.class);
    viewLayoutGvClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // countFrameLayout is cast to RelativeLayout, not FrameLayout. The layout element must be a
    // RelativeLayout or a subclass of it for binding to pass.
    target.mCountFrameLayout = Utils.findRequiredViewAsType(source, R.id.countFrameLayout, "field 'mCountFrameLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addFoodTextView, "field 'mAddFoodTextView' and method 'click'");
    target.mAddFoodTextView = Utils.castView(view, R.id.addFoodTextView, "field 'mAddFoodTextView'", TextView.class);
    viewAddFoodTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here through tv_serving, ten TextViews are bound the same way, each with its own saved
    // view and listener.
    view = Utils.findRequiredView(source, R.id.tv_cleaning_machine, "field 'tvCleaningMachine' and method 'click'");
    target.tvCleaningMachine = Utils.castView(view, R.id.tv_cleaning_machine, "field 'tvCleaningMachine'", TextView.class);
    viewTvCleaningMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_table, "field 'tvCopyTable' and method 'click'");
    target.tvCopyTable = Utils.castView(view, R.id.tv_copy_table, "field 'tvCopyTable'", TextView.class);
    viewTvCopyTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kitchen_push, "field 'tvKitchenPush' and method 'click'");
    target.tvKitchenPush = Utils.castView(view, R.id.tv_kitchen_push, "field 'tvKitchenPush'", TextView.class);
    viewTvKitchenPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moving_platform, "field 'tvMovingPlatform' and method 'click'");
    target.tvMovingPlatform = Utils.castView(view, R.id.tv_moving_platform, "field 'tvMovingPlatform'", TextView.class);
    viewTvMovingPlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merge_platform, "field 'tvMergePlatform' and method 'click'");
    target.tvMergePlatform = Utils.castView(view, R.id.tv_merge_platform, "field 'tvMergePlatform'", TextView.class);
    viewTvMergePlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_number, "field 'tvChangeNumber' and method 'click'");
    target.tvChangeNumber = Utils.castView(view, R.id.tv_change_number, "field 'tvChangeNumber'", TextView.class);
    viewTvChangeNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_print, "field 'tvOrderPrint' and method 'click'");
    target.tvOrderPrint = Utils.castView(view, R.id.tv_order_print, "field 'tvOrderPrint'", TextView.class);
    viewTvOrderPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rushfood, "field 'tvRushfood' and method 'click'");
    target.tvRushfood = Utils.castView(view, R.id.tv_rushfood, "field 'tvRushfood'", TextView.class);
    viewTvRushfood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'click'");
    target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    viewTvBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serving, "field 'tvServing' and method 'click'");
    target.tvServing = Utils.castView(view, R.id.tv_serving, "field 'tvServing'", TextView.class);
    viewTvServing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Four display-only TextViews. None of them gets a listener.
    target.tvOrderStandby = Utils.findRequiredViewAsType(source, R.id.tv_order_standby, "field 'tvOrderStandby'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvNoOrder = Utils.findRequiredViewAsType(source, R.id.tv_no_order, "field 'tvNoOrder'", TextView.class);
    // btn_check_out is bound as a TextView. A Button in the layout also passes, because Button
    // extends TextView.
    view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'mCheckOut' and method 'click'");
    target.mCheckOut = Utils.castView(view, R.id.btn_check_out, "field 'mCheckOut'", TextView.class);
    viewBtnCheckOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // layoutCartTop, tvCartEmpty and mBottomLinearLayout are plain lookups with no listener.
    target.layoutCartTop = Utils.findRequiredViewAsType(source, R.id.layout_cart_top, "field 'layoutCartTop'", LinearLayout.class);
    target.tvCartEmpty = Utils.findRequiredViewAsType(source, R.id.tv_cart_empty, "field 'tvCartEmpty'", TextView.class);
    target.mBottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_cart_content, "field 'mBottomLinearLayout'", LinearLayout.class);
    target.mIvPreOrder = Utils.findRequiredViewAsType(source, R.id.iv_pre_order, "field 'mIvPreOrder'", ImageView.class);
    target.layoutMorebtn = Utils.findRequiredViewAsType(source, R.id.layout_table_operation, "field 'layoutMorebtn'", LinearLayout.class);
    // view_operate_top is looked up without a cast, so the layout may use any View subclass for
    // it.
    target.viewOperateTop = Utils.findRequiredView(source, R.id.view_operate_top, "field 'viewOperateTop'");
    // fl_more is cast to FrameLayout and also sends its taps to click.
    view = Utils.findRequiredView(source, R.id.fl_more, "field 'flMore' and method 'click'");
    target.flMore = Utils.castView(view, R.id.fl_more, "field 'flMore'", FrameLayout.class);
    viewFlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // layout_table_cart is a plain lookup.
    target.layoutTableCart = Utils.findRequiredViewAsType(source, R.id.layout_table_cart, "field 'layoutTableCart'", LinearLayout.class);
    // tv_unlock_table, tv_safety_card and tv_refund repeat the TextView-with-listener pattern.
    view = Utils.findRequiredView(source, R.id.tv_unlock_table, "field 'tvUnlockTable' and method 'click'");
    target.tvUnlockTable = Utils.castView(view, R.id.tv_unlock_table, "field 'tvUnlockTable'", TextView.class);
    viewTvUnlockTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safety_card, "field 'tvSafetyCard' and method 'click'");
    target.tvSafetyCard = Utils.castView(view, R.id.tv_safety_card, "field 'tvSafetyCard'", TextView.class);
    viewTvSafetyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'click'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    viewTvRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The last plain lookups are two price TextViews, the fl_empty FrameLayout and ll_order_count,
    // whose field keeps its underscore name.
    target.tvCheckoutPrice = Utils.findRequiredViewAsType(source, R.id.tv_checkout_price, "field 'tvCheckoutPrice'", TextView.class);
    target.tvNotCheckoutPrice = Utils.findRequiredViewAsType(source, R.id.tv_not_checkout_price, "field 'tvNotCheckoutPrice'", TextView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    target.ll_order_count = Utils.findRequiredViewAsType(source, R.id.ll_order_count, "field 'll_order_count'", LinearLayout.class);
    // bt_go_add is bound for its click only. The fragment has no field for it, so viewBtGoAdd is
    // the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.bt_go_add, "method 'click'");
    viewBtGoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the instance field can be cleared before the fragment's fields are
    // touched.
    DiningAreaFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding the old view hierarchy, so those views
    // can be freed while the fragment object lives on. After this the fragment must not read any
    // bound field.
    target.mListView = null;
    target.mCountTextView = null;
    target.mGoToCreateOrderTextView = null;
    target.mRightListView = null;
    target.mTvAll = null;
    target.mTvDCY = null;
    target.rlLeisure = null;
    target.rlFounding = null;
    target.rlHaveOrder = null;
    target.rlInvoicing = null;
    target.mGridView = null;
    target.flGvClassify = null;
    target.mCountFrameLayout = null;
    target.mAddFoodTextView = null;
    target.tvCleaningMachine = null;
    target.tvCopyTable = null;
    target.tvKitchenPush = null;
    target.tvMovingPlatform = null;
    target.tvMergePlatform = null;
    target.tvChangeNumber = null;
    target.tvOrderPrint = null;
    target.tvRushfood = null;
    target.tvBatch = null;
    target.tvServing = null;
    target.tvOrderStandby = null;
    target.tvTableName = null;
    target.tvPeopleNum = null;
    target.tvNoOrder = null;
    target.mCheckOut = null;
    target.layoutCartTop = null;
    target.tvCartEmpty = null;
    target.mBottomLinearLayout = null;
    target.mIvPreOrder = null;
    target.layoutMorebtn = null;
    target.viewOperateTop = null;
    target.flMore = null;
    target.layoutTableCart = null;
    target.tvUnlockTable = null;
    target.tvSafetyCard = null;
    target.tvRefund = null;
    target.tvCheckoutPrice = null;
    target.tvNotCheckoutPrice = null;
    target.flEmpty = null;
    target.ll_order_count = null;

    // Listeners are removed through this class's saved views, because the fragment's fields are
    // null by now. Without this step each view would keep an anonymous listener that still refers
    // to the fragment.
    viewGoToCreateOrderTevtView.setOnClickListener(null);
    viewGoToCreateOrderTevtView = null;
    viewRlLeisure.setOnClickListener(null);
    viewRlLeisure = null;
    viewRlFounding.setOnClickListener(null);
    viewRlFounding = null;
    viewRlHaveOrder.setOnClickListener(null);
    viewRlHaveOrder = null;
    viewRlInvoicing.setOnClickListener(null);
    viewRlInvoicing = null;
    viewLayoutGvClassify.setOnClickListener(null);
    viewLayoutGvClassify = null;
    viewAddFoodTextView.setOnClickListener(null);
    viewAddFoodTextView = null;
    viewTvCleaningMachine.setOnClickListener(null);
    viewTvCleaningMachine = null;
    viewTvCopyTable.setOnClickListener(null);
    viewTvCopyTable = null;
    viewTvKitchenPush.setOnClickListener(null);
    viewTvKitchenPush = null;
    viewTvMovingPlatform.setOnClickListener(null);
    viewTvMovingPlatform = null;
    viewTvMergePlatform.setOnClickListener(null);
    viewTvMergePlatform = null;
    viewTvChangeNumber.setOnClickListener(null);
    viewTvChangeNumber = null;
    viewTvOrderPrint.setOnClickListener(null);
    viewTvOrderPrint = null;
    viewTvRushfood.setOnClickListener(null);
    viewTvRushfood = null;
    viewTvBatch.setOnClickListener(null);
    viewTvBatch = null;
    viewTvServing.setOnClickListener(null);
    viewTvServing = null;
    viewBtnCheckOut.setOnClickListener(null);
    viewBtnCheckOut = null;
    viewFlMore.setOnClickListener(null);
    viewFlMore = null;
    viewTvUnlockTable.setOnClickListener(null);
    viewTvUnlockTable = null;
    viewTvSafetyCard.setOnClickListener(null);
    viewTvSafetyCard = null;
    viewTvRefund.setOnClickListener(null);
    viewTvRefund = null;
    // bt_go_add is cleared here too, even though no fragment field ever pointed at it.
    viewBtGoAdd.setOnClickListener(null);
    viewBtGoAdd = null;
  }
}
