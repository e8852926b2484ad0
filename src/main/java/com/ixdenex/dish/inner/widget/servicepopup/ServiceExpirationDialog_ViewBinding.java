/*
 * Connects ServiceExpirationDialog to its inflated layout for ButterKnife.bind. The constructor
 * looks up four views by id, casts them and stores them in the dialog's fields. It then wires
 * three buttons so their clicks reach onClickView. unbind reverses all of it: it nulls the
 * dialog's fields and the stored buttons, and removes the click listeners.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class ServiceExpirationDialog_ViewBinding implements Unbinder {
  private ServiceExpirationDialog target;

  private View btnCancelView;
  private View btnRetireAndBackView;
  private View btnRetireView;

  @UiThread
  public ServiceExpirationDialog_ViewBinding(final ServiceExpirationDialog target, View source) {
    // Keeping the target lets unbind null its fields later. A null target also marks that unbind
    // has already run.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type. The quoted text only names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_content, "field 'tvContent'", TextView.class);
    // The buttons are not fields of the dialog. They are kept here only so unbind can take their
    // listeners off again.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "method 'onClickView'");
    btnCancelView = view;
    // DebouncingOnClickListener ignores clicks that follow one already handled until a posted
    // reset runs. A double tap therefore reaches onClickView once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_retire_and_back, "method 'onClickView'");
    btnRetireAndBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_retire, "method 'onClickView'");
    btnRetireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceExpirationDialog target = this.target;
    // Calling unbind a second time fails at this check, because the next line has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvContent2 = null;
    target.tvContent = null;

    // Removing the listeners drops each button's reference to the anonymous listener, which holds
    // the dialog. This way the views no longer keep the dialog reachable.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnRetireAndBackView.setOnClickListener(null);
    btnRetireAndBackView = null;
    btnRetireView.setOnClickListener(null);
    btnRetireView = null;
  }
}
