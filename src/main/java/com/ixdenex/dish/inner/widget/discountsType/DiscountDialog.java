/*
 * Shows a whole-order discount dialog where the user either types a discount below 10 or taps one
 * of up to three preset discounts read from a business setting, and reports the choice through
 * IDiscountDialogListener. getInstance packs the total fee, current discount and non-discountable
 * amount into the arguments, which onCreateView reads back before initData runs. A TextWatcher on
 * the input field corrects the typed text, recomputes the discounted price into mDiscountPrice and
 * clears the preset highlight; a preset tap sets the text first and then re-highlights its slot.
 * Confirm passes the typed discount and the last computed price to the listener, cancel-discount
 * asks the listener to drop the discount, and each exit path removes the input window before
 * dismissing.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.PreferentialAmountHelper;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PromotionUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 整单优惠dialog
 */
public class DiscountDialog extends BaseDialogFragment {


    /**
     * Bundle keys under which getInstance stores the three amounts and onCreateView reads them
     * back.
     */
    public static final String TOTALFEE="totalFee";//全部价钱
    public static final String DISCOUNT="discount";//原折数
    public static final String NODISCOUNTPRICE="noDiscountPrice";//整单不能优惠的金额
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView mIvClose;

    @BindView(R.id.et_discount)
    CustomInputEditText mEtDiscount;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.fl_discount1)
    FrameLayout mFlDiscount1;
    @BindView(R.id.fl_discount2)
    FrameLayout mFlDiscount2;
    @BindView(R.id.fl_discount3)
    FrameLayout mFlDiscount3;
    @BindView(R.id.tv_discount1)
    TextView mTvDiscount1;
    @BindView(R.id.iv_select1)
    ImageView mIvSelect1;
    @BindView(R.id.tv_discount2)
    TextView mTvDiscount2;
    @BindView(R.id.iv_select2)
    ImageView mIvSelect2;
    @BindView(R.id.tv_discount3)
    TextView mTvDiscount3;
    @BindView(R.id.iv_select3)
    ImageView mIvSelect3;
    @BindView(R.id.tv_price_after_discount)
    TextView mTvPriceAfterDiscount;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_admit)
    Button mBtnAdmit;
    @BindView(R.id.tv_totalFee)
    TextView mTvTotalFee;
    @BindView(R.id.ll_discount)
    LinearLayout mLlDiscount;
    @BindView(R.id.btn_cancel_discount)
    Button mBtnCancelDiscount;

    /** 定义监听器对象 */
    private IDiscountDialogListener mListener;

    /**
     * 定义监听器
     */
    public interface IDiscountDialogListener {
         /**
          * Receives the parsed discount and the price the text watcher last computed, and only
          * after PreferentialAmountHelper has accepted the discount.
          */
         void confirm(double discount, double price);
         /**
          * Called when the user removes the existing discount; its button is only shown when the
          * starting discount is not 10.
          */
         void cancelDiscount();
    }


    //快捷优惠list
    private List<String> mDiscountList = new ArrayList<>();

    //优惠后的价钱
    private double mDiscountPrice=0;

    //全部价钱
    private double mTotalFee;
    //原折扣
    private double mDiscount;

    //不可整单优惠的金额
    private double mNoDiscountPrice;

    /**
     * Arguments are set only here, and onCreateView reads all three back, so a dialog built with
     * the bare constructor has getArguments() null; setListener can be chained onto the result
     * before showing.
     */
    public static DiscountDialog getInstance( double totalPrice, double discount,double noDisCount){
        DiscountDialog discountDialog =new DiscountDialog();
        Bundle bundle=new Bundle();
        bundle.putDouble(TOTALFEE,totalPrice);
        bundle.putDouble(DISCOUNT,discount);
        bundle.putDouble(NODISCOUNTPRICE,noDisCount);
        discountDialog.setArguments(bundle);
        return discountDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.dialog_discount,container);
        // Back presses and outside touches don't close the dialog, so it closes through the
        // buttons that call dismissDialog.
        setCancelable(false);
        ButterKnife.bind(this,view);

        // Read after binding and before initData, because initData uses these values to fill the
        // header text, prefill the input and match the presets.
        mTotalFee = getArguments().getDouble(TOTALFEE);
        mDiscount = getArguments().getDouble(DISCOUNT);
        mNoDiscountPrice =getArguments().getDouble(NODISCOUNTPRICE);

        initData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized in onResume because the dialog's window exists by then; both sizes come from
        // dimension resources and are applied on every resume.
        int hight = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x660);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y950);
        getDialog().getWindow().setLayout(width, hight);
    }

    private void initData() {
        // Focus and the input window are requested 100 ms later; the null check covers the
        // binding's unbind, which sets mEtDiscount to null, running before then.
        mEtDiscount.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEtDiscount != null) {
                    mEtDiscount.requestFocus();//调取焦点
                    mEtDiscount.showInputWindow();//打开键盘
                }

            }
        }, 100);
        // Registered before initData prefills an existing discount, so that prefill already
        // computes the price; every setText inside this callback re-enters it with the corrected
        // text.
        mEtDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading dot gets a zero in front: ".5" becomes "0.5" and "." becomes "0."; the
                // cursor goes to index 2, just after the dot.
                if (".".equals(s.toString().trim()) || s.toString().startsWith(".")) {
                    s = "0" + s;
                    mEtDiscount.setText(s);
                    mEtDiscount.setSelection(2);
                }
                if (s.toString().contains(".")) {
                    // Counts digits after the dot: for "8.456", 5 - 1 - 1 = 3, so the text is cut
                    // to indexOf('.') + 3 characters, "8.45", keeping two decimals.
                    int decimalCount = s.length() - 1 - s.toString().indexOf(".");

                    if (decimalCount > 2) {

                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mEtDiscount.setText(s);
                        mEtDiscount.setSelection(s.length());
                    }
                }
                // A leading zero may only be followed by a dot: "05" is reset to "0" and this pass
                // returns early, leaving the pricing to the re-entered call for "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {

                    if (!".".equals(s.toString().substring(1, 2))) {
                        mEtDiscount.setText(s.subSequence(0, 1));
                        mEtDiscount.setSelection(1);
                        return;
                    }
                }
                {
                    // An input of 10 or more is cut to its first character with a toast, e.g. "12"
                    // or "10" becomes "1", and the re-entered call then prices that single digit.
                    double disCountNum = NumberUtil.parseDouble(s.toString());
                    if (disCountNum >= 10) {//判断折扣
                        mEtDiscount.setText(s.toString().substring(0, 1));
                        mEtDiscount.setSelection(1);
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_input_zero_to_ten));
                    } else {
                        // The price is stored for confirm as well as shown; any typed change
                        // clears the preset highlight, and a preset tap re-selects its slot after
                        // this runs.
                        mDiscountPrice = PromotionUtil.calcCustomOrderDiscount(disCountNum, mTotalFee,mNoDiscountPrice);
                        mTvPriceAfterDiscount.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_discount_price_text,String.valueOf(mDiscountPrice)));
                        setSelectDiscount(-1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTvTotalFee.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_order_total_discount_price,String.valueOf(DoubleUtil.maybe(mTotalFee)),String.valueOf(DoubleUtil.maybe(mNoDiscountPrice))));
        // 10 means no existing discount; otherwise the current discount is prefilled, which runs
        // the watcher and shows its price, and the cancel-discount button appears.
        if (mDiscount != 10) {
            mEtDiscount.setText("" + DoubleUtil.maybe(mDiscount));
            mBtnCancelDiscount.setVisibility(View.VISIBLE);
        } else {
            mBtnCancelDiscount.setVisibility(View.GONE);
        }
        // Runs after the prefill, so the watcher's clearing of the highlight is followed by
        // matching the starting discount against the presets.
        initFastDiscount();
    }

    /**
     * 初始化 折扣
     */
    private void initFastDiscount() {
        //初始化折扣
        String value = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.FAST_DISCOUNT.getValue()).getSettingValue();
        // An empty setting hides the whole preset row.
        if (TextUtils.isEmpty(value)) {
            mLlDiscount.setVisibility(View.GONE);
            return;
        }
        // The setting is a comma-separated list and empty entries are skipped, so "9,8,,7" yields
        // three presets.
        String[] values = value.split(",");
        mDiscountList.clear();
        for (String s : values) {
            if (!TextUtils.isEmpty(s)) {
                mDiscountList.add(s);
            }
        }
        // Only one to three presets get slots and unused slots are hidden; zero or more than three
        // presets hide the whole row.
        switch (mDiscountList.size()) {
            case 0:
                mLlDiscount.setVisibility(View.GONE);
                break;
            case 1:
                mFlDiscount1.setVisibility(View.VISIBLE);
                mFlDiscount2.setVisibility(View.GONE);
                mFlDiscount3.setVisibility(View.GONE);
                mTvDiscount1.setText(mDiscountList.get(0) + StringXmlUtil.getInstance().getString(R.string.text_zhe));
                break;
            case 2:
                mFlDiscount1.setVisibility(View.VISIBLE);
                mFlDiscount2.setVisibility(View.VISIBLE);
                mFlDiscount3.setVisibility(View.GONE);
                mTvDiscount1.setText(mDiscountList.get(0) + StringXmlUtil.getInstance().getString(R.string.text_zhe));
                mTvDiscount2.setText(mDiscountList.get(1) + StringXmlUtil.getInstance().getString(R.string.text_zhe));
                break;
            case 3:
                mFlDiscount1.setVisibility(View.VISIBLE);
                mFlDiscount2.setVisibility(View.VISIBLE);
                mFlDiscount3.setVisibility(View.VISIBLE);
                mTvDiscount1.setText(mDiscountList.get(0) + StringXmlUtil.getInstance().getString(R.string.text_zhe));
                mTvDiscount2.setText(mDiscountList.get(1) + StringXmlUtil.getInstance().getString(R.string.text_zhe));
                mTvDiscount3.setText(mDiscountList.get(2) + StringXmlUtil.getInstance().getString(R.string.text_zhe));
                break;
            default:
                mLlDiscount.setVisibility(View.GONE);
                break;
        }
        // Highlights the first preset whose parsed value exactly equals the starting discount;
        // with no match index stays -1, which clears every highlight.
        if (mDiscountList != null && mDiscountList.size() > 0) {
            int index = -1;
            for (int i = 0; i < mDiscountList.size(); i++) {
                if (NumberUtil.parseDouble(mDiscountList.get(i)) == mDiscount) {
                    index = i;
                    break;
                }
            }
            setSelectDiscount(index);
        }
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.fl_discount1, R.id.fl_discount2, R.id.fl_discount3, R.id.btn_cancel, R.id.btn_admit,R.id.btn_cancel_discount})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_admit:
                // Without a listener the dialog simply closes; with one, an empty or rejected
                // discount shows a toast and keeps the dialog open.
                if (mListener != null) {
                    if (TextUtils.isEmpty(mEtDiscount.getText().toString())) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_input_discount));
                        return;
                    }

                    double disCountNum = NumberUtil.parseDouble(mEtDiscount.getText().toString());

                    if (!PreferentialAmountHelper.canOrderDisCount(disCountNum)) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_discount_value));
                        return;
                    }
                    // mDiscountPrice is the price the watcher computed for the current text; it is
                    // not recomputed here.
                    mListener.confirm(disCountNum, mDiscountPrice);
                }
                dismissDialog();
                break;
            case R.id.btn_cancel_discount:
                if (mListener != null) {
                    mListener.cancelDiscount();
                }
                dismissDialog();
                break;
            case R.id.fl_discount1:
                // Setting the text first makes the watcher price it and clear the highlight, then
                // this slot is re-selected; swapping the two calls would leave nothing
                // highlighted.
                mEtDiscount.setText(mDiscountList.get(0));
                setSelectDiscount(0);
                break;
            case R.id.fl_discount2:
                mEtDiscount.setText(mDiscountList.get(1));
                setSelectDiscount(1);
                break;
            case R.id.fl_discount3:
                mEtDiscount.setText(mDiscountList.get(2));
                setSelectDiscount(2);
                break;


        }
    }

    @Override
    public void dismissDialog() {
        // Removes the input window held by MyWindowManager, then dismisses the fragment.
        MyWindowManager.getInstanse().removeInputWindow();
        dismiss();
    }
    /**
     * Maps 0, 1 or 2 to that slot's selected text and check icon and clears the other two; any
     * other value, such as -1, clears all three.
     */
    private void setSelectDiscount(int num) {
        switch (num) {
            case 0:
                mTvDiscount1.setSelected(true);
                mTvDiscount2.setSelected(false);
                mTvDiscount3.setSelected(false);

                mIvSelect1.setVisibility(View.VISIBLE);
                mIvSelect2.setVisibility(View.GONE);
                mIvSelect3.setVisibility(View.GONE);
                break;

            case 1:
                mTvDiscount1.setSelected(false);
                mTvDiscount2.setSelected(true);
                mTvDiscount3.setSelected(false);

                mIvSelect1.setVisibility(View.GONE);
                mIvSelect2.setVisibility(View.VISIBLE);
                mIvSelect3.setVisibility(View.GONE);
                break;
            case 2:
                mTvDiscount1.setSelected(false);
                mTvDiscount2.setSelected(false);
                mTvDiscount3.setSelected(true);

                mIvSelect1.setVisibility(View.GONE);
                mIvSelect2.setVisibility(View.GONE);
                mIvSelect3.setVisibility(View.VISIBLE);
                break;
            default:
                mTvDiscount1.setSelected(false);
                mTvDiscount2.setSelected(false);
                mTvDiscount3.setSelected(false);

                mIvSelect1.setVisibility(View.GONE);
                mIvSelect2.setVisibility(View.GONE);
                mIvSelect3.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 设置监听事件
     */
    public DiscountDialog setListener(IDiscountDialogListener listener) {
        // Returns this so it can be chained onto getInstance.
        this.mListener = listener;
        return this;
    }
}
