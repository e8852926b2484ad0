/*
 * Lets the user pick a discount promotion from stored entries and set its quota, then returns the
 * chosen entry through a callback. A caller may first pass a rule with setSelectRule, which looks
 * up the matching entry so that onCreateView can prefill the fields. onCreateView binds the views,
 * wires the clicks and loads the entry list. Tapping the sale icon opens a dropdown whose pick
 * becomes selectProp and refreshes the fields. Confirm checks the input, writes the quota text
 * into selectProp and passes it to the IConfirmSale listener, which is called without a null check
 * and so must be set first.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;
import com.ixdenex.dish.inner.widget.DiscountSalePopup;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderPromotionRuleList;
import calsavel.bean.PropListEntity;

import java.util.ArrayList;
import java.util.List;

public class DiscountSaleDialog extends BaseDialogFragment implements View.OnClickListener{
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_sale)
    EditText etSale;
    @BindView(R.id.iv_sale)
    ImageView ivSale;
    @BindView(R.id.et_quota)
    EditText etQuota;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    /**
     * Starts empty and is replaced in updateView by the store's manual entries; showReasonPopup
     * refuses to open while it is empty.
     */
    private List<PropListEntity> dataList = new ArrayList<>();
    private DiscountSalePopup discountSalePopup;
    private String orderNum;
    /**
     * Optional rule from the caller; when its rule type matches the chosen entry's promotion type,
     * its discount is shown instead of the entry's own X or Y value.
     */
    private OrderPromotionRuleList selectRule;
    /**
     * Current choice, set by setSelectRule or by the dropdown; verify writes the quota into it
     * before handing it to the listener.
     */
    private PropListEntity selectProp;
    private IConfirmSale confirmSale;

    public interface IConfirmSale{
        void onLoadSale(PropListEntity propListEntity);
    }

    public static DiscountSaleDialog newInstance() {
        return new DiscountSaleDialog();
    }

    public void setIConfirmSale(IConfirmSale confirmSale) {
        this.confirmSale = confirmSale;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_discount_sale, container);
        ButterKnife.bind(this, view);
        initEvent();
        updateView();
        return view;
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        ivSale.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    private void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_discount_sale));
        // The list is loaded only here, when the view is created, so it is not reloaded while the
        // dialog stays open.
        dataList = IManager.ManagerFactory.getService(PropListEntityBiz.class).findLastValidOrderPropListEntityManual();
        // Reads selectProp only at view creation, so setSelectRule has to be called before the
        // dialog is shown for the fields to be prefilled.
        if (null != selectProp){
            updateUI(selectProp);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_sale:
                showReasonPopup();
                break;
            case R.id.btn_confirm:
                verify();
                break;
            // The close icon and the cancel button both land here and dismiss without calling the
            // listener.
            default:
                dismissDialog();
                break;
        }
    }

    /**
     * 检查传入的数据
     */
    private void verify() {
        // etSale is written only by updateUI, which fills it from the chosen entry, so a non-empty
        // name is taken to mean an entry was chosen.
        if (TextUtils.isEmpty(etSale.getText().toString().trim())){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_act_text));
            return;
        }
        String quota = etQuota.getText().toString().trim();
        // A quota is required only when isCustomX is 1; for other values an empty quota passes.
        if (selectProp.getIsCustomX() == 1 && TextUtils.isEmpty(quota)){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_hint_discount_quota));
            return;
        }

        // The field text is written back even when the field is disabled; for example, a type 26
        // entry with Y 5 and no matching rule shows "5", and confirming stores "5" as its
        // promotionX.
        selectProp.setPromotionX(quota);
        confirmSale.onLoadSale(selectProp);
        dismiss();
    }

    private void showReasonPopup() {
        if (NullUtil.isEmpty(dataList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_no_act_please_add));
            return;
        }
        // A new popup is built on each tap from the current list and anchored under the sale
        // field.
        discountSalePopup = new DiscountSalePopup(getContext(), dataList);
        discountSalePopup.setISaleResult(new DiscountSalePopup.ISaleResult() {
            @Override
            public void onLoadSale(PropListEntity propListEntity) {
                // A null pick shows a notice and keeps the previous selection and fields
                // unchanged.
                if (propListEntity == null){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_act_select_reset));
                    return;
                }
                selectProp = propListEntity;
                updateUI(selectProp);
            }
        });
        discountSalePopup.showAsDropDown(etSale);
    }

    private void updateUI(PropListEntity prop) {
        etSale.setText(prop.getName());

        // Only 0 locks the quota field; any other value unlocks it, while verify requires a value
        // only for 1.
        if (prop.getIsCustomX() == 0){
            // 不可修改
            etQuota.setEnabled(false);
        }else {
            etQuota.setEnabled(true);
        }
        // 23、2 类型显示 X 值，26、21 类型显示 Y 值；已选规则类型相同时显示其折扣
        if (prop.getPromotionType() == 23 || prop.getPromotionType() == 2){
            // The rule type is a string, so the int promotion type is converted first, for example
            // 23 becomes "23".
            if (null != selectRule && selectRule.getRuleType().equals(String.valueOf(prop.getPromotionType()))){
                etQuota.setText(DoubleUtil.formatOneDouble(selectRule.getDiscount()));
            }else {
                etQuota.setText(String.valueOf(prop.getPromotionX()));
            }
        }else {
            if (prop.getPromotionType() == 26 || prop.getPromotionType() == 21){
                if (null != selectRule && selectRule.getRuleType().equals(String.valueOf(prop.getPromotionType()))){
                    etQuota.setText(DoubleUtil.formatOneDouble(selectRule.getDiscount()));
                }else {
                    etQuota.setText(String.valueOf(prop.getPromotionY()));
                }
            }else {
                // Any other promotion type leaves the quota field empty.
                etQuota.setText("");
            }
        }
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setSelectRule(OrderPromotionRuleList selectRule) {
        this.selectRule = selectRule;
        // A null rule leaves any earlier selectProp in place; otherwise the entry is looked up by
        // the rule's id and may itself be null.
        if (selectRule != null){
            selectProp = IManager.ManagerFactory.getService(PropListEntityBiz.class).findLastValidOrderPropListEntityById(selectRule.getRuleId());
        }
    }
}
