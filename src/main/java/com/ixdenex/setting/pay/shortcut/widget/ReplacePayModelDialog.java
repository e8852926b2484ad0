/*
 * Lets the user pick one payment method from a five-column grid to put into an existing shortcut
 * slot. Before the dialog is shown, the caller supplies the candidates with setData, the slot
 * being changed with setOldBean and a callback with setIConfirmReplace. Tapping an item records a
 * fresh copy of it as newBean and highlights it. Confirm closes the dialog and reports either an
 * add or a replace, chosen by the old slot's showType.
 */
package com.ixdenex.setting.pay.shortcut.widget;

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
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.kds.view.GridSpacingItemDecoration;
import com.ixdenex.setting.pay.shortcut.adapter.ReplacePayModelAdapter;
import com.ixdenex.setting.pay.shortcut.bean.PayModelSettingBean;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class ReplacePayModelDialog extends BaseDialogFragment implements View.OnClickListener, OnRecyclerItemClickListener {
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;
    private View view;

    private RecyclerView recyclerView;
    private ReplacePayModelAdapter modelAdapter;

    /**
     * onRecyclerItemClick indexes this list with the clicked position, so it must hold the same
     * entries, in the same order, that the adapter shows.
     */
    List<PayModelSettingBean> beans = new ArrayList<>();

    private PayModelSettingBean oldBean;
    /**
     * Null until an item is tapped; confirm treats null as nothing selected and only shows a
     * toast.
     */
    private PayModelSettingBean newBean;

    public static ReplacePayModelDialog newInstance() {
        return new ReplacePayModelDialog();
    }

    private IConfirmReplace confirmReplace;

    public void setIConfirmReplace(IConfirmReplace confirmReplace) {
        this.confirmReplace = confirmReplace;
    }

    public void setOldBean(PayModelSettingBean oldBean) {
        this.oldBean = oldBean;
    }

    /**
     * Copies the entries into the existing list instead of keeping the caller's list; null or
     * empty input leaves it empty. Call this before the view is created, because initView hands
     * the list to the adapter only at that point.
     */
    public void setData(List<PayModelSettingBean> data) {
        beans.clear();
        if (data != null && data.size() > 0) {
            beans.addAll(data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_replace_pay_model, container);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.btn_confirm);
        recyclerView = view.findViewById(R.id.recyclerView);

        //初始化recycleview，每行5列
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // The spacing decoration gets the same column count of 5 as the GridLayoutManager, so
        // change both together.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, getResources().getDimensionPixelOffset(R.dimen.x20), false));
        modelAdapter = new ReplacePayModelAdapter(getActivity());
        modelAdapter.replaceData(beans, recyclerView);
        recyclerView.setAdapter(modelAdapter);
        modelAdapter.setmOnItemClickListener(this);

    }

    private void initEvent() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_select_pay_model_hint));
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                //确定
                dismissDialog();
                // The dialog is already dismissed at this point, so it closes even when nothing
                // was picked.
                if (newBean != null) {
                    // showType 2 marks the add-button slot, so a pick for that slot calls
                    // clickAdd, and any other showType, for example 1 for a shown method, calls
                    // clickReplace. Either path needs oldBean and the callback to have been set.
                    if (oldBean.getShowType() != 2) {
                        confirmReplace.clickReplace(oldBean, newBean);
                    } else {
                        confirmReplace.clickAdd(oldBean, newBean);
                    }
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.pay_model_manager_title));
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onRecyclerItemClick(int position) {
        //被选的下标
        PayModelSettingBean modelSettingBean = beans.get(position);
        // Builds a new bean instead of passing on the candidate itself: showType is forced to 1
        // and only model, name and code are copied, so sort and inputSort keep their defaults.
        // Tapping another item replaces the earlier choice.
        newBean = new PayModelSettingBean();
        newBean.setShowType(1);
        newBean.setPayModel(modelSettingBean.getPayModel());
        newBean.setPayName(modelSettingBean.getPayName());
        newBean.setPayCode(modelSettingBean.getPayCode());
        //标记选中项并刷新整个列表
        modelAdapter.setSelectData(position);
        modelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRecyclerItemClick(int position, View view) {

    }

    @Override
    public void onRecyclerLongItemClick(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The fixed window size comes from dimension resources and is applied in onResume, when
        // the dialog window exists.
        getDialog().getWindow().setLayout(getActivity().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y1319),
                getActivity().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950));
    }


    /**
     * Confirm-button callback. Both methods receive the slot being changed and the newly chosen
     * entry.
     */
    public interface IConfirmReplace {
        void clickAdd(PayModelSettingBean oldBean, PayModelSettingBean newBean);
        void clickReplace(PayModelSettingBean oldBean, PayModelSettingBean newBean);
    }
}
