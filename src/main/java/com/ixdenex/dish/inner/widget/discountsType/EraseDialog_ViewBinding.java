/*
 * Connects the views of an EraseDialog layout to the dialog's fields and sends taps on nine of
 * them to the dialog's single onClick method. The constructor finds each view by id in the source
 * hierarchy, casts it to the widget type the field expects, and writes it straight into the
 * EraseDialog. For each clickable view it also keeps a private reference, so listeners can still
 * be detached after the dialog's fields are cleared. unbind undoes all of this and may run only
 * once per instance; a second call throws.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.yhz.dinner.R;

public class EraseDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind runs; a null value here marks the bindings as already cleared,
   * which unbind checks.
   */
  private EraseDialog target;
  /**
   * These nine private view references exist because unbind nulls the dialog's fields before it
   * removes listeners, and it still needs the views at that point.
   */
  private View viewIvClose;
  private View viewFlEraseCent;
  private View viewFlEraseDecimal;
  private View viewFlEraseUnit;
  private View viewFlRoundOffJiao;
  private View viewFlRoundOffYuan;
  private View viewBtnCancelErase;
  private View viewBtnCancel;
  private View viewBtnAdmit;

  @UiThread
  public EraseDialog_ViewBinding(final EraseDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the quoted description is used in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the onClick method, so a missing close icon reports
    // the click binding too.
    target.mIvClose = Utils.castView(Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'mIvClose' and method 'onClick'"), com.ixdenex.base.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = target.mIvClose;
    // The debouncing listener filters rapid repeated taps before calling doClick, so a double tap
    // does not run onClick twice.
    viewIvClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onClick, which must tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    // The total fee and word labels are display only and get no listener.
    target.mTvTotalFee = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_totalFee, "field 'mTvTotalFee'", TextView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_word, "field 'mTvWord'", TextView.class);
    // The input field is only bound here; any typing or validation logic lives in the dialog.
    target.mEtErase = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_erase, "field 'mEtErase'", CustomInputEditText.class);
    target.mTvEraseCent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_erase_cent, "field 'mTvEraseCent'", TextView.class);
    target.mIvSelectEraseCent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_select_erase_cent, "field 'mIvSelectEraseCent'", ImageView.class);
    // The click target is the whole frame, so a tap on its label or check image also reaches
    // onClick.
    target.mFlEraseCent = Utils.castView(Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_erase_cent, "field 'mFlEraseCent' and method 'onClick'"), com.ixdenex.tablet.R.id.fl_erase_cent, "field 'mFlEraseCent'", FrameLayout.class);
    viewFlEraseCent = target.mFlEraseCent;
    viewFlEraseCent.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The decimal option follows the same text, check image and clickable frame pattern as the
    // cent option.
    target.mTvEraseDecimal = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_erase_decimal, "field 'mTvEraseDecimal'", TextView.class);
    target.mIvSelectEraseDecimal = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_select_erase_decimal, "field 'mIvSelectEraseDecimal'", ImageView.class);
    target.mFlEraseDecimal = Utils.castView(Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_erase_decimal, "field 'mFlEraseDecimal' and method 'onClick'"), com.ixdenex.tablet.R.id.fl_erase_decimal, "field 'mFlEraseDecimal'", FrameLayout.class);
    viewFlEraseDecimal = target.mFlEraseDecimal;
    viewFlEraseDecimal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEraseUnit = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_erase_unit, "field 'mTvEraseUnit'", TextView.class);
    target.mIvSelectEraseUnit = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_select_erase_unit, "field 'mIvSelectEraseUnit'", ImageView.class);
    target.mFlEraseUnit = Utils.castView(Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_erase_unit, "field 'mFlEraseUnit' and method 'onClick'"), com.ixdenex.tablet.R.id.fl_erase_unit, "field 'mFlEraseUnit'", FrameLayout.class);
    viewFlEraseUnit = target.mFlEraseUnit;
    viewFlEraseUnit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two round-off options use the same three-view pattern as the erase options above.
    target.mTvRoundOffJiao = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_round_off_jiao, "field 'mTvRoundOffJiao'", TextView.class);
    target.mIvSelectRoundOffJiao = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_select_round_off_jiao, "field 'mIvSelectRoundOffJiao'", ImageView.class);
    target.mFlRoundOffJiao = Utils.castView(Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_round_off_jiao, "field 'mFlRoundOffJiao' and method 'onClick'"), com.ixdenex.tablet.R.id.fl_round_off_jiao, "field 'mFlRoundOffJiao'", FrameLayout.class);
    viewFlRoundOffJiao = target.mFlRoundOffJiao;
    viewFlRoundOffJiao.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRoundOffYuan = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_round_off_yuan, "field 'mTvRoundOffYuan'", TextView.class);
    target.mIvSelectRoundOffYuan = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_select_round_off_yuan, "field 'mIvSelectRoundOffYuan'", ImageView.class);
    target.mFlRoundOffYuan = Utils.castView(Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_round_off_yuan, "field 'mFlRoundOffYuan' and method 'onClick'"), com.ixdenex.tablet.R.id.fl_round_off_yuan, "field 'mFlRoundOffYuan'", FrameLayout.class);
    viewFlRoundOffYuan = target.mFlRoundOffYuan;
    viewFlRoundOffYuan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All three bottom buttons share onClick with the option frames.
    target.mBtnCancelErase = Utils.castView(Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel_erase, "field 'mBtnCancelErase' and method 'onClick'"), com.ixdenex.tablet.R.id.btn_cancel_erase, "field 'mBtnCancelErase'", Button.class);
    viewBtnCancelErase = target.mBtnCancelErase;
    viewBtnCancelErase.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnCancel = Utils.castView(Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'"), com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = target.mBtnCancel;
    viewBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnAdmit = Utils.castView(Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_admit, "field 'mBtnAdmit' and method 'onClick'"), com.ixdenex.tablet.R.id.btn_admit, "field 'mBtnAdmit'", Button.class);
    viewBtnAdmit = target.mBtnAdmit;
    viewBtnAdmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The dialog is copied to a local first, so its fields can still be cleared after this.target
    // is set to null.
    EraseDialog target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy, so the dialog does not keep destroyed views
    // alive.
    target.mTvTitle = null;
    target.mIvClose = null;
    target.mTvTotalFee = null;
    target.mTvWord = null;
    target.mEtErase = null;
    target.mTvEraseCent = null;
    target.mIvSelectEraseCent = null;
    target.mFlEraseCent = null;
    target.mTvEraseDecimal = null;
    target.mIvSelectEraseDecimal = null;
    target.mFlEraseDecimal = null;
    target.mTvEraseUnit = null;
    target.mIvSelectEraseUnit = null;
    target.mFlEraseUnit = null;
    target.mTvRoundOffJiao = null;
    target.mIvSelectRoundOffJiao = null;
    target.mFlRoundOffJiao = null;
    target.mTvRoundOffYuan = null;
    target.mIvSelectRoundOffYuan = null;
    target.mFlRoundOffYuan = null;
    target.mBtnCancelErase = null;
    target.mBtnCancel = null;
    target.mBtnAdmit = null;

    // Each anonymous listener captures the final target, so removing it stops the views from
    // keeping the dialog reachable.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewFlEraseCent.setOnClickListener(null);
    viewFlEraseCent = null;
    viewFlEraseDecimal.setOnClickListener(null);
    viewFlEraseDecimal = null;
    viewFlEraseUnit.setOnClickListener(null);
    viewFlEraseUnit = null;
    viewFlRoundOffJiao.setOnClickListener(null);
    viewFlRoundOffJiao = null;
    viewFlRoundOffYuan.setOnClickListener(null);
    viewFlRoundOffYuan = null;
    viewBtnCancelErase.setOnClickListener(null);
    viewBtnCancelErase = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnAdmit.setOnClickListener(null);
    viewBtnAdmit = null;
  }
}
