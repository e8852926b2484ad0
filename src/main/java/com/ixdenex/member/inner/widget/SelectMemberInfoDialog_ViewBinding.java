/*
 * ButterKnife binding for SelectMemberInfoDialog. The constructor looks up the title and member
 * list views, assigns them to the dialog's fields, and wires the cancel and sure buttons to the
 * dialog's onClick through debouncing listeners. unbind reverses all of this and can run only
 * once.
 */
package com.ixdenex.member.inner.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.view.TitleDialogLayout;

public class SelectMemberInfoDialog_ViewBinding implements Unbinder {
  private SelectMemberInfoDialog target;

  private View  btnCancelView;
  private View btnSureView;

  @UiThread
  public SelectMemberInfoDialog_ViewBinding(final SelectMemberInfoDialog target, View source) {
    this.target = target;

    // The title id comes from the imported base R, while the other ids are qualified with the
    // tablet R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleDialogLayout.class);
    target.rvMemberInfo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rv_member_info, "field 'rvMemberInfo'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectMemberInfoDialog target = this.target;
    // A second unbind finds target null and throws, so the dialog must unbind exactly once, as its
    // onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvMemberInfo = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
