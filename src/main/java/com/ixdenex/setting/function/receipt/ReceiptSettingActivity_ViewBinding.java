/*
 * Binds ReceiptSettingActivity's views with ButterKnife and routes every clickable row to the
 * activity's single click(View) method, which tells rows apart by view id. The two-argument
 * constructor looks up each required view under source, assigns typed fields on the target, and
 * keeps its own reference to each clickable view. unbind later nulls the target's fields and
 * detaches those listeners so the activity can be released. Binding must happen after the layout
 * is set, because a missing view or a wrong type throws at once, and unbind may be called only
 * once.
 */
package com.ixdenex.setting.function.receipt;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ReceiptSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so a second unbind sees null and throws.
   */
  private ReceiptSettingActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners even after the target's
   * fields are nulled; some of them have no matching field on the target at all.
   */
  private View viewTvPrintKitchen;
  private View viewTvPrintReception;
  private View viewTvPrintPaymentQrCode;
  private View viewRlPrintTakeCode;
  private View viewTvCloudTicket;
  private View viewTvSingleSpecGoodsPrintSpec;
  private View viewTvBuffetPrint;
  private View viewTvItemAutoMerge;
  private View viewId2131297539;
  private View viewRlReceiptSetting;
  private View viewRlPrintSetting;
  private View viewRlUpdateOrderSeq;
  private View viewLayoutTimeSpan;

  @UiThread
  public ReceiptSettingActivity_ViewBinding(ReceiptSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptSettingActivity_ViewBinding(final ReceiptSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description if the id is
    // missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View first, so the same reference can be cast into the field and can also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_print_kitchen, "field 'tvPrintKitChen' and method 'click'");
    target.tvPrintKitChen = Utils.castView(view, R.id.tv_print_kitchen, "field 'tvPrintKitChen'", TextView.class);
    viewTvPrintKitchen = view;
    // Debounced listener: after one click, further clicks on any debounced view are ignored until
    // the main thread re-enables them, so a fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_reception, "field 'tvPrintReception' and method 'click'");
    target.tvPrintReception = Utils.castView(view, R.id.tv_print_reception, "field 'tvPrintReception'", TextView.class);
    viewTvPrintReception = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_payment_qr_code, "field 'tvPrintPaymentQrCode' and method 'click'");
    target.tvPrintPaymentQrCode = Utils.castView(view, R.id.tv_print_payment_qr_code, "field 'tvPrintPaymentQrCode'", TextView.class);
    viewTvPrintPaymentQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Display-only views get a field but no listener, so they are not tracked for unbinding.
    target.tvReceiptSetting = Utils.findRequiredViewAsType(source, R.id.tv_receipt_setting, "field 'tvReceiptSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_print_take_code, "field 'rl_print_take_code' and method 'click'");
    target.rl_print_take_code = Utils.castView(view, R.id.rl_print_take_code, "field 'rl_print_take_code'", RelativeLayout.class);
    viewRlPrintTakeCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cloud_ticket, "field 'tvCloudTicket' and method 'click'");
    target.tvCloudTicket = Utils.castView(view, R.id.tv_cloud_ticket, "field 'tvCloudTicket'", TextView.class);
    viewTvCloudTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_spec_goods_print_spec, "field 'tvSingleSpecGoods' and method 'click'");
    target.tvSingleSpecGoods = Utils.castView(view, R.id.tv_single_spec_goods_print_spec, "field 'tvSingleSpecGoods'", TextView.class);
    viewTvSingleSpecGoodsPrintSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buffet_print, "field 'tvBuffetPrint' and method 'click'");
    target.tvBuffetPrint = Utils.castView(view, R.id.tv_buffet_print, "field 'tvBuffetPrint'", TextView.class);
    viewTvBuffetPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // orderSeq and printerTimeSpan only show text; the rows around them (rl_update_order_seq,
    // layout_time_span) are bound further down as the clickable parts.
    target.orderSeq = Utils.findRequiredViewAsType(source, R.id.order_seq, "field 'orderSeq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_auto_merge, "field 'tvItemAutoMerge' and method 'click'");
    target.tvItemAutoMerge = Utils.castView(view, R.id.tv_item_auto_merge, "field 'tvItemAutoMerge'", TextView.class);
    viewTvItemAutoMerge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.printerTimeSpan = Utils.findRequiredViewAsType(source, R.id.printer_time_span, "field 'printerTimeSpan'", TextView.class);
    // Bound for its click only; the description has no field name because the activity keeps no
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.id_2131297539, "method 'click'");
    viewId2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_receipt_setting, "method 'click'");
    viewRlReceiptSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_print_setting, "method 'click'");
    viewRlPrintSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_order_seq, "method 'click'");
    viewRlUpdateOrderSeq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_span, "method 'click'");
    viewLayoutTimeSpan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a repeated call fails fast instead of working on views that
   * were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReceiptSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views it no longer owns once unbound.
    target.tvTitle = null;
    target.tvPrintKitChen = null;
    target.tvPrintReception = null;
    target.tvPrintPaymentQrCode = null;
    target.tvReceiptSetting = null;
    target.rl_print_take_code = null;
    target.tvCloudTicket = null;
    target.tvSingleSpecGoods = null;
    target.tvBuffetPrint = null;
    target.orderSeq = null;
    target.tvItemAutoMerge = null;
    target.printerTimeSpan = null;

    // Removing each listener breaks the anonymous listener's reference to target, which would
    // otherwise keep the activity reachable from the view tree.
    viewTvPrintKitchen.setOnClickListener(null);
    viewTvPrintKitchen = null;
    viewTvPrintReception.setOnClickListener(null);
    viewTvPrintReception = null;
    viewTvPrintPaymentQrCode.setOnClickListener(null);
    viewTvPrintPaymentQrCode = null;
    viewRlPrintTakeCode.setOnClickListener(null);
    viewRlPrintTakeCode = null;
    viewTvCloudTicket.setOnClickListener(null);
    viewTvCloudTicket = null;
    viewTvSingleSpecGoodsPrintSpec.setOnClickListener(null);
    viewTvSingleSpecGoodsPrintSpec = null;
    viewTvBuffetPrint.setOnClickListener(null);
    viewTvBuffetPrint = null;
    viewTvItemAutoMerge.setOnClickListener(null);
    viewTvItemAutoMerge = null;
    viewId2131297539.setOnClickListener(null);
    viewId2131297539 = null;
    viewRlReceiptSetting.setOnClickListener(null);
    viewRlReceiptSetting = null;
    viewRlPrintSetting.setOnClickListener(null);
    viewRlPrintSetting = null;
    viewRlUpdateOrderSeq.setOnClickListener(null);
    viewRlUpdateOrderSeq = null;
    viewLayoutTimeSpan.setOnClickListener(null);
    viewLayoutTimeSpan = null;
  }
}
