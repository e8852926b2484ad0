/*
 * Edits the quantity of one Item in a popup. An on-screen KeyboardView types into an EditText
 * supplied by the caller, and confirm checks the number before handing it to an ISaveNumber and
 * dismissing. The item travels as a serializable argument and is read back in updateView, which
 * also puts its goods name and spec in the title. The retire flag changes the checks: zero is
 * allowed, but the number may not exceed the item's buy count. Closing writes the item's buy count
 * back into the EditText.
 */
package com.ixdenex.dish.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.inner.utils.keyboard.NumberKeyBoardUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;

public class ChangeNumPopupView extends DishOperatePopFragment implements View.OnClickListener {
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.kv_change)
    KeyboardView kvChange;
    @BindView(R.id.tv_confirm)
    TextView btnConfirm;

    private EditText mEditText;
    private boolean mIsRetire = false;

    private ISaveNumber saveNumber;

    /**
     * The item is stored in the arguments bundle under "item", and updateView reads it back from
     * there under the same key.
     */
    public static ChangeNumPopupView newInstance(Item item) {
        ChangeNumPopupView changeNumPopupView = new ChangeNumPopupView();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        changeNumPopupView.setArguments(bundle);
        return changeNumPopupView;
    }

    public void setISaveNumber(ISaveNumber saveNumber) {
        this.saveNumber = saveNumber;
    }

    /**
     * The EditText belongs to the caller and is cleared here. It must be set before initView
     * attaches the keyboard to it, and before close or confirm read it.
     */
    public void setNumEditText(EditText editText) {
        this.mEditText = editText;
        mEditText.setText("");
    }

    public void setIsRetire(boolean isRetire) {
        this.mIsRetire = isRetire;
    }

    @Override
    protected void initView() {
        // The keyboard helper is a shared instance, so this points it at kvChange and the caller's
        // EditText and shows it at once.
        NumberKeyBoardUtil.getInstance()
                .initKeyBoard(kvChange, getContext(), mEditText)
                .showKeyboard();
    }

    @Override
    public void initEvent() {
        layoutRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void updateView() {
        item = (Item) getArguments().getSerializable("item");
        if (tvTitle != null) {
            tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_num_goods_name_text, item.getGoodsNameAndSpec()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Taps on the root layout are consumed with no action.
            case R.id.layout_root:
                break;
            // Dismisses, then writes the item's buy count back into the caller's EditText, undoing
            // what was typed. Nothing is written if item was never loaded.
            case com.ixdenex.base.R.id.iv_close:
                dismiss();
                if (item != null) {
                    mEditText.setText(String.valueOf(item.getBuyConut()));
                }
                break;
            case R.id.tv_confirm:
                verify();
                break;
        }
    }

    /**
     * 校验数量合法性
     */
    private void verify() {
        String numStr = mEditText.getText().toString().trim();
        // Empty or negative input is refused, and so is zero unless a return count is being set.
        double num = NumberUtil.parseDouble(numStr);
        if (TextUtils.isEmpty(numStr) || num < 0 || (!mIsRetire && num == 0)) {
            ToastUtil.showToast(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_wrong_num_input_again));
            mEditText.setText("");
            return;
        }
        // Example with mIsRetire set and a buy count of 3: "2" and "0" are accepted, while "4" is
        // refused with a toast and the field is cleared. Without the flag, "0" is already refused
        // by the check above.
        if(mIsRetire && (num > item.getBuyConut())) {
            ToastUtil.showToast(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_return_num_less_buy_num));
            mEditText.setText("");
            return;
        }

        // A missing listener only skips the callback; the popup still dismisses.
        if (saveNumber != null) {
            saveNumber.onLoadNum(num);
        }
        dismiss();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.popup_dish_change_num;
    }

    public interface ISaveNumber {
        void onLoadNum(double num);
    }
}
