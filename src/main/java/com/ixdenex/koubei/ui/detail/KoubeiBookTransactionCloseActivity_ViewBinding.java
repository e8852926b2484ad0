/*
 * Connects the three views of KoubeiBookTransactionCloseActivity to its fields by id, and clears
 * them again in unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one accepts any root. Each lookup goes through findRequiredViewAsType, which throws
 * with the quoted field description if the id is missing or the view has another type.
 */
package com.ixdenex.koubei.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class KoubeiBookTransactionCloseActivity_ViewBinding implements Unbinder {
  private KoubeiBookTransactionCloseActivity target;

  @UiThread
  public KoubeiBookTransactionCloseActivity_ViewBinding(KoubeiBookTransactionCloseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KoubeiBookTransactionCloseActivity_ViewBinding(KoubeiBookTransactionCloseActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mCloseImg = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'mCloseImg'", ImageView.class);
    target.mButton = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_sure, "field 'mButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiBookTransactionCloseActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.tvTitle = null;
    target.mCloseImg = null;
    target.mButton = null;
  }
}
