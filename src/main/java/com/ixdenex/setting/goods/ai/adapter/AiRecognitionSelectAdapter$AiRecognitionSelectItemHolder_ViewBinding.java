/*
 * Connects the selection row holder's checkbox and two text views to their views by id, and clears
 * them on unbind. Each lookup is required, so a layout missing any of these ids makes binding fail
 * with an exception instead of leaving a null field.
 */
package com.ixdenex.setting.goods.ai.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class AiRecognitionSelectAdapter$AiRecognitionSelectItemHolder_ViewBinding implements Unbinder {
  private AiRecognitionSelectAdapter.AiRecognitionSelectItemHolder target;

  @UiThread
  public AiRecognitionSelectAdapter$AiRecognitionSelectItemHolder_ViewBinding(
      AiRecognitionSelectAdapter.AiRecognitionSelectItemHolder target, View source) {
    this.target = target;

    target.selectAllCb = Utils.findRequiredViewAsType(source, R.id.select_all_cb, "field 'selectAllCb'", CheckBox.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.pictureNumber = Utils.findRequiredViewAsType(source, R.id.picture_number, "field 'pictureNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiRecognitionSelectAdapter.AiRecognitionSelectItemHolder target = this.target;
    // Only one unbind is allowed; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAllCb = null;
    target.goodName = null;
    target.pictureNumber = null;
  }
}
