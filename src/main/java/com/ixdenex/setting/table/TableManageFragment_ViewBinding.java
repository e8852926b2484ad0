/*
 * Binds TableManageFragment's views. It finds each required view by id, stores it in the
 * fragment's fields, and attaches debounced click listeners to btn_table_sync, tv_add_area and
 * ll_compile. Each listener forwards the click to the fragment's click method. unbind undoes all
 * of this: it nulls the fragment fields and removes the listeners.
 */
package com.ixdenex.setting.table;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class TableManageFragment_ViewBinding implements Unbinder {
  private TableManageFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View btnTableSyncView;

  private View tvAddAreaView;

  private View llCompileView;

  @UiThread
  public TableManageFragment_ViewBinding(final TableManageFragment target, View source) {
    this.target = target;

    target.mTableManage = Utils.findRequiredViewAsType(source, R.id.lv_table_manage, "field 'mTableManage'", ListView.class);
    target.mAllTableAreaNumber = Utils.findRequiredViewAsType(source, R.id.all_table_number_tv, "field 'mAllTableAreaNumber'", TextView.class);
    target.mTvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile_area, "field 'mTvCompile'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    View view;
    // btn_table_sync is both a field and a click target, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_table_sync, "field 'btnTableSync' and method 'click'");
    target.btnTableSync = Utils.castView(view, R.id.btn_table_sync, "field 'btnTableSync'", TextView.class);
    btnTableSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_area, "method 'click'");
    tvAddAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compile, "method 'click'");
    llCompileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TableManageFragment target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableManage = null;
    target.mAllTableAreaNumber = null;
    target.mTvCompile = null;
    target.mTvSave = null;
    target.btnTableSync = null;
    target.llEmpty = null;

    // Removing the listeners stops the views from holding the fragment through target.
    btnTableSyncView.setOnClickListener(null);
    btnTableSyncView = null;
    tvAddAreaView.setOnClickListener(null);
    tvAddAreaView = null;
    llCompileView.setOnClickListener(null);
    llCompileView = null;
  }
}
