/*
 * Assigns the seven row views of a CodeRuleHolder by id and later clears them. The constructor
 * looks up each required view in the row and stores it in the holder's matching field. unbind,
 * allowed once, nulls those fields and the stored holder reference.
 */
package com.ixdenex.setting.goods.goodscoderule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CodeRuleHolder_ViewBinding implements Unbinder {
  private CodeRuleHolder target;

  @UiThread
  public CodeRuleHolder_ViewBinding(CodeRuleHolder target, View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_seq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tv_seq'", TextView.class);
    target.tv_code_lenght = Utils.findRequiredViewAsType(source, R.id.tv_code_lenght, "field 'tv_code_lenght'", TextView.class);
    target.tv_goods_code_rule = Utils.findRequiredViewAsType(source, R.id.tv_goods_code_rule, "field 'tv_goods_code_rule'", TextView.class);
    target.tv_price_code_rule = Utils.findRequiredViewAsType(source, R.id.tv_price_code_rule, "field 'tv_price_code_rule'", TextView.class);
    target.tv_weight_code_rule = Utils.findRequiredViewAsType(source, R.id.tv_weight_code_rule, "field 'tv_weight_code_rule'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeRuleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_seq = null;
    target.tv_code_lenght = null;
    target.tv_goods_code_rule = null;
    target.tv_price_code_rule = null;
    target.tv_weight_code_rule = null;
    target.tv_edit = null;
  }
}
