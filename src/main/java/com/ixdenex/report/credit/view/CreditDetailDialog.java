/*
 * Dialog that shows one credit order: its order number, a table line and a list of its items.
 * newInstance stores the CreditBean in the arguments bundle under the key "creditbean".
 * onCreateView inflates the layout, binds the views and then reads that bean back to fill them.
 * Both close controls dismiss the dialog, and onDestroyView releases the bindings.
 */
package com.ixdenex.report.credit.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.bean.statistics.CreditBean;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

public class CreditDetailDialog extends BaseDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_table_num)
    TextView tvTableNum;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.bt_close)
    Button btClose;
    private CreditBean creditBean;

    /**
     * Create the dialog through this method. updateView reads the bean from the arguments, so it
     * fails on a dialog built with the plain constructor.
     */
    public static CreditDetailDialog newInstance(CreditBean creditBean) {
        CreditDetailDialog dialog = new CreditDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("creditbean", creditBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_credit_details, container);
        // Binding has to come before updateView, which writes to the bound fields.
        unbinder = ButterKnife.bind(this, view);
        updateView();
        return view;
    }

    private void updateView() {
        creditBean = (CreditBean) getArguments().getSerializable("creditbean");
        tvOrderNum.setText(getString(com.ixdenex.base.R.string.order_num) + creditBean.getOrder_num());
        String tableOrPeopleNum = "";
        // There are three cases. With no table number, only the label is shown. A table number
        // with a non-empty is_print adds the parsed value as a colored "(n人)" suffix: for example,
        // table "8" with is_print "4" gives the label, then 8, then (4人) in #5f5245. In every
        // other case the line is the label followed by the table number.
        if (TextUtils.isEmpty(creditBean.getTable_num())) {
            tableOrPeopleNum = getString(com.ixdenex.base.R.string.table_num);
        } else {
            if (!TextUtils.isEmpty(creditBean.getIs_print())){
                tableOrPeopleNum = getString(com.ixdenex.base.R.string.table_num) + creditBean.getTable_num() + "<font color=\"#5f5245\">(" + NumberUtil.parseInt(creditBean.getIs_print()) + "人)</font>";
            } else {
                tableOrPeopleNum = getString(com.ixdenex.base.R.string.table_num) + creditBean.getTable_num();
            }
        }
        // Html.fromHtml turns the font tag into colored text; the other two cases carry no markup.
        tvTableNum.setText(Html.fromHtml(tableOrPeopleNum));
        CreditDetailAdapter creditDetailAdapter = new CreditDetailAdapter(getContext(), creditBean.getItems());
        rvItem.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvItem.setAdapter(creditDetailAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields and the close listeners, so updateView must not run after
        // it.
        unbinder.unbind();
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.bt_close})
    public void onViewClicked(View view) {
        // Both close ids share one branch, and any other id does nothing.
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.bt_close:
                dismiss();
                break;
        }
    }
}
