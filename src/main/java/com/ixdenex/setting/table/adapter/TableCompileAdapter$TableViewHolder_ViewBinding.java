/*
 * Fills the four view fields of TableCompileAdapter's row holder from the row's item view, and
 * clears them again on unbind. Every lookup is required, so a row layout missing any of these ids
 * fails when the holder is created. A second unbind call throws.
 */
package com.ixdenex.setting.table.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class TableCompileAdapter$TableViewHolder_ViewBinding implements Unbinder {
  private TableCompileAdapter.TableViewHolder target;

  @UiThread
  public TableCompileAdapter$TableViewHolder_ViewBinding(TableCompileAdapter.TableViewHolder target,
      View source) {
    this.target = target;

    target.mTvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'mTvTableName'", TextView.class);
    target.mTvTableNum = Utils.findRequiredViewAsType(source, R.id.tv_table_nums, "field 'mTvTableNum'", TextView.class);
    // The compile and delete controls are looked up as TextView despite their Iv prefix. The type
    // given here has to match the field type declared in the holder.
    target.mIvCompile = Utils.findRequiredViewAsType(source, R.id.iv_compile, "field 'mIvCompile'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableCompileAdapter.TableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws instead of running again.
    this.target = null;

    target.mTvTableName = null;
    target.mTvTableNum = null;
    target.mIvCompile = null;
    target.mIvDelete = null;
  }
}
