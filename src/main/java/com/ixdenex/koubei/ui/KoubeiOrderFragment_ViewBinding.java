/*
 * Binds KoubeiOrderFragment's view fields to views found by resource id under a source view, and
 * routes clicks on eleven of them to the fragment's single onViewClicked method. The constructor
 * fills every field and keeps each clickable view in a clicked* field. unbind may be called once;
 * it nulls the fragment's fields and then detaches the listeners through those saved references.
 * Any required view missing from the layout makes construction throw, with a message naming the
 * field.
 */
package com.ixdenex.koubei.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.common.view.tablayout.CommonTabLayout;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.LRTextView;

public class KoubeiOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private KoubeiOrderFragment target;

  /**
   * Each clicked* field keeps the raw clickable view so unbind can still reach it and clear its
   * listener after the fragment's own field for it has been nulled.
   */
  private View clickedBtnHexiao;

  private View clickedTvAuto;

  private View clickedBtnOne;

  private View clickedBtnTwo;

  private View clickedBtnThree;

  private View clickedBtGoOpen;

  private View clickedBtnSearch;

  private View clickedRlStandDown;

  private View clickedTvChangeTable;

  private View clickedBtnZero;

  private View clickedBtnFour;

  @UiThread
  public KoubeiOrderFragment_ViewBinding(final KoubeiOrderFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: looked up once, cast into the fragment's
    // field, saved in its clicked* field, then given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the string names the field
    // in the exception thrown when the view is absent or of the wrong type.
    target.etHexiao = Utils.findRequiredViewAsType(source, R.id.et_hexiao, "field 'etHexiao'", CustomInputEditText.class);
    // The description names both the field and the click method because this view serves as both.
    view = Utils.findRequiredView(source, R.id.btn_hexiao, "field 'btnHexiao' and method 'onViewClicked'");
    target.btnHexiao = Utils.castView(view, R.id.btn_hexiao, "field 'btnHexiao'", Button.class);
    clickedBtnHexiao = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler; onViewClicked tells them apart by the view
        // passed in as p0.
        target.onViewClicked(p0);
      }
    });
    // tvAuto is a TextView, yet it gets the same click handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onViewClicked'");
    target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    clickedTvAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are only looked up and cast into the fragment's fields, with no
    // clicked* reference kept.
    target.recyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerOrder'", RecyclerView.class);
    target.tvDetailtitle = Utils.findRequiredViewAsType(source, R.id.tv_detailtitle, "field 'tvDetailtitle'", TextView.class);
    target.lrtUsername = Utils.findRequiredViewAsType(source, R.id.lrt_username, "field 'lrtUsername'", LRTextView.class);
    target.lrtUserphone = Utils.findRequiredViewAsType(source, R.id.lrt_userphone, "field 'lrtUserphone'", LRTextView.class);
    target.lrtEattime = Utils.findRequiredViewAsType(source, R.id.lrt_eattime, "field 'lrtEattime'", LRTextView.class);
    target.lrtEatnum = Utils.findRequiredViewAsType(source, R.id.lrt_eatnum, "field 'lrtEatnum'", LRTextView.class);
    target.lrtOrdernum = Utils.findRequiredViewAsType(source, R.id.lrt_ordernum, "field 'lrtOrdernum'", LRTextView.class);
    target.lrtOrderfrom = Utils.findRequiredViewAsType(source, R.id.lrt_orderfrom, "field 'lrtOrderfrom'", LRTextView.class);
    target.lrtOrderstatus = Utils.findRequiredViewAsType(source, R.id.lrt_orderstatus, "field 'lrtOrderstatus'", LRTextView.class);
    target.lrtPeoplenum = Utils.findRequiredViewAsType(source, R.id.lrt_peoplenum, "field 'lrtPeoplenum'", LRTextView.class);
    target.lrtOrderprice = Utils.findRequiredViewAsType(source, R.id.lrt_orderprice, "field 'lrtOrderprice'", LRTextView.class);
    target.lrtFree = Utils.findRequiredViewAsType(source, R.id.lrt_free, "field 'lrtFree'", LRTextView.class);
    target.lrtPayprice = Utils.findRequiredViewAsType(source, R.id.lrt_payprice, "field 'lrtPayprice'", LRTextView.class);
    // The field tuikuanyuanyin is bound to the id lrt_tuikuanyuanyin, so here the field name and
    // the id name differ.
    target.tuikuanyuanyin = Utils.findRequiredViewAsType(source, R.id.lrt_tuikuanyuanyin, "field 'tuikuanyuanyin'", LRTextView.class);
    target.lrtRefundSource = Utils.findRequiredViewAsType(source, R.id.lrt_refund_source, "field 'lrtRefundSource'", LRTextView.class);
    target.lrtOrdertime = Utils.findRequiredViewAsType(source, R.id.lrt_ordertime, "field 'lrtOrdertime'", LRTextView.class);
    target.lrtBeckup = Utils.findRequiredViewAsType(source, R.id.lrt_beckup, "field 'lrtBeckup'", LRTextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.recyclerItem = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'recyclerItem'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The numbered buttons btnOne to btnThree, and btnZero and btnFour further down, all feed the
    // same handler, so onViewClicked must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onViewClicked'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", Button.class);
    clickedBtnOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onViewClicked'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", Button.class);
    clickedBtnTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'onViewClicked'");
    target.btnThree = Utils.castView(view, R.id.btn_three, "field 'btnThree'", Button.class);
    clickedBtnThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", FlexboxLayout.class);
    target.tvVerificationTips = Utils.findRequiredViewAsType(source, R.id.tv_verification_tips, "field 'tvVerificationTips'", TextView.class);
    // The id refreshView is written without underscores, unlike most ids here; renaming the layout
    // id requires changing this line.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.llKoubeiEmpty = Utils.findRequiredViewAsType(source, R.id.ll_koubei_empty, "field 'llKoubeiEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_go_open, "field 'btGoOpen' and method 'onViewClicked'");
    target.btGoOpen = Utils.castView(view, R.id.bt_go_open, "field 'btGoOpen'", Button.class);
    clickedBtGoOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    // empty is bound as a plain View with no cast, so any view type under that id is accepted.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // ivNoopen is cast to LinearLayout, so the view with this id must be a LinearLayout or the
    // cast fails, despite the image-style field name.
    target.ivNoopen = Utils.findRequiredViewAsType(source, R.id.iv_noopen, "field 'ivNoopen'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    clickedBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStand = Utils.findRequiredViewAsType(source, R.id.iv_stand, "field 'ivStand'", ImageView.class);
    target.tvStand = Utils.findRequiredViewAsType(source, R.id.tv_stand, "field 'tvStand'", TextView.class);
    target.tvStandNum = Utils.findRequiredViewAsType(source, R.id.tv_stand_num, "field 'tvStandNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_stand_down, "field 'rlStandDown' and method 'onViewClicked'");
    // rlStandDown is a RelativeLayout that takes clicks like a button; its clicked* reference is
    // kept like the others.
    target.rlStandDown = Utils.castView(view, R.id.rl_stand_down, "field 'rlStandDown'", RelativeLayout.class);
    clickedRlStandDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_table, "field 'tvChangeTable' and method 'onViewClicked'");
    // tvChangeTable is a second TextView, after tvAuto, that is wired for clicks.
    target.tvChangeTable = Utils.castView(view, R.id.tv_change_table, "field 'tvChangeTable'", TextView.class);
    clickedTvChangeTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrtKoubeiOrdernum = Utils.findRequiredViewAsType(source, R.id.lrt_koubei_ordernum, "field 'lrtKoubeiOrdernum'", LRTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zero, "field 'btnZero' and method 'onViewClicked'");
    target.btnZero = Utils.castView(view, R.id.btn_zero, "field 'btnZero'", Button.class);
    clickedBtnZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "field 'btnFour' and method 'onViewClicked'");
    target.btnFour = Utils.castView(view, R.id.btn_four, "field 'btnFour'", Button.class);
    clickedBtnFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrtBuyerdefaultamt = Utils.findRequiredViewAsType(source, R.id.lrt_buyerdefaultamt, "field 'lrtBuyerdefaultamt'", LRTextView.class);
    target.tvTipmess = Utils.findRequiredViewAsType(source, R.id.tv_tipmess, "field 'tvTipmess'", TextView.class);
    // lvTipmess is cast to LinearLayout; together with tvTipmess it is looked up last, and both
    // are plain fields without click handling.
    target.lvTipmess = Utils.findRequiredViewAsType(source, R.id.lv_tipmess, "field 'lvTipmess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before the field is cleared, so the nulling below still reaches
    // the fragment.
    KoubeiOrderFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every bound field drops the fragment's references to its view tree, so those views
    // can be collected once the fragment's view is gone while the fragment itself lives on.
    target.etHexiao = null;
    target.btnHexiao = null;
    target.tvAuto = null;
    target.recyclerOrder = null;
    target.tvDetailtitle = null;
    target.lrtUsername = null;
    target.lrtUserphone = null;
    target.lrtEattime = null;
    target.lrtEatnum = null;
    target.lrtOrdernum = null;
    target.lrtOrderfrom = null;
    target.lrtOrderstatus = null;
    target.lrtPeoplenum = null;
    target.lrtOrderprice = null;
    target.lrtFree = null;
    target.lrtPayprice = null;
    target.tuikuanyuanyin = null;
    target.lrtRefundSource = null;
    target.lrtOrdertime = null;
    target.lrtBeckup = null;
    target.ivType = null;
    target.recyclerItem = null;
    target.scrollView = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.layoutButtons = null;
    target.tvVerificationTips = null;
    target.refreshView = null;
    target.llKoubeiEmpty = null;
    target.btGoOpen = null;
    target.tabLayout = null;
    target.empty = null;
    target.tvMsg = null;
    target.ivNoopen = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.ivStand = null;
    target.tvStand = null;
    target.tvStandNum = null;
    target.rlStandDown = null;
    target.tvChangeTable = null;
    target.lrtKoubeiOrdernum = null;
    target.btnZero = null;
    target.btnFour = null;
    target.lrtBuyerdefaultamt = null;
    target.tvTipmess = null;
    target.lvTipmess = null;

    // Listeners are removed through the saved clicked* references because the fragment's fields
    // are already null; this also releases the anonymous listeners, each of which holds the
    // fragment.
    clickedBtnHexiao.setOnClickListener(null);
    clickedBtnHexiao = null;
    clickedTvAuto.setOnClickListener(null);
    clickedTvAuto = null;
    clickedBtnOne.setOnClickListener(null);
    clickedBtnOne = null;
    clickedBtnTwo.setOnClickListener(null);
    clickedBtnTwo = null;
    clickedBtnThree.setOnClickListener(null);
    clickedBtnThree = null;
    clickedBtGoOpen.setOnClickListener(null);
    clickedBtGoOpen = null;
    clickedBtnSearch.setOnClickListener(null);
    clickedBtnSearch = null;
    clickedRlStandDown.setOnClickListener(null);
    clickedRlStandDown = null;
    clickedTvChangeTable.setOnClickListener(null);
    clickedTvChangeTable = null;
    clickedBtnZero.setOnClickListener(null);
    // Each clicked* reference is nulled right after its listener is cleared, so when unbind
    // returns the binding no longer holds any view.
    clickedBtnZero = null;
    clickedBtnFour.setOnClickListener(null);
    clickedBtnFour = null;
  }
}
