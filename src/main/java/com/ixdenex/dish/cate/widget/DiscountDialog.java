/*
 * Dialog fragment that reads a discount value typed on an on-screen number keyboard and passes it
 * to a listener. onCreateView inflates the layout, then finds the views, wires the clicks and sets
 * up the keyboard, in that order because each step uses the views found in the step before.
 */
package com.ixdenex.dish.cate.widget;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.cate.widget.keyboard.KeyboardDiscountUtil;
import com.ixdenex.tablet.R;

/**
 * 折扣选择
 */

public class DiscountDialog extends BaseDialogFragment implements View.OnClickListener {

  private ImageView ivClose;
  private EditText etContent;
  private KeyboardView keyView;
  private TextView btnConfirm;

  private View view;
  /**
   * Must be set through setIConfirmListener before confirm is pressed, because verify calls it
   * directly.
   */
  private IConfirmListener confirmListener;

  public interface IConfirmListener {
    void onClick(String content);
  }

  public static DiscountDialog newInstance() {
    return new DiscountDialog();
  }

  public void setIConfirmListener(IConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.dialog_cate_discount, container);
    initView();
    initEvent();
    updateView();
    return view;
  }

  private void initView() {
    ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
    etContent = (EditText) view.findViewById(R.id.et_content);
    keyView = (KeyboardView) view.findViewById(R.id.kv_num_keyboard);
    btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
  }

  private void initEvent() {
    ivClose.setOnClickListener(this);
    btnConfirm.setOnClickListener(this);
  }

  /**
   * Sets up the input field and the keyboard after the views are found, so etContent and keyView
   * are non-null here.
   */
  private void updateView() {
    disableShowInput(etContent);
    // Focus is requested half a second later rather than at once; the runnable reads the field
    // when the delay ends.
    etContent.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (etContent != null) {
          etContent.requestFocus();
        }
      }
    }, 500L);
    // Binds the shared keyboard helper to this dialog's keyView and etContent, so the keys type
    // into etContent.
    KeyboardDiscountUtil.getInstance().initKeyBoard(keyView, getContext(), etContent)
        .showKeyboard();
  }

  @Override
  public void onClick(View v) {
    // Only the confirm button is handled specially; ivClose and any other view fall to the default
    // branch and dismiss the dialog.
    switch (v.getId()) {
      case R.id.btn_confirm:
        verify();
        return;
      default:
        dismissDialog();
        break;
    }
  }

  private void verify() {
    // Trimming makes whitespace-only input count as empty; for example, " 8 " is passed on as "8".
    String content = etContent.getText().toString().trim();
    if (TextUtils.isEmpty(content)) {
      ToastUtil.showShort(
          StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.pay_input_discount_toast));
      return;
    }
    // The field is cleared before the listener runs. verify does not dismiss the dialog itself.
    etContent.setText("");
    confirmListener.onClick(content);
  }
}
