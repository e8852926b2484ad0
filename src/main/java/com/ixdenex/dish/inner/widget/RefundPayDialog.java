/*
 * Confirms an electronic-payment refund. It shows the absolute refund amount, takes a text entry
 * and makes sure one pay detail is chosen before handing everything to the listener. When no pay
 * detail was given up front, the paid entries of the supplied list are offered as a single-choice
 * list, and a tap stores the pick in payDetail. The setters must be called before the view is
 * created, since onCreateView reads their values once. Confirm does not dismiss, so closing after
 * a refund is left to the listener; close and cancel hide the keyboard and dismiss.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderPayDetailEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子支付退款确认：显示退款金额，输入退款密码/原因；
 * 未指定支付明细时，从已支付的明细中选择一笔退回。确认后交给监听发起退款。
 */
public class RefundPayDialog extends BaseDialogFragment implements View.OnClickListener {

    private OrderPayDetailEty payDetail;
    private List<OrderPayDetailEty> payDetailList;
    /**
     * Parallel to the list rows: row i is paidList.get(i), which is how a tap maps back to a pay
     * detail.
     */
    private final List<OrderPayDetailEty> paidList = new ArrayList<>();
    /**
     * May be negative; it is shown and passed on as its absolute value, so -12.5 is shown and sent
     * as 12.5.
     */
    private double refundAmount;
    private double refundTotalFee;
    private IRefundPayDialogListener mListener;

    private EditText etReason;
    private TextView tvAmount;

    /**
     * @param payDetail 要退的支付明细；为 null 时在 setPayDetailList 给出的明细中选择
     */
    public static RefundPayDialog newInstance(OrderPayDetailEty payDetail) {
        RefundPayDialog dialog = new RefundPayDialog();
        // Kept in a plain field rather than in arguments; when null, the chooser list below is
        // used instead.
        dialog.payDetail = payDetail;
        return dialog;
    }

    public void setPayDetailList(List<OrderPayDetailEty> payDetailList) {
        this.payDetailList = payDetailList;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundTotalFee(double refundTotalFee) {
        this.refundTotalFee = refundTotalFee;
    }

    public void setListener(IRefundPayDialogListener listener) {
        this.mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_refund_pay, container, false);
        tvAmount = (TextView) view.findViewById(R.id.tv_refund_amount);
        etReason = (EditText) view.findViewById(R.id.et_password);
        ListView lvPay = (ListView) view.findViewById(R.id.lv_pay);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        tvAmount.setText(String.valueOf(DoubleUtil.maybe(Math.abs(refundAmount))));

        // Cleared so that building the view again does not append the same entries twice.
        paidList.clear();
        // The chooser appears only when no pay detail was given and a list exists; otherwise the
        // list view is hidden and the given detail, possibly null, is used.
        if (payDetail == null && payDetailList != null) {
            List<String> names = new ArrayList<>();
            for (OrderPayDetailEty detail : payDetailList) {
                // 只有已支付 (pay_status 1) 的明细可以退
                if (detail.getPay_status() == 1) {
                    paidList.add(detail);
                    // Row text is the pay mode name, two spaces, then the amount.
                    names.add(MyUtil.GETPAYMODEL(detail.getPay_model()) + "  " + detail.getTotal_prices());
                }
            }
            lvPay.setVisibility(View.VISIBLE);
            lvPay.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lvPay.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
            lvPay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    payDetail = paidList.get(position);
                }
            });
            // With exactly one paid entry, it is preselected both on screen and in payDetail, so
            // confirm works without a tap. With zero or several entries, nothing is chosen until
            // the user taps a row.
            if (paidList.size() == 1) {
                lvPay.setItemChecked(0, true);
                payDetail = paidList.get(0);
            }
        } else {
            lvPay.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // The text read from the et_password field is what gets passed as reason; empty or
            // all-space input shows a toast and keeps the dialog open.
            String reason = etReason.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_input_refund_password));
                return;
            }
            // Reached when the chooser offered zero or several paid entries and none was tapped,
            // or when neither a detail nor a list was given.
            if (payDetail == null) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_refund_pay));
                return;
            }
            InputMethodUtil.hideSoftInput(etReason);
            if (mListener != null) {
                // refundTotalFee is passed unchanged, while the refund amount is made
                // non-negative.
                mListener.confirm(reason, payDetail, Math.abs(refundAmount), refundTotalFee);
            }
        } else {
            InputMethodUtil.hideSoftInput(etReason);
            dismissDialog();
        }
    }

    public interface IRefundPayDialogListener {
        void confirm(String reason, OrderPayDetailEty item, double refundMoney, double refundTotalFee);
    }
}
