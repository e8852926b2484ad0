/*
 * List adapter for credit accounts. Each CreditAddBean row shows the account's company name, plus
 * the debtor's name and phone when a debtor is attached (otherwise the account's contact), and an
 * enable or disable status. The action text is the opposite of the status, and clicking it hands
 * the row's bean to the updateCredit callback, which does the saving. Rows alternate background
 * colours by position.
 */
package com.ixdenex.setting.credit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdenex.base.bean.CreditAddBean;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.setting.credit.CreditManageFragment;
import com.ixdenex.tablet.R;

import calsavel.bean.CreditAccount;
import calsavel.bean.CreditDebtor;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂账管理列表：单位（或个人）名称、挂账人、电话、状态；点“启用/停用”交给 updateCredit 保存。
 */
public class CreditManageAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null: a null list passed in becomes an empty one, so getCount returns 0.
     */
    private List<CreditAddBean> list;
    /**
     * Optional; action clicks do nothing until it is set.
     */
    private CreditManageFragment.updateCredit updateCredit;

    public CreditManageAdapter(Context context, List<CreditAddBean> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<CreditAddBean>() : list;
    }

    public void setUpdateCredit(CreditManageFragment.updateCredit updateCredit) {
        this.updateCredit = updateCredit;
    }

    public void setList(List<CreditAddBean> list) {
        this.list = list == null ? new ArrayList<CreditAddBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CreditAddBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view in the row, including the click listener, is set again
        // below; this keeps a reused row from holding the previous bean.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_credit_manage, parent, false);
        }
        final CreditAddBean bean = list.get(position);
        // Expects every bean to carry data with an account; the debtor may be null.
        CreditAccount account = bean.getData().getOnAccountTarget();
        CreditDebtor debtor = bean.getData().getCompanydebtor();
        // 个人挂账（类型 2）和没有挂账人的单位看账户本身的状态，否则看挂账人的状态
        String valid = (!"2".equals(account.getType()) && debtor != null) ? debtor.getIs_valid() : account.getIs_valid();
        ((TextView) convertView.findViewById(R.id.tv_company_name)).setText(account.getCompany_name());
        ((TextView) convertView.findViewById(R.id.tv_debtor_name)).setText(debtor == null ? account.getContact_name() : debtor.getUsername());
        ((TextView) convertView.findViewById(R.id.tv_mobile)).setText(debtor == null ? account.getContact_mobile() : debtor.getMobile());
        TextView tvStatus = convertView.findViewById(R.id.tv_status);
        TextView tvOperate = convertView.findViewById(R.id.tv_operate);
        // Only "1" counts as enabled; any other value, null included, reads as disabled. For
        // example, valid "0" shows the disable text as status and offers enable as the action.
        boolean isValid = "1".equals(valid);
        tvStatus.setText(StringXmlUtil.getInstance().getString(isValid ? R.string.text_enable : R.string.text_disable));
        tvOperate.setText(StringXmlUtil.getInstance().getString(isValid ? R.string.text_disable : R.string.text_enable));
        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateCredit != null) {
                    updateCredit.update(bean);
                }
            }
        });
        // Even positions (0, 2, ...) use color_e6dfcf, and odd ones use color_f0ece1.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            convertView.setBackgroundResource(R.color.color_f0ece1);
        }
        return convertView;
    }
}
