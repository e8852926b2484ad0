/*
 * Edits up to three fast discount values and stores them as one comma-separated string in the
 * FAST_DISCOUNT setting. updateView splits the cached string into the three FastDiscountEditText
 * fields. The save button joins the non-empty fields back together, skipping blanks, and writes
 * the result through BusinessSettingBiz inside an Rx Observable. Clicks on back and save reach
 * onViewClicked through the generated binding.
 */
package com.ixdenex.setting.function.business;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.view.FastDiscountEditText;

import calsavel.bean.BusinessSetting;

import rx.Observable;
import rx.functions.Func1;

/**
 * 快速折扣
 */
public class FunctionSettingSubFastDiscountActivity extends BaseActivity {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.tablet.R.id.et_discount1)
    FastDiscountEditText etDiscount1;
    @BindView(com.ixdenex.tablet.R.id.et_discount2)
    FastDiscountEditText etDiscount2;
    @BindView(com.ixdenex.tablet.R.id.et_discount3)
    FastDiscountEditText etDiscount3;
    @BindView(com.ixdenex.tablet.R.id.btn_save)
    Button btnSave;
    /**
     * Used both to split the stored value and to join the fields, so loading and saving stay
     * compatible; a field whose text contains a comma comes back split into extra parts.
     */
    private static final String SPLIT_STR = ",";

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_function_sub_fast_discount;
    }

    @Override
    protected void updateView() {
        tvTitle.setText(getString(com.ixdenex.base.R.string.discount_title));

        //显示快速折扣的值
        String settingValue = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.FAST_DISCOUNT.getValue()).getSettingValue();
        // A null or empty value leaves all three fields as the layout defines them.
        if (TextUtils.isEmpty(settingValue)) {
            return;
        }
        // split drops trailing empty parts, so "9,8," gives two values; any part past the third
        // falls to the default branch and is ignored.
        String[] value = settingValue.split(SPLIT_STR);
        for (int i = 0; i < value.length; i++) {
            switch (i) {
                case 0:
                    etDiscount1.setText(TextUtils.isEmpty(value[i]) ? "" : value[i]);
                    // Puts the cursor after the loaded text.
                    etDiscount1.setSelection(etDiscount1.length());
                    break;
                case 1:
                    etDiscount2.setText(TextUtils.isEmpty(value[i]) ? "" : value[i]);
                    etDiscount2.setSelection(etDiscount2.length());
                    break;
                case 2:
                    etDiscount3.setText(TextUtils.isEmpty(value[i]) ? "" : value[i]);
                    etDiscount3.setSelection(etDiscount3.length());
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Both ids are wired by the binding class with debounced listeners; any other id does nothing.
     */
    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, com.ixdenex.tablet.R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            case com.ixdenex.tablet.R.id.btn_save:
                saveDiscount();
                break;
            default:
                break;

        }
    }


    /**
     * Blank fields are compacted: inputs "8", "", "7" give discount2 = "8" and then discount3 =
     * "8,7", while "", "9", "" gives "9". Each discountN ends up holding the join of the first N
     * fields, so discount3 is the full value, and after a reload the values move into the leading
     * fields. All blank saves an empty string, which updateView skips on the next load.
     */
    private void saveDiscount() {
        InputMethodUtil.hideSoftInput(etDiscount1);
        InputMethodUtil.hideSoftInput(etDiscount2);
        InputMethodUtil.hideSoftInput(etDiscount3);
        String discount1 = etDiscount1.getText().toString().trim();
        String discount2 = etDiscount2.getText().toString().trim();
        String discount3 = etDiscount3.getText().toString().trim();
        if (TextUtils.isEmpty(discount1)) {
            discount1 = "";
        }
        if (!TextUtils.isEmpty(discount2)) {
            if (!TextUtils.isEmpty(discount1)) {
                discount2 = discount1 + SPLIT_STR + discount2;
            }
        } else {
            discount2 = discount1;
        }
        if (!TextUtils.isEmpty(discount3)) {
            if (!TextUtils.isEmpty(discount2)) {
                discount3 = discount2 + SPLIT_STR + discount3;
            }
        } else {
            discount3 = discount2;
        }
        updateBusinessSetting(discount3);

    }

    /**
     * Updates the cached FAST_DISCOUNT setting first, then persists it with isOpen false and state
     * 0, taking only the string from the screen; the write runs when the Observable is subscribed.
     */
    private void updateBusinessSetting(String s) {
        BusinessSetting setting = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.FAST_DISCOUNT.getValue());
        setting.setSettingValue(s);

        Observable<Boolean> moerling = Observable.just(s)
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String discount) {
                        return IManager.ManagerFactory.getService(BusinessSettingBiz.class)
                                .updateBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.FAST_DISCOUNT.getValue(), false, 0, discount);
                    }
                });

        SubscriptionManager.getInstance().addSubscription(moerling, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                // A false return is shown with the update-failed text through onFailure.
                if (aBoolean) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
                } else {
                    onFailure(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_update_setting_file_failed));
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }

        });
    }
}
