/*
 * Connects KoubeiRefundActivity's annotated fields to views in its layout and routes four views'
 * clicks to onViewClicked. The constructor looks up each view under a root view, casts it, and
 * writes it into the activity's field. For the four clickable views it also keeps the view so
 * unbind can remove the listener later. unbind nulls every field and listener, and it can run only
 * once per binding.
 */
package com.ixdenex.koubei.ui.refund;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

/**
 * Holds the target and the four clicked views from construction until unbind; nothing here is
 * reused after unbind.
 */
public class KoubeiRefundActivity_ViewBinding implements Unbinder {
  private KoubeiRefundActivity target;

  /**
   * Kept separately from the activity's field so the listener can still be removed after that
   * field has been nulled.
   */
  private View ivCloseView;

  private View btnCancelView;

  private View btnAdmitView;

  private View ivRefundNumTipView;

  @UiThread
  public KoubeiRefundActivity_ViewBinding(KoubeiRefundActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KoubeiRefundActivity_ViewBinding(final KoubeiRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the given description if the id is
    // absent or the view has another type, rather than leaving the field null.
    target.tv_title = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up uncast first so the same view can be both cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llTuikuanInterprator = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan_interprator, "field 'llTuikuanInterprator'", LinearLayout.class);
    target.llTuikuanInterpratorDetail = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan_interprator_detail, "field 'llTuikuanInterpratorDetail'", LinearLayout.class);
    target.backFoodReasonTextView = Utils.findRequiredViewAsType(source, R.id.backFoodReasonTextView, "field 'backFoodReasonTextView'", TextView.class);
    target.ivDraw = Utils.findRequiredViewAsType(source, R.id.iv_draw, "field 'ivDraw'", ImageView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", RelativeLayout.class);
    target.backFoodReasonLinearLayout = Utils.findRequiredViewAsType(source, R.id.backFoodReasonLinearLayout, "field 'backFoodReasonLinearLayout'", LinearLayout.class);
    target.llTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.tvKoubeiChangepass = Utils.findRequiredViewAsType(source, R.id.tv_koubei_changepass, "field 'tvKoubeiChangepass'", TextView.class);
    target.llSelectGoods = Utils.findRequiredViewAsType(source, R.id.ll_select_goods, "field 'llSelectGoods'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.llRecycleView = Utils.findRequiredViewAsType(source, R.id.ll_recycle_view, "field 'llRecycleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The admit button is bound the same way; its click leads to admitRefund through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_admit, "field 'btnAdmit' and method 'onViewClicked'");
    target.btnAdmit = Utils.castView(view, R.id.btn_admit, "field 'btnAdmit'", Button.class);
    btnAdmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refund_num_tip, "field 'ivRefundNumTip' and method 'onViewClicked'");
    target.ivRefundNumTip = Utils.castView(view, R.id.iv_refund_num_tip, "field 'ivRefundNumTip'", ImageView.class);
    ivRefundNumTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener here because initView sets its click listener itself.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.selectedNum = Utils.findRequiredViewAsType(source, R.id.selected_num, "field 'selectedNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiRefundActivity target = this.target;
    // A second unbind throws instead of silently nulling fields of an activity that is already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the check above.
    this.target = null;

    target.tv_title = null;
    target.ivClose = null;
    target.etMoney = null;
    target.llMoney = null;
    target.llTuikuanInterprator = null;
    target.llTuikuanInterpratorDetail = null;
    target.backFoodReasonTextView = null;
    target.ivDraw = null;
    target.etReason = null;
    target.llReason = null;
    target.backFoodReasonLinearLayout = null;
    target.llTuikuan = null;
    target.etPassword = null;
    target.llPassword = null;
    target.tvKoubeiChangepass = null;
    target.llSelectGoods = null;
    target.recycleView = null;
    target.llRecycleView = null;
    target.btnCancel = null;
    target.btnAdmit = null;
    target.ivRefundNumTip = null;
    target.cbCheck = null;
    target.selectedNum = null;

    // Removing the listeners drops their reference to the activity, since each anonymous listener
    // holds target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAdmitView.setOnClickListener(null);
    btnAdmitView = null;
    ivRefundNumTipView.setOnClickListener(null);
    ivRefundNumTipView = null;
  }
}
