/*
 * Wires the cart fragment's views into its fields and later releases them. The constructor looks
 * up each required view in source by id, assigns it to the target fragment, and sends clicks on
 * the discount, clear, quit and pay views to the fragment's viewClick through debouncing
 * listeners. Those four views are also kept here so that unbind can detach their listeners. unbind
 * nulls every bound field on the fragment, and calling it a second time throws.
 */
package com.ixdenex.dish.cate.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.dish.inner.widget.MoneyEditText;
import com.ixdenex.tablet.R;

public class CateDishCartFragment_ViewBinding implements Unbinder {

  /**
   * Held until unbind runs; null means the bindings were already cleared, which makes a further
   * unbind throw.
   */
  private CateDishCartFragment target;

  /**
   * Views that were given click listeners are kept apart from the fragment's typed fields so that
   * unbind can detach those listeners.
   */
  private View mDiscountView;
  private View mClearView;
  private View mQuitView;
  private View mPayView;

  @UiThread
  public CateDishCartFragment_ViewBinding(CateDishCartFragment target, View source) {
    this.target = target;

    // Lookup throws when the id is absent from source or the view has another type; the quoted
    // text names the field in that message.
    target.mEtTotalFee = Utils.findRequiredViewAsType(source, R.id.et_total_fee, "field 'mEtTotalFee'", MoneyEditText.class);

    // Found as a plain View first because this view is both cast into a fragment field and given a
    // listener.
    View view = Utils.findRequiredView(source, R.id.et_discount, "field 'mEtDiscount' and method 'viewClick'");
    target.mEtDiscount = Utils.castView(view, R.id.et_discount, "field 'mEtDiscount'", TextView.class);
    mDiscountView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a rapid double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });

    target.mEtMemberNumber = Utils.findRequiredViewAsType(source, R.id.et_member_number, "field 'mEtMemberNumber'", EditText.class);
    target.mTvMemberAccount = Utils.findRequiredViewAsType(source, R.id.tv_member_account, "field 'mTvMemberAccount'", TextView.class);
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'mTvMemberName'", TextView.class);
    target.mTvMemberBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_balance, "field 'mTvMemberBalance'", TextView.class);
    target.mTvMemberDiscount = Utils.findRequiredViewAsType(source, R.id.tv_member_discount, "field 'mTvMemberDiscount'", TextView.class);
    target.mRvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'mRvCart'", RecyclerView.class);

    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'viewClick'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    mClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });

    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'mTvQuit' and method 'viewClick'");
    target.mTvQuit = Utils.castView(view, R.id.tv_quit, "field 'mTvQuit'", TextView.class);
    mQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'viewClick'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    mPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CateDishCartFragment target = this.target;
    // A second call to unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTotalFee = null;
    target.mEtDiscount = null;
    target.mEtMemberNumber = null;
    target.mTvMemberAccount = null;
    target.mTvMemberName = null;
    target.mTvMemberBalance = null;
    target.mTvMemberDiscount = null;
    target.mRvCart = null;
    target.mTvClear = null;
    target.mTvCount = null;
    target.mTvQuit = null;
    target.mTvPay = null;

    // Removing the listeners breaks the link from these views to the fragment, since each
    // anonymous listener holds the fragment.
    mDiscountView.setOnClickListener(null);
    mDiscountView = null;
    mClearView.setOnClickListener(null);
    mClearView = null;
    mQuitView.setOnClickListener(null);
    mQuitView = null;
    mPayView.setOnClickListener(null);
    mPayView = null;
  }
}
