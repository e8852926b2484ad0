/*
 * Shows payment-method entries in a vertical list for reordering and hands that list back on
 * confirm. The entries travel through the fragment arguments as a Serializable under "dataList".
 * updateView reads them back when the view is built and gives that same list instance to the
 * adapter. Confirm passes the instance to the IConfirmSort callback and leaves the dialog open,
 * while the close icon and the cancel button dismiss it.
 */
package com.ixdenex.setting.pay.shortcut.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.setting.pay.shortcut.adapter.SortPayModelAdapter;
import com.ixdenex.setting.pay.shortcut.bean.PayModelSettingBean;
import com.ixdenex.tablet.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortPayModelDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;
    private View view;

    private RecyclerView recyclerView;
    private SortPayModelAdapter modelAdapter;

    private List<PayModelSettingBean> beans = new ArrayList<>();

    public static SortPayModelDialog newInstance(List<PayModelSettingBean> data) {
        SortPayModelDialog sortPayModelDialog = new SortPayModelDialog();
        Bundle bundle = new Bundle();
        // The cast needs the caller's list to be a Serializable implementation such as ArrayList;
        // any other List type throws ClassCastException here.
        bundle.putSerializable("dataList", (Serializable) data);
        sortPayModelDialog.setArguments(bundle);
        return sortPayModelDialog;
    }

    private IConfirmSort confirmSort;

    public void setIConfirmRestart(IConfirmSort confirmSort) {
        this.confirmSort = confirmSort;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_sort_pay_model, container);
        initView();
        initEvent();
        // updateView uses recyclerView, which initView looks up, so this order must be kept.
        updateView();
        return view;
    }

    private void initView() {
        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.btn_confirm);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    private void initEvent() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_update_sort));
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void updateView() {
        // Replaces the empty list from the field initialiser with the list stored by newInstance.
        // A dialog made with the plain constructor has no arguments, so getArguments() would be
        // null here.
        beans = (List<PayModelSettingBean>) getArguments().getSerializable("dataList");
        //初始化recycleview
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        modelAdapter = new SortPayModelAdapter(getContext(), beans);
        recyclerView.setAdapter(modelAdapter);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ixdenex.base.R.id.iv_close:
                dismissDialog();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                //确定
                verify();
                break;
            default:
                break;
        }
    }

    //回调排序结果，未设置回调时提示异常
    private void verify() {
        if (confirmSort == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_data_exception_and_exit_retry));
        } else {
            // The callback receives the list instance the adapter was built with, not a copy, and
            // the dialog stays open afterwards.
            confirmSort.clickSort(beans);
        }
    }


    public interface IConfirmSort {
        void clickSort(List<PayModelSettingBean> list);
    }
}
