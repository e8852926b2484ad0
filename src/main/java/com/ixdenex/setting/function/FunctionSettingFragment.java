/*
 * Shows three setting categories in a list and opens the matching settings screen when one is
 * tapped. initView builds the labels from string resources in a fixed order, and the click handler
 * maps each list position to an activity, so the two orders must stay in step. Each time the
 * fragment attaches, it runs a permission check.
 */
package com.ixdenex.setting.function;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.function.business.BusinessSettingActivity;
import com.ixdenex.setting.function.receipt.ReceiptSettingActivity;
import com.ixdenex.setting.function.system.SystemSettingActivity;
import com.ixdenex.setting.goods.GoodsManageAdapter;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class FunctionSettingFragment extends MVPFragment {

    @BindView(R.id.lv_sort)
    ListView lvSort;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_function_setting;
    }

    /**
     * No presenter is created; the fragment handles its list clicks itself.
     */
    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Label order here sets positions 0 to 2, which the click switch below relies on;
        // inserting an entry shifts every later case.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(com.ixdenex.base.R.string.business_setting));
        list.add(getResources().getString(com.ixdenex.base.R.string.receipt_setting));
        list.add(getResources().getString(com.ixdenex.base.R.string.system_setting));

        // The goods-management adapter is reused here to render these plain label strings.
        GoodsManageAdapter adapter = new GoodsManageAdapter(getActivity(), list);
        lvSort.setAdapter(adapter);
        lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    //营业设置
                    case 0:
                        Intent intent0 = new Intent(getActivity(), BusinessSettingActivity.class);
                        startActivity(intent0);
                        break;
                    //小票设置
                    case 1:
                        Intent intent1 = new Intent(mContext, ReceiptSettingActivity.class);
                        startActivity(intent1);
                        break;
                    //系统设置
                    case 2:
                        Intent intent2 = new Intent(mContext, SystemSettingActivity.class);
                        startActivity(intent2);
                        break;
                    // Only three rows exist, so any other position does nothing.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check is handed this fragment through the shared JurisdictionService instance, after
        // the base attach has completed.
        JurisdictionService.getInstance().checkPermission(this);
    }
}
