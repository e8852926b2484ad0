/*
 * A dialog fragment that lists one invoice record's fields as labelled lines. `newInstance` stores
 * the record as a serializable argument under "data", and `onCreateView` inflates the layout,
 * finds the title bar, wires its back action to dismiss the dialog, then reads the record back and
 * fills each text view. Building the dialog through `newInstance` is required, because the fill
 * step reads the arguments directly.
 */
package com.ixdenex.report.electronic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.view.TitleDialogLayout;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.report.electronic.api.ElectronicQueryResponseBean;
import com.ixdenex.tablet.R;

public class InvoiceDetailsDialog extends BaseDialogFragment  {

    private View view;
    private TitleDialogLayout titleLayout;
    /**
     * Filled from the arguments during `onCreateView`, not in `newInstance`.
     */
    private ElectronicQueryResponseBean.DataBean dataBean;

    /**
     * Passing the bean through arguments rather than a field means the platform can restore it
     * when it recreates the fragment.
     */
    public static InvoiceDetailsDialog newInstance(ElectronicQueryResponseBean.DataBean bean) {
        InvoiceDetailsDialog dialog = new InvoiceDetailsDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_electroni_verify_details, container);
        initView();
        initEvent();
        updateView();
        return view;
    }

    private void initView() {
        titleLayout = view.findViewById(R.id.layout_title);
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
        // The cast and lookup assume the "data" key that `newInstance` wrote; a dialog built
        // another way has no arguments and fails here.
        dataBean = (ElectronicQueryResponseBean.DataBean) getArguments().getSerializable("data");
        updateUI();
    }


    /**
     * Each row takes a format string from resources and inserts one bean value as its argument, so
     * the label wording and placement live in the resource text.
     */
    private void updateUI(){
        TextView tv_tt=view.findViewById(R.id.tv_tt);
        tv_tt.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_tt,dataBean.getInvoiceHeader()));

        TextView tv_sbh=view.findViewById(R.id.tv_sbh);
        tv_sbh.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_sbh,dataBean.getDutyParagraph()));

        TextView tv_khh=view.findViewById(R.id.tv_khh);
        tv_khh.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_khh,dataBean.getPayerBankName()));

        TextView tv_khzh=view.findViewById(R.id.tv_khzh);
        tv_khzh.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_khzh,dataBean.getPayerBankAccount()));

        TextView tv_dz=view.findViewById(R.id.tv_dz);
        tv_dz.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_dz,dataBean.getPayerAddress()));

        TextView tv_dh=view.findViewById(R.id.tv_dh);
        tv_dh.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_dh,dataBean.getPayerTel()));

        TextView tv_sjh=view.findViewById(R.id.tv_sjh);
        tv_sjh.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_sjh,dataBean.getPayerContactMobile()));

        TextView tv_kpje=view.findViewById(R.id.tv_kpje);
        tv_kpje.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_kpje,dataBean.getInvoiceAmount()));

        TextView tv_fpmc=view.findViewById(R.id.tv_fpmc);
        tv_fpmc.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_fpmc,dataBean.getItemName()));

        TextView tv_sl=view.findViewById(R.id.tv_sl);
        tv_sl.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_sl,dataBean.getItemTaxRate()));

        TextView tv_se=view.findViewById(R.id.tv_se);
        tv_se.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_se,dataBean.getItemTaxAmount()));

        TextView tv_ddje=view.findViewById(R.id.tv_ddje);
        tv_ddje.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_ddje,dataBean.getOriginalPrice()));

        TextView tv_ssje=view.findViewById(R.id.tv_ssje);
        tv_ssje.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_ssje,dataBean.getTotalPrices()));

        TextView tv_zffs=view.findViewById(R.id.tv_zffs);
        // The pay mode is not shown raw; it is first turned into display text by
        // `MyUtil.GETPAYMODEL`.
        tv_zffs.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_electroni_zffs,MyUtil.GETPAYMODEL(dataBean.getPayModel())));
    }
}
