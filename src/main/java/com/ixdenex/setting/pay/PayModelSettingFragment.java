/*
 * Builds a two-row settings menu in a ListView and opens a separate activity for the tapped row.
 * updateView fills the list from two string resources, wraps them in GoodsManageAdapter and
 * installs the click listener. onAttach runs the shared permission check as soon as the fragment
 * attaches, and setLayoutId supplies the layout that holds the list.
 */
package com.ixdenex.setting.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.goods.GoodsManageAdapter;
import com.ixdenex.setting.pay.manage.PayModelManagerActivity;
import com.ixdenex.setting.pay.shortcut.DefaultPayModelSettingActivity;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class PayModelSettingFragment extends BaseFragment {
    @BindView(R.id.lv_name)
    ListView lvName;

    @Override
    protected void updateView() {
        // Row order here must match the switch positions below: position 0 is the default pay
        // model setting and position 1 is the pay model manager.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(com.ixdenex.base.R.string.default_pay_model_setting));
        list.add(getResources().getString(com.ixdenex.base.R.string.pay_model_manager));
        GoodsManageAdapter adapter = new GoodsManageAdapter(getActivity(), list);
        lvName.setAdapter(adapter);
        lvName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getActivity(), DefaultPayModelSettingActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(getActivity(), PayModelManagerActivity.class);
                        startActivity(intent2);
                        break;
                    // Any other position cannot occur with two rows and is ignored.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //校验权限
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_pay_model_setting;
    }
}
