/*
 * Shows a read-only detail sheet for one voucher verification entry, which is handed in through
 * the fragment arguments. newInstance stores the entry as a Serializable under "data".
 * onCreateView inflates the layout and then runs initView, initEvent and updateView in that order,
 * because updateUI writes to views that initView must look up first. Each detail line inserts one
 * value into a string resource and renders the result with Html.fromHtml, so those strings may
 * carry markup. The back control in the title bar dismisses the dialog.
 */
package com.ixdenex.report.koubei.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.view.TitleDialogLayout;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

import calsavel.bean.KoubeiVoucherVerifyEty;

public class VerifyDetailsDialog extends BaseDialogFragment{

    /**
     * Root of the inflated layout. initView searches it for every child view.
     */
    private View view;
    private TitleDialogLayout titleLayout;
    private TextView tvVoucherName;
    private TextView tvOriginalPrice;
    private TextView tvAmountReceived;
    private TextView tvPrice;
    private TextView tvDiscount;
    private TextView tvReceipts;
    private TextView tvKoubeiDiscount;
    private TextView tvKoubeiCode;
    private TextView tvVerifyTime;
    private TextView tvOrderNum;
    private TextView tvVerifyStore;
    private TextView tvIsVerify;
    /**
     * Entry read back from the arguments in updateView. It is the source of every displayed value.
     */
    private KoubeiVoucherVerifyEty verifyDetails;

    /**
     * Build the dialog here rather than with the constructor. updateView reads the "data" argument
     * without checking for null, and arguments stay with the fragment.
     */
    public static VerifyDetailsDialog newInstance(KoubeiVoucherVerifyEty data){
        VerifyDetailsDialog dialog = new VerifyDetailsDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_verify_details, container);
        initView();
        initEvent();
        updateView();
        return view;
    }

    private void initView() {
        titleLayout = view.findViewById(R.id.layout_title);

        tvVoucherName = view.findViewById(R.id.tv_voucher_name);
        tvOriginalPrice = view.findViewById(R.id.tv_original_price);
        tvAmountReceived = view.findViewById(R.id.tv_amount_received);
        tvPrice = view.findViewById(R.id.tv_price);
        tvDiscount = view.findViewById(R.id.tv_discount);
        tvReceipts = view.findViewById(R.id.tv_receipts);
        tvKoubeiDiscount = view.findViewById(R.id.tv_koube_discount);
        tvKoubeiCode = view.findViewById(R.id.tv_koubei_code);
        tvVerifyTime = view.findViewById(R.id.tv_verify_time);
        tvOrderNum = view.findViewById(R.id.tv_order_num);
        tvVerifyStore = view.findViewById(R.id.tv_verify_store);
        tvIsVerify = view.findViewById(R.id.tv_is_verify);
    }

    private void initEvent() {
        titleLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    private void updateView() {
        // The key must match the one used in newInstance.
        verifyDetails = (KoubeiVoucherVerifyEty) getArguments().getSerializable("data");
        updateUI();
    }

    private void updateUI() {
        tvVoucherName.setText(verifyDetails.getSubject());
        // Each value becomes text through String.valueOf and fills the resource's format argument.
        String original = getString(com.ixdenex.base.R.string.string_report_spyj, String.valueOf(verifyDetails.getOriginalPrice()));
        tvOriginalPrice.setText(Html.fromHtml(original));
        String amountIncome = getString(com.ixdenex.base.R.string.string_report_shje, String.valueOf(verifyDetails.getAmount()));
        tvAmountReceived.setText(Html.fromHtml(amountIncome));
        String commodity = getString(com.ixdenex.base.R.string.string_report_spxj, String.valueOf(verifyDetails.getNowPrice()));
        tvPrice.setText(Html.fromHtml(commodity));
        String discount = getString(com.ixdenex.base.R.string.string_report_sjyh, String.valueOf(verifyDetails.getDiscountAmount()));
        tvDiscount.setText(Html.fromHtml(discount));
        String actualAmount = getString(com.ixdenex.base.R.string.string_report_sfje, String.valueOf(verifyDetails.getBuyerPayAmount()));
        tvReceipts.setText(Html.fromHtml(actualAmount));
        String koubeiDiscount = getString(com.ixdenex.base.R.string.string_report_kbyh, String.valueOf(verifyDetails.getKoubeiAmount()));
        tvKoubeiDiscount.setText(Html.fromHtml(koubeiDiscount));
        String koubeiCode = getString(com.ixdenex.base.R.string.string_report_kbqm, String.valueOf(verifyDetails.getTicketCode()));
        tvKoubeiCode.setText(Html.fromHtml(koubeiCode));
        // The cancel time goes straight to DateUtils.formatDate, without the Date wrapping that
        // the adapter applies to the creation time.
        String cancelDate = getString(com.ixdenex.base.R.string.string_report_hxsj, DateUtils.formatDate(verifyDetails.getCancelTime(), "yyyy-MM-dd HH:mm:ss"));
        tvVerifyTime.setText(Html.fromHtml(cancelDate));
        String orderNum = getString(com.ixdenex.base.R.string.string_report_ddbh, String.valueOf(verifyDetails.getOrderNo()));
        tvOrderNum.setText(Html.fromHtml(orderNum));
        String cancelShop = getString(com.ixdenex.base.R.string.string_report_hxmd, String.valueOf(verifyDetails.getCancelShop()));
        tvVerifyStore.setText(Html.fromHtml(cancelShop));
        // The verified state always shows the same fixed string, whatever the entry holds.
        String isCancel = getString(com.ixdenex.base.R.string.string_report_nfhx, getString(com.ixdenex.base.R.string.string_report_pay));
        tvIsVerify.setText(Html.fromHtml(isCancel));
    }

}
