/*
 * Fills the two fields of a category row holder, its label and checkbox, from the row's view.
 * unbind nulls both fields and throws if called a second time.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SelectClassifcationDialogV2$SelectClassifcationAdapter$ViewClassifcationHolder_ViewBinding implements Unbinder {
  private SelectClassifcationDialogV2.SelectClassifcationAdapter.ViewClassifcationHolder target;

  @UiThread
  public SelectClassifcationDialogV2$SelectClassifcationAdapter$ViewClassifcationHolder_ViewBinding(SelectClassifcationDialogV2.SelectClassifcationAdapter.ViewClassifcationHolder target, View source) {
    this.target = target;

    target.tv_classifcation = Utils.findRequiredViewAsType(source, R.id.tv_classifcation, "field 'tv_classifcation'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_classifcation, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassifcationDialogV2.SelectClassifcationAdapter.ViewClassifcationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classifcation = null;
    target.checkBox = null;
  }
}
