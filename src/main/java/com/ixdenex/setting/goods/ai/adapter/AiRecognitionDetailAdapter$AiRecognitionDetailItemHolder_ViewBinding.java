/*
 * Connects the item holder's view fields to child views of one item view by resource id, and later
 * sets them back to null. Every lookup is optional, so an id missing from the inflated layout
 * leaves its field null instead of failing. This lets title rows and photo rows, whose layouts
 * differ, use one holder type. unbind may run only once per binding.
 */
package com.ixdenex.setting.goods.ai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class AiRecognitionDetailAdapter$AiRecognitionDetailItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private AiRecognitionDetailAdapter.AiRecognitionDetailItemHolder target;

  @UiThread
  public AiRecognitionDetailAdapter$AiRecognitionDetailItemHolder_ViewBinding(
      AiRecognitionDetailAdapter.AiRecognitionDetailItemHolder target, View source) {
    this.target = target;

    // Optional lookup: it returns null rather than throwing when the layout lacks this id, so a
    // holder built from such a layout just keeps a null field.
    target.photos = Utils.findOptionalViewAsType(source, R.id.photos, "field 'photos'", ImageView.class);
    target.selectedBg = Utils.findOptionalViewAsType(source, R.id.selected_bg, "field 'selectedBg'", TextView.class);
    target.multiSelected = Utils.findOptionalViewAsType(source, R.id.multi_selected, "field 'multiSelected'", TextView.class);
    target.radioSelected = Utils.findOptionalViewAsType(source, R.id.radio_selected, "field 'radioSelected'", TextView.class);
    target.aiTitle = Utils.findOptionalViewAsType(source, R.id.ai_title, "field 'aiTitle'", TextView.class);
    target.stateFailed = Utils.findOptionalViewAsType(source, R.id.state_failed, "field 'stateFailed'", TextView.class);
    target.aiTitleTipIcon = Utils.findOptionalViewAsType(source, R.id.ai_title_tip_icon, "field 'aiTitleTipIcon'", TextView.class);
    target.aiTitleTip = Utils.findOptionalViewAsType(source, R.id.ai_title_tip, "field 'aiTitleTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiRecognitionDetailAdapter.AiRecognitionDetailItemHolder target = this.target;
    // A second call finds the target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photos = null;
    target.selectedBg = null;
    target.multiSelected = null;
    target.radioSelected = null;
    target.aiTitle = null;
    target.stateFailed = null;
    target.aiTitleTipIcon = null;
    target.aiTitleTip = null;
  }
}
