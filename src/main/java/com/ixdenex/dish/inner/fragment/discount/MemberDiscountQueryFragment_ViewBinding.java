/*
 * Binds the code box and keyboard fields and routes clicks on the query button to the fragment's
 * onClick through a debouncing listener. unbind clears those references and detaches the listener,
 * and a second unbind throws.
 */
package com.ixdenex.dish.inner.fragment.discount;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MemberDiscountQueryFragment_ViewBinding implements Unbinder {
  private MemberDiscountQueryFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button view.
   */
  private View view7f09016c;

  @UiThread
  public MemberDiscountQueryFragment_ViewBinding(final MemberDiscountQueryFragment target,
      View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_member_code, "field 'etCode'", EditText.class);
    target.kvCode = Utils.findRequiredViewAsType(source, R.id.kv_keyboard, "field 'kvCode'", KeyboardView.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onClick'");
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDiscountQueryFragment target = this.target;
    // A cleared target marks bindings already released, so repeated unbinding fails fast instead
    // of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.kvCode = null;

    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
  }
}
