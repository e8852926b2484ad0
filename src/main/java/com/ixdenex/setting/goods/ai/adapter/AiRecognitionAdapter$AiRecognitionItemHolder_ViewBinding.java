/*
 * Binds the six views of an AiRecognitionItemHolder by id when it is constructed, and nulls them
 * again on unbind, following the ButterKnife binding pattern. Construction fails at once if any
 * required view is missing or has the wrong type. unbind works only once per binding, because it
 * clears target first and a second call throws.
 */
package com.ixdenex.setting.goods.ai.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class AiRecognitionAdapter$AiRecognitionItemHolder_ViewBinding implements Unbinder {
  private AiRecognitionAdapter.AiRecognitionItemHolder target;

  @UiThread
  public AiRecognitionAdapter$AiRecognitionItemHolder_ViewBinding(
      AiRecognitionAdapter.AiRecognitionItemHolder target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type under that id in source; the quoted field name
    // is used only in the error message.
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.pictureNumber = Utils.findRequiredViewAsType(source, R.id.picture_number, "field 'pictureNumber'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.btnTableDelete = Utils.findRequiredViewAsType(source, R.id.btn_table_delete, "field 'btnTableDelete'", Button.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.btnPhotoTrainin = Utils.findRequiredViewAsType(source, R.id.btn_photo_trainin, "field 'btnPhotoTrainin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiRecognitionAdapter.AiRecognitionItemHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodName = null;
    target.pictureNumber = null;
    target.status = null;
    target.btnTableDelete = null;
    target.btnPay = null;
    target.btnPhotoTrainin = null;
  }
}
