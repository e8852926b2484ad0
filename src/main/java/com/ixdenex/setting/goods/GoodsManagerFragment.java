/*
 * Shows the goods-settings menu as a list of text entries and opens the matching settings activity
 * when one is tapped. initView builds the entry list from string resources. Some entries are added
 * only when BaseApp's isMain flag is set, when the config key is "1", or when the machine detail
 * reports self AI checkout. The same list backs both the adapter and the click handler. A click is
 * resolved by comparing the tapped text with each resource string again, not by position, so the
 * varying entry order does not affect navigation. The fragment uses no presenter.
 */
package com.ixdenex.setting.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.goods.add.GoodsManageActivity;
import com.ixdenex.setting.goods.add.NotDiscontGoodManageActivity;
import com.ixdenex.setting.goods.ai.AiRecognitionActivity;
import com.ixdenex.setting.goods.estimate.EstimateActivity;
import com.ixdenex.setting.goods.goodscoderule.SettingGoodsCodeRuleActivity;
import com.ixdenex.setting.goods.lock.LockFoodActivity;
import com.ixdenex.setting.goods.property.PropertyActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsManagerFragment extends MVPFragment {
    @BindView(R.id.lv_sort)
    ListView lvSort;

    /**
     * Entry texts in display order. initView fills it, and the click listener reads it by
     * position.
     */
    List<String> list;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    protected void initView() {
        // A fresh list on every initView, so running it again does not duplicate entries.
        list = new ArrayList<>();
        list.add(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_manager));
        list.add(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.not_discont_goods_manager));
        list.add(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_lock_title));


        // Defaults to "2" when no config XML is loaded, which hides the property entry. Any key
        // other than "1" hides it as well.
        String configKey = "2";
        if (BaseApp.getInstance().getConfigXml() != null) {
            configKey = BaseApp.getInstance().getConfigXml().getKey();
        }
        // Conditional entries shift the positions of later ones. For example, without isMain and
        // with key "1", the property entry sits at index 3 instead of 4.
        if (BaseApp.getInstance().isMain) {
            list.add(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_estimate_title));
        }
        if ("1".equals(configKey)) {
            list.add(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.property_add));
        }
        // getMachineDetail() is used without a null check, so a machine detail must be available
        // when the view is built.
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
            list.add(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.ai_recognition_add));
        }
        // The code-rule entry is always last, whatever was added before it.
        list.add(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.set_goods_code_rule));

        GoodsManageAdapter mAdapter = new GoodsManageAdapter(getActivity(), list);
        lvSort.setAdapter(mAdapter);
        lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes list directly because the adapter was given this same list.
                String item = list.get(i);
                // Each branch re-reads its resource string and compares it with the tapped text.
                // The first match wins, and text that matches no branch opens nothing.
                if (item.equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_manager))) {
                    //商品管理
                    Intent intent = new Intent(getActivity(), GoodsManageActivity.class);
                    startActivity(intent);
                } else if (item.equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.not_discont_goods_manager))) {
                    //不参与折扣的商品管理
                    Intent intent = new Intent(mContext, NotDiscontGoodManageActivity.class);
                    startActivity(intent);
                } else if (item.equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_lock_title))) {
                    //商品锁定管理
                    Intent intent = new Intent(mContext, LockFoodActivity.class);
                    startActivity(intent);
                } else if (item.equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_estimate_title))) {
                    //商品估清
                    Intent intent = new Intent(mContext, EstimateActivity.class);
                    startActivity(intent);
                } else if (item.equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.property_add))) {
                    //新增属性
                    Intent intent = new Intent(getActivity(), PropertyActivity.class);
                    startActivity(intent);
                }else if (item.equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.ai_recognition_add))) {
                    //AI识别
                    Intent intent = new Intent(getActivity(), AiRecognitionActivity.class);
                    startActivity(intent);
                } else if (item.equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.set_goods_code_rule))) {
                    //商品编码规则
                    Intent intent = new Intent(getActivity(), SettingGoodsCodeRuleActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected MVPPresenter createPresenter() {
        // Returns no presenter, since this fragment only navigates to other screens.
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_manage;
    }
}
