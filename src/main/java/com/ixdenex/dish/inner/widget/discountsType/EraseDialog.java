/*
 * Lets the user knock an amount off an order total, either by typing it or by choosing one of five
 * preset modes that derive it from the total, and reports the mode and amount to a listener.
 * getInstance stores the total and any earlier mode and amount as arguments, and onCreateView
 * reads them before initData prefills the field and installs a text watcher. The watcher and
 * setErase both write mEraseType and mErasePrice; mNeedReset tells the watcher whether a text
 * change came from a preset, which keeps its mode, or from typing, which resets the mode to 0.
 * Without a listener, confirm only closes the dialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class EraseDialog extends BaseDialogFragment {

	/**
	 * Argument keys shared by getInstance and onCreateView.
	 */
	public static final String ERASETYPE = "eraseType";
	public static final String TOTALFEE = "totalFee";
	public static final String ERASEPRICE = "erasePrice";
	/**
	 * Earlier mode and amount from the arguments; they decide whether the cancel-erase button
	 * shows and what the field is prefilled with.
	 */
	private int mEraseTypeOld = 0;
	private double mErasePriceOld = 0;
	private int mEraseType = 0; // 0-没抹数 1,角 2,整数 3,十位 4,保留1位小数 5四舍五入
	private double mErasePrice = 0;
	private double mTotalFee;
	@BindView(com.ixdenex.base.R.id.iv_close)
	ImageView mIvClose;
	@BindView(R.id.tv_totalFee)
	TextView mTvTotalFee;
	@BindView(R.id.et_erase)
	CustomInputEditText mEtErase;
	@BindView(R.id.btn_admit)
	Button mBtnAdmit;
	@BindView(R.id.tv_erase_cent)
	TextView mTvEraseCent;
	@BindView(R.id.tv_erase_decimal)
	TextView mTvEraseDecimal;
	@BindView(R.id.tv_erase_unit)
	TextView mTvEraseUnit;
	@BindView(R.id.tv_round_off_jiao)
	TextView mTvRoundOffJiao;
	@BindView(R.id.tv_round_off_yuan)
	TextView mTvRoundOffYuan;
	@BindView(R.id.fl_erase_cent)
	FrameLayout mFlEraseCent;
	@BindView(R.id.fl_erase_decimal)
	FrameLayout mFlEraseDecimal;
	@BindView(R.id.fl_erase_unit)
	FrameLayout mFlEraseUnit;
	@BindView(R.id.fl_round_off_jiao)
	FrameLayout mFlRoundOffJiao;
	@BindView(R.id.fl_round_off_yuan)
	FrameLayout mFlRoundOffYuan;
	@BindView(R.id.iv_select_erase_cent)
	ImageView mIvSelectEraseCent;
	@BindView(R.id.iv_select_erase_decimal)
	ImageView mIvSelectEraseDecimal;
	@BindView(R.id.iv_select_erase_unit)
	ImageView mIvSelectEraseUnit;
	@BindView(R.id.iv_select_round_off_jiao)
	ImageView mIvSelectRoundOffJiao;
	@BindView(R.id.iv_select_round_off_yuan)
	ImageView mIvSelectRoundOffYuan;
	@BindView(R.id.tv_word)
	TextView mTvWord;
	@BindView(R.id.btn_cancel)
	Button mBtnCancel;
	@BindView(R.id.btn_cancel_erase)
	Button mBtnCancelErase;
	@BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
	TextView mTvTitle;

	/**
	 * True means the next text change is a manual edit and clears the preset mode; setErase sets
	 * it false just before writing the field, and every watcher run that reaches the end sets it
	 * back to true.
	 */
	private boolean mNeedReset = true;

	private IEraseDialogListener mListener;
	/**
	 * Values go into the arguments bundle rather than fields so the fragment can read them again
	 * in onCreateView.
	 */
	public static EraseDialog getInstance(double totalFee, int eraseType, double erasePrice) {

		Bundle bundle = new Bundle();
		bundle.putDouble(TOTALFEE, totalFee);
		bundle.putDouble(ERASEPRICE, erasePrice);
		bundle.putInt(ERASETYPE, eraseType);
		EraseDialog eraseDialog = new EraseDialog();
		eraseDialog.setArguments(bundle);
		return eraseDialog;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_erase, container);
		ButterKnife.bind(this, v);
		setCancelable(false);
		mErasePriceOld = getArguments().getDouble(ERASEPRICE);
		mTotalFee = getArguments().getDouble(TOTALFEE);
		mEraseTypeOld = getArguments().getInt(ERASETYPE);
		initData();
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sizes the dialog window from two dimension resources each time it resumes.
		int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x660);
        getDialog().getWindow().setLayout(BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y950), width);
	}

	private void initData() {
		mTvTotalFee.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_should_charge_price_text, String.valueOf(mTotalFee)));

		// The cancel-erase button is hidden only when both the earlier mode and amount are 0.
		if (mEraseTypeOld == 0 && mErasePriceOld == 0) {
			mBtnCancelErase.setVisibility(View.GONE);

		} else {
			mBtnCancelErase.setVisibility(View.VISIBLE);
		}
		// The field is prefilled before the watcher is added, so this write does not reset the
		// earlier mode to 0.
		if (mErasePriceOld != 0) {
			mEtErase.setText("" + mErasePriceOld);
			mErasePrice = mErasePriceOld;
			mEraseType = mEraseTypeOld;
		} else {
			mEtErase.setText("");
		}

		setSelectErase(mEraseTypeOld);
		// Focus and the input window are requested after a 100 ms delay; the null check covers the
		// field being null when the delayed task runs.
		mEtErase.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (null != mEtErase) {
					mEtErase.requestFocus();
					mEtErase.showInputWindow();
				}
			}
		}, 100);

		mEtErase.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Keeps at most two decimals, e.g. "12.345" has 3 digits after the point and
				// becomes "12.34"; setText re-enters this watcher with the cut text, and that
				// nested run does the price update.
				if (charSequence.toString().contains(".")) {
					if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
						charSequence = charSequence.toString().subSequence(0,
								charSequence.toString().indexOf(".") + 3);
						mEtErase.setText(charSequence);
						mEtErase.setSelection(mEtErase.length());
					}
				}
				// A leading point gets a zero in front, so ".5" becomes "0.5".
				if (".".equals(charSequence.toString().trim()) || charSequence.toString().startsWith(".")) {
					charSequence = "0" + charSequence;
					mEtErase.setText(charSequence);
					mEtErase.setSelection(mEtErase.length());
				}

				// A leading zero followed by a digit other than the point keeps only the zero,
				// e.g. "05" becomes "0"; this run returns without updating the price and leaves
				// the nested run to do it.
				if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1
						&& !".".equals(charSequence.toString().substring(1, 2))) {
					mEtErase.setText(charSequence.subSequence(0, 1));
					mEtErase.setSelection(mEtErase.length());
					return;
				}

				double mErase = DoubleUtil.maybe(NumberUtil.parseDouble(charSequence.toString().trim()));
				// An amount above the total is rejected and the field is cleared; clearing fires
				// the watcher again with empty text.
				if (mErase > mTotalFee) {
					ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_maling_price_more_order));
					mEtErase.getText().clear();
					return;
				}
				mErasePrice = mErase;
				// Typing drops any preset mode to 0 and clears its highlight, but a write from
				// setErase keeps the preset it just chose.
				if (mNeedReset) {
					setSelectErase(0);
					mEraseType = 0;
				}
				mNeedReset = true;
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});

	}

	@OnClick({ com.ixdenex.base.R.id.iv_close, R.id.btn_admit, R.id.btn_cancel, R.id.btn_cancel_erase, R.id.fl_erase_cent, R.id.fl_erase_decimal, R.id.fl_erase_unit,
			R.id.fl_round_off_jiao, R.id.fl_round_off_yuan })
	public void onClick(View view) {
		switch (view.getId()) {
		case com.ixdenex.base.R.id.iv_close:
			dismissDialog();
			break;
		case R.id.btn_cancel:
			dismissDialog();

			break;
		// An empty field blocks confirm only when a listener is set; the mode and amount sent are
		// the ones last written by the watcher or setErase.
		case R.id.btn_admit:
			if (mListener != null) {
				if (TextUtils.isEmpty(mEtErase.getText().toString())) {
					ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_input_maling_price));
					return;
				}
				mListener.confirm(mEraseType, mErasePrice);
			}
			dismissDialog();
			break;
		// Tells the listener to drop the existing erase; the button is visible only when an
		// earlier erase was passed in.
		case R.id.btn_cancel_erase:
			if (mListener != null) {
				mListener.cancelErase();
			}
			dismissDialog();
			break;
		// Each preset first computes and writes the amount, then highlights its option; the order
		// does not change the result because setErase sets mNeedReset before writing the field.
		case R.id.fl_erase_cent:
			setErase(1);
			setSelectErase(1);
			break;
		case R.id.fl_erase_decimal:
			setErase(2);
			setSelectErase(2);
			break;
		case R.id.fl_erase_unit:
			setErase(3);
			setSelectErase(3);
			break;
		case R.id.fl_round_off_jiao:
			setErase(4);
			setSelectErase(4);
			break;
		case R.id.fl_round_off_yuan:
			setErase(5);
			setSelectErase(5);
			break;
		}
	}

	@Override
	public void dismissDialog() {
		// Removes the input window shown for the field before the dialog closes.
		MyWindowManager.getInstanse().removeInputWindow();
		dismiss();
	}

	/**
	 * Derives the amount to keep (price) from the total for the given mode, and the erase amount
	 * is the total minus that amount; with total 123.45, mode 2 keeps 123 and erases 123.45 − 123,
	 * and mode 3 keeps (int)(12.345) * 10 = 120 and erases 123.45 − 120. Modes 1, 4 and 5 keep the
	 * total as returned by the matching DoubleUtil helper.
	 */
	private void setErase(int type) {
		mNeedReset = false;
		double price = 0;
		switch (type) {
		case 1:
			mEraseType = 1;
			price = DoubleUtil.retainDecimal(mTotalFee);
			break;
		case 2:
			mEraseType = 2;
			price = (int) (mTotalFee / 1);
			break;
		case 3:
			mEraseType = 3;
			price = (int) (mTotalFee / 10) * 10;
			break;
		case 4:
			mEraseType = 4;
			price = DoubleUtil.formatToOneDecimal(mTotalFee);
			break;
		case 5:
			mEraseType = 5;
			price = DoubleUtil.formatToInteger(mTotalFee);
			break;
		// Any other type keeps the whole total, so the erase amount is 0.
		default:
			mEraseType = 0;
			price = mTotalFee;
			break;
		}
	    mErasePrice = DoubleUtil.maybe(DoubleUtil.sub(mTotalFee, price));
		// Mode 0 empties the field instead of showing 0.
		if (mEraseType == 0) {
			mEtErase.setText("");
		} else {

			mEtErase.setText("" + mErasePrice);
		}

	}

	/**
	 * Types 1 to 5 highlight exactly one option and show its check icon; any other value, 0
	 * included, clears all five.
	 */
	private void setSelectErase(int type) {
		switch (type) {
		case 1:
			mTvEraseCent.setSelected(true);
			mTvEraseDecimal.setSelected(false);
			mTvEraseUnit.setSelected(false);
			mTvRoundOffJiao.setSelected(false);
			mTvRoundOffYuan.setSelected(false);
			mIvSelectEraseCent.setVisibility(View.VISIBLE);
			mIvSelectEraseDecimal.setVisibility(View.GONE);
			mIvSelectEraseUnit.setVisibility(View.GONE);
			mIvSelectRoundOffJiao.setVisibility(View.GONE);
			mIvSelectRoundOffYuan.setVisibility(View.GONE);
			break;
		case 2:
			mTvEraseCent.setSelected(false);
			mTvEraseDecimal.setSelected(true);
			mTvEraseUnit.setSelected(false);
			mTvRoundOffJiao.setSelected(false);
			mTvRoundOffYuan.setSelected(false);
			mIvSelectEraseCent.setVisibility(View.GONE);
			mIvSelectEraseDecimal.setVisibility(View.VISIBLE);
			mIvSelectEraseUnit.setVisibility(View.GONE);
			mIvSelectRoundOffJiao.setVisibility(View.GONE);
			mIvSelectRoundOffYuan.setVisibility(View.GONE);
			break;
		case 3:
			mTvEraseCent.setSelected(false);
			mTvEraseDecimal.setSelected(false);
			mTvEraseUnit.setSelected(true);
			mTvRoundOffJiao.setSelected(false);
			mTvRoundOffYuan.setSelected(false);
			mIvSelectEraseCent.setVisibility(View.GONE);
			mIvSelectEraseDecimal.setVisibility(View.GONE);
			mIvSelectEraseUnit.setVisibility(View.VISIBLE);
			mIvSelectRoundOffJiao.setVisibility(View.GONE);
			mIvSelectRoundOffYuan.setVisibility(View.GONE);
			break;
		case 4:
			mTvEraseCent.setSelected(false);
			mTvEraseDecimal.setSelected(false);
			mTvEraseUnit.setSelected(false);
			mTvRoundOffJiao.setSelected(true);
			mTvRoundOffYuan.setSelected(false);
			mIvSelectEraseCent.setVisibility(View.GONE);
			mIvSelectEraseDecimal.setVisibility(View.GONE);
			mIvSelectEraseUnit.setVisibility(View.GONE);
			mIvSelectRoundOffJiao.setVisibility(View.VISIBLE);
			mIvSelectRoundOffYuan.setVisibility(View.GONE);
			break;
		case 5:
			mTvEraseCent.setSelected(false);
			mTvEraseDecimal.setSelected(false);
			mTvEraseUnit.setSelected(false);
			mTvRoundOffJiao.setSelected(false);
			mTvRoundOffYuan.setSelected(true);
			mIvSelectEraseCent.setVisibility(View.GONE);
			mIvSelectEraseDecimal.setVisibility(View.GONE);
			mIvSelectEraseUnit.setVisibility(View.GONE);
			mIvSelectRoundOffJiao.setVisibility(View.GONE);
			mIvSelectRoundOffYuan.setVisibility(View.VISIBLE);
			break;
		default:
			mTvEraseCent.setSelected(false);
			mTvEraseDecimal.setSelected(false);
			mTvEraseUnit.setSelected(false);
			mTvRoundOffJiao.setSelected(false);
			mTvRoundOffYuan.setSelected(false);
			mIvSelectEraseCent.setVisibility(View.GONE);
			mIvSelectEraseDecimal.setVisibility(View.GONE);
			mIvSelectEraseUnit.setVisibility(View.GONE);
			mIvSelectRoundOffJiao.setVisibility(View.GONE);
			mIvSelectRoundOffYuan.setVisibility(View.GONE);
			break;
		}

	}

	/**
	 * Returns this so the listener can be set in the same expression as getInstance.
	 */
	public EraseDialog setListener(IEraseDialogListener listener) {
		this.mListener = listener;
		return this;
	}

	public interface IEraseDialogListener {
		/**
		 * Receives the mode (0 for a typed amount, 1 to 5 for a preset) and the amount to knock
		 * off the total.
		 */
		void confirm(int selectErase, double erasePrice);

		void cancelErase();
	}
}
