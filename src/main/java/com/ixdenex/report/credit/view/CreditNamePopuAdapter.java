/*
 * List adapter for a popup that shows each CreditAccount's company name in the tv_proptype view of
 * item_popu_proptype_p_report rows.
 */
package com.ixdenex.report.credit.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.CreditAccount;

import java.util.List;

public class CreditNamePopuAdapter extends BaseHolderAdapter<CreditAccount> {
    public CreditNamePopuAdapter(Context context, List<CreditAccount> openid_data_list) {
        super(context, openid_data_list);
    }

    @Override
    public void onInitView(View v,int position) {
        ((TextView) get(v,R.id.tv_proptype)).setText(getItem(position).getCompany_name());
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_popu_proptype_p_report;
    }

    /**
     * Returns null when the list is null or empty. Otherwise position must be in range, because
     * dataList.get throws for an out-of-range index.
     */
    public CreditAccount getSelectedPosition(int position){
        if (null!=dataList && dataList.size()>0){
            return dataList.get(position);
        }else {
            return null;
        }
    }
}
