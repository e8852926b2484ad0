/*
 * Shows a two-row menu for the bar section that opens either the stock-in/check screen or the
 * real-time stock screen. While setting up the view it also starts a background sync of counter
 * data from the server. The screen uses no presenter.
 */
package com.ixdenex.tablet.ui.system.barstore;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.system.barstore.current.RealTimeActivity;
import com.ixdenex.tablet.ui.system.barstore.stock.StockCheckActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 酒吧主界面
 */

public class BarMainFragment extends MVPFragment {

    @BindView(R.id.lv)
    ListView lv;

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_bar_main;
    }

    @Override
    protected void initView() {
        String[] titles = new String[]{StringXmlUtil.getInstance().getString(R.string.main_insert_ware_and_check), StringXmlUtil.getInstance().getString(R.string.stock_realtime)};
        // Each title becomes a one-key map under "data", which SimpleAdapter binds to R.id.tv in
        // item_bar_main.
        List<Map<String, String>> maps = new ArrayList<>(2);
        for (String title : titles) {
            Map<String, String> map = new HashMap<>(1);
            map.put("data", title);
            maps.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), maps, R.layout.item_bar_main, new String[]{"data"}, new int[]{R.id.tv});
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first title (stock-in and check); any other position opens
                // real-time stock.
                if (position == 0) {
                    //进货、盘点
                    Intent i = new Intent(getActivity(), StockCheckActivity.class);
                    startActivity(i);
                } else {
                    //实时库存
                    Intent i = new Intent(getActivity(), RealTimeActivity.class);
                    startActivity(i);
                }
            }
        });
        //同步柜台数据
        BarDataHelper barDataHelper = new BarDataHelper();
        // The helper exists here only for this one-off sync; its spinner state is not used.
        barDataHelper.asynBarDatas();
    }
}
