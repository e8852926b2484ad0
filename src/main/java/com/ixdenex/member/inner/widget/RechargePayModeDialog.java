/*
 * Lets the user pick a payment method for a recharge from a five-column grid and hands the choice
 * to an IPayMode callback. When the view is created, the widgets are found, the close handler is
 * wired, and the adapter is built over modeList. queryPayMode then fills that list with the shown
 * pay modes that PayOrderUtil accepts for recharge and appends one extra entry with id -1. Tapping
 * the extra entry opens the pay mode management screen. Tapping any other entry marks it selected,
 * reports it and closes the dialog.
 */
package com.ixdenex.member.inner.widget;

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
import com.ixdenex.dish.inner.widget.ChangeNumDialog;
import com.ixdenex.setting.pay.manage.PayModelManagerActivity;
import com.ixdenex.tablet.R;

import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值选择支付方式框
 */
public class RechargePayModeDialog extends BaseDialogFragment {
    private TextView tvTitle;
    private ImageView ivClose;//关闭按钮

    private RecyclerView gvPayMode;//支付方式

    //数据
    private PayModeAdapter payModeAdapter;
    /**
     * The list backing the adapter; queryPayMode clears and refills it in place, so the adapter
     * keeps the same list reference.
     */
    private List<PayModeEty> modeList = new ArrayList<>();//数据

    private ChangeNumDialog changeNumDialog;//设置数量
    private View view;
    private IPayMode ipayMode;

    public static RechargePayModeDialog newInstance() {
        RechargePayModeDialog fragment = new RechargePayModeDialog();
        return fragment;
    }


    //IPayMode
    public void setIPayMode(IPayMode ipayMode) {
        this.ipayMode = ipayMode;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initView must find the widgets before initEvent and updateView use
        // them.
        view = inflater.inflate(R.layout.dialog_pay_mode_p_member, container);
        initView();
        initEvent();
        updateView();
        return view;
    }

    //获取控件
    private void initView() {
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        gvPayMode = (RecyclerView) view.findViewById(R.id.gv_pay_mode);
    }

    //点击事件
    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close callback is optional here. onPayMode in clickItem is called without a
                // null check, so setIPayMode must be called before an item can be picked.
                if (ipayMode != null) {
                    ipayMode.onClickClose();
                }
                dismiss();
            }
        });
    }

    //更新界面值
    private void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.selector_paymodel));

        payModeAdapter = new PayModeAdapter(getContext(), modeList, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                clickItem(position);
            }

            @Override
            public void onRecyclerItemClick(int position, View v) {
            }

            @Override
            public void onRecyclerLongItemClick(int position) {
            }
        });
        gvPayMode.setLayoutManager(new GridLayoutManager(getContext(), 5));
        gvPayMode.setAdapter(payModeAdapter);

        // Runs after the adapter is created, because queryPayMode ends by notifying that adapter.
        queryPayMode();
    }

    //查询支付方式
    private void queryPayMode() {
        List<PayModeEty> payModes = IManager.ManagerFactory.getService(PayModeBiz.class).findAllPayMode();
        modeList.clear();
        if (payModes != null) {
            for (PayModeEty payModeEty : payModes) {
                // An entry is kept only if its show state is true and it counts as a recharge pay
                // mode. When there are no stored pay modes, the list ends up holding just the -1
                // entry.
                if (payModeEty.getShowState() && PayOrderUtil.isRechargePayMode(payModeEty)) {
                    modeList.add(payModeEty);
                }
            }
        }
        // id为-1的项用于跳转支付方式设置
        PayModeEty payModeEty = new PayModeEty();
        payModeEty.setId(-1L);
        modeList.add(payModeEty);
        payModeAdapter.notifyDataSetChanged();
    }

    //点击事件
    private void clickItem(int postion) {
        PayModeEty payModeEty = modeList.get(postion);
        // The null check guards the unboxing of the Long id. For example, a stored mode with id 3
        // is selected and reported, while the appended entry with id -1 goes to settings.
        if (payModeEty.getId() != null && payModeEty.getId() == -1) {
            gotoSettingAct();
        } else {
            payModeAdapter.setSelectIndex(postion);
            payModeAdapter.notifyDataSetChanged();
            ipayMode.onPayMode(payModeEty);
            dismiss();
        }

    }

    private void gotoSettingAct() {
        startActivity(new Intent(getActivity(), PayModelManagerActivity.class));
        dismiss();
    }

    /**
     * Reuses one lazily created ChangeNumDialog. On confirm, the entered number is written into
     * the pay mode's quantity, the pay mode is reported through ipayMode, and both dialogs close.
     */
    private void showChangeNumDialog(PayModeEty payModeEty) {
        if (changeNumDialog == null) {
            changeNumDialog = ChangeNumDialog.newInstance();
        }
        changeNumDialog.setIConfirmListener(new ChangeNumDialog.IConfirmListener() {
            @Override
            public void onLoadNum(int num) {
                payModeEty.setQuantity(num);
                ipayMode.onPayMode(payModeEty);
                changeNumDialog.dismissDialog();
                dismissDialog();
            }
        });
        changeNumDialog.show(getFragmentManager(), "changeNumDialog");
    }

    //选择充值支付方式
    public interface IPayMode {
        void onPayMode(PayModeEty payModeEty);

        void onClickClose();
    }

}
