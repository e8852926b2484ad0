/*
 * Presents the selectable payment modes as a five-column grid and reports the user's choice when
 * the dialog closes. onCreateView inflates the layout, wires the close icon, builds the adapter
 * over modeList, and fills that list from PayModeBiz. Tapping a mode records it in payMode and
 * dismisses. onDismiss then calls onPayMode when a mode was recorded, or onClickClose otherwise,
 * and clears the record. A trailing entry with id -1 opens the settings activity instead of
 * selecting anything, so that path reports a close.
 */
package com.ixdenex.dish.inner.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.dish.inner.adapter.PayModeAdapter;
import com.ixdenex.setting.pay.manage.PayModelManagerActivity;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.PayModelUtil;

import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.List;

public class PayModeDialog extends BaseDialogFragment {
    private View view;
    private RecyclerView gvPayMode;
    private ImageView ivClose;
    private TextView tvTitle;
    private PayModeAdapter payModeAdapter;
    /**
     * The adapter holds this same list instance. queryPayMode therefore changes it in place and
     * calls notifyDataSetChanged, rather than replacing it.
     */
    private List<PayModeEty> modeList = new ArrayList<>();
    private IPayMode ipayMode;
    private PayModeEty payMode;

    public static PayModeDialog newInstance() {
        return new PayModeDialog();
    }

    public void setIPayMode(IPayMode ipayMode) {
        this.ipayMode = ipayMode;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_pay_mode, container);
        initView();
        initEvent();
        updateView();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // payMode is set only in clickItem. Closing by the icon, by back, or through the settings
        // entry leaves it null and reports onClickClose. It is reset afterwards so a reused
        // instance does not report an old choice again.
        super.onDismiss(dialog);
        if (ipayMode != null) {
            if (payMode != null) {
                ipayMode.onPayMode(payMode);
            } else {
                ipayMode.onClickClose();
            }
        }
        payMode = null;
    }

    private void initView() {
        gvPayMode = ((RecyclerView) view.findViewById(R.id.gv_pay_mode));
        ivClose = ((ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close));
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
    }

    private void initEvent() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.selector_paymodel));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    private void updateView() {
        payModeAdapter = new PayModeAdapter(getContext(), modeList, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                clickItem(position);
            }

            @Override
            public void onRecyclerItemClick(int position, View view) {
            }

            @Override
            public void onRecyclerLongItemClick(int position) {
            }
        });
        gvPayMode.setLayoutManager(new GridLayoutManager(getContext(), 5));
        gvPayMode.setAdapter(payModeAdapter);
        // Must run after the adapter exists, because queryPayMode ends by notifying it.
        queryPayMode();
    }

    private void queryPayMode() {
        PayModeBiz mbiz = IManager.ManagerFactory.getService(PayModeBiz.class);
        List<PayModeEty> tmp = mbiz.findAllPayMode();
        // The list is cleared first, so repeated loads do not duplicate entries. A null result
        // from findAllPayMode leaves only the trailing settings entry.
        modeList.clear();
        if (tmp != null) {
            for (PayModeEty ety : tmp) {
                // An entry is kept only if all three hold: it is marked shown, PayOrderUtil allows
                // it, and it is not among the cashier pay modes. The last check uses
                // List.contains, which compares with equals.
                if (ety.getShowState() &&
                        PayOrderUtil.canSelectPayMode(ety) &&
                        !PayModelUtil.getInstanse().getCashierPay().contains(ety)) { //收银员支付方式不能选择,自能通过刷卡完成支付方式
                    modeList.add(ety);
                }
            }
        }
        // trailing entry with id -1 opens the pay mode settings
        PayModeEty tmpt = new PayModeEty();
        tmpt.setId(-1L);
        // The settings entry is appended whatever the query returns, so the grid is never empty
        // and this entry is always the last position.
        modeList.add(tmpt);
        payModeAdapter.notifyDataSetChanged();
    }

    private void clickItem(int position) {
        PayModeEty payModeEty = modeList.get(position);
        // The null check guards the unboxing of the Long id. For example, an entry with id 5 is
        // selected, while an entry with id -1 opens settings. An entry with a null id is treated
        // as an ordinary mode.
        if (payModeEty.getId() != null && payModeEty.getId() == -1) {
            gotoSettingAct();
        } else {
            // The adapter's highlight is updated before dismissing, but it is visible only if
            // dismissal is delayed.
            payModeAdapter.setSelectIndex(position);
            payModeAdapter.notifyDataSetChanged();
            payMode = payModeEty;
            dismissDialog();
        }
    }

    private void gotoSettingAct() {
        startActivity(new Intent(getActivity(), PayModelManagerActivity.class));
        // The dialog is dismissed after launching settings. payMode is still null at that point,
        // so the caller receives onClickClose.
        dismissDialog();
    }

    public interface IPayMode {
        void onPayMode(PayModeEty payMode);

        void onClickClose();
    }
}
