/*
 * Builds the sectioned "more" menu as one flat list in which each section title item is followed
 * by its entries, and hands it to a RecyclerView adapter. The adapter's click callback opens a
 * fragment host, an activity, or lets the item handle the click itself. The list and adapter are
 * rebuilt on every onResume, so permissions, stored settings and shop flags are read again each
 * time the screen returns. The SMS count arrives through getSmsCountSuccess. That method updates
 * the service market entry in the current adapter and keeps the values that are later put on that
 * entry's click intent.
 */
package com.ixdenex.more;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.CommonActivity;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.more.about.AboutActivity;
import com.ixdenex.more.bean.MoreItemBean;
import com.ixdenex.more.business.BusinessCenterActivity;
import com.ixdenex.more.consumables.HaoCaiMarkFragment;
import com.ixdenex.more.mode.DishModelSettingActivity;
import com.ixdenex.more.more.adapter.MoreAdapter;
import com.ixdenex.more.more.presenter.MorePresenter;
import com.ixdenex.more.more.view.IMoreView;
import com.ixdenex.more.safety.SafetyCardActivity;
import com.ixdenex.more.search.SearchOrderGoodsActivity;
import com.ixdenex.more.service.ServiceMarkFragment;
import com.ixdenex.queue.QueueActivity;
import com.ixdenex.reserveapi.ReserveOutService;
import com.ixdenex.setting.SettingPageActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.sync.DataSyncPartActivity;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.tablet.ui.system.barstore.BarDataHelper;
import com.ixdenex.tablet.ui.system.barstore.stock.StockCheckActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MoreFragment extends MVPFragment<IMoreView, MorePresenter> implements IMoreView {

    @BindView(R.id.rc_main)
    RecyclerView rcMain;
    private List<MoreItemBean> moreItemList = new ArrayList<>();
    private MoreAdapter adapter;
    /**
     * Last values from getSmsCountSuccess; they stay at 0 and null until that callback runs, and
     * are copied into the service market intent on click.
     */
    private int msgCount;
    private String estimate;

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces both list and adapter each time, so entries added or hidden by changed
        // permissions or settings appear when the user returns to this screen.
        moreItemList = getData();
        adapter = new MoreAdapter(getActivity(), rcMain, moreItemList) {
            @Override
            protected void onCallback(MoreItemBean moreItemBean) {
                // The dispatch order matters: a fragment class wins over an activity class, and an
                // item with neither handles the click itself, as the cash drawer item does.
                if (moreItemBean.getFragCla() != null) {
                    Intent intent = new Intent(getActivity(), CommonActivity.class);
                    intent.putExtra("node_frag", moreItemBean.getFragCla());
                    intent.putExtra("node_title", moreItemBean.getName());
                    moreItemBean.bingArgs(intent);
                    // Started through the host activity, so the result for request code 1212 goes
                    // to the activity's onActivityResult rather than this fragment's.
                    getActivity().startActivityForResult(intent, 1212);
                } else if (moreItemBean.getActCla() != null) {
                    Intent intent = new Intent(getActivity(), moreItemBean.getActCla());
                    // Branches are chosen by comparing the item's display name with string
                    // resources, so these extras depend on the names matching the resource text
                    // exactly.
                    if (moreItemBean.getName().equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.backup))) { //备份数据  类型 1.备份  2.还原
                        intent.putExtra("type", "1");
                    } else if (moreItemBean.getName().equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_data_huanyuan))) {//还原数据  类型 1.备份  2.还原
                        intent.putExtra("type", "2");
                    } else if (moreItemBean.getName().equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_fwsc))) {
                        intent.putExtra("msgCount", msgCount);
                        intent.putExtra("estimate", estimate);
                    }
                    // Called after the extras above, so an item's bingArgs override can add or
                    // replace extras, as the data sync item does with from = 2.
                    moreItemBean.bingArgs(intent);
                    startActivity(intent);
                } else {
                    moreItemBean.onCallback(getActivity());
                }
            }
        };
        rcMain.setAdapter(adapter);
        // Runs on every resume, not only the first one.
        new BarDataHelper().asynBarDatas();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_more;
    }

    /**
     * 按照 添加section_单元item 规则
     *
     * @return 信息源
     */
    private List<MoreItemBean> getData() {
        // Sections appear on screen in call order: more, then system operations, then about.
        LinkedList<MoreItemBean> list = new LinkedList<>();
        addMore(list);
        addOption(list);
        addAbout(list);
        return list;
    }

    private void addMore(List<MoreItemBean> list) {
        List<MoreItemBean> zujian_list = new ArrayList<>();
        //更多 增加服务市场
        zujian_list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_fwsc), R.mipmap.icon_fuwu_mark, null, ServiceMarkFragment.class));
        // Shown unless the shop flag is exactly "0": null, empty or "1" show the entry, and only
        // "0" hides it.
        if (TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getIS_SHOW_CONSUME_MATERIAL_MARKET()) || !"0".equals(BaseApp.getInstance().getShopperDetail().getIS_SHOW_CONSUME_MATERIAL_MARKET())) {
            zujian_list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_hcsc), R.mipmap.icon_hcsc, null, HaoCaiMarkFragment.class));
        }
        // Needs both conditions, not the secondary screen and the reserve permission; if either
        // fails the entry is left out entirely.
        if (!BaseApp.getInstance().isVice && JurisdictionService.getInstance().checkPermission("ReserveFragment", false)) {  // 非副屏
            MoreItemBean reserveItem = getReserveItem();
            zujian_list.add(reserveItem);
        }
        zujian_list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_line_up), R.mipmap.icon_paidui_new, null, QueueActivity.class));
        zujian_list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.setting), R.mipmap.icon_setting_new, null, SettingPageActivity.class));
        zujian_list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_jin_xiao_cun), R.mipmap.icon_jinxiaocun_new, null, StockCheckActivity.class));
        zujian_list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_make_order_type_set), R.mipmap.icon_setting_table_new, null, DishModelSettingActivity.class));
        zujian_list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_search_choose_dishes), R.mipmap.icon_search_order_goods_new, null, SearchOrderGoodsActivity.class));
        // Reads the stored preference each time the list is built, so toggling it takes effect on
        // the next resume.
        if (SpUtil.getBoolean("is_open_safety_card")){
            zujian_list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_safety_card), R.mipmap.icon_safety_card, null, SafetyCardActivity.class));
        }
        zujian_list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_to_business_center), R.mipmap.icon_business_center, null, BusinessCenterActivity.class));

        // The array is sized to the list so toArray fills it in place; the section title is added
        // first so these entries follow it in the flat list.
        MoreItemBean[] temps = new MoreItemBean[zujian_list.size()];
        MoreItemBean[] to_array = zujian_list.toArray(temps);
        list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_more)));
        Collections.addAll(list, to_array);
    }

    private void addOption(List<MoreItemBean> list) {
        // The title is added even when neither permission passes, which leaves a section with no
        // entries.
        list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_system_caozuo)));
        //添加钱柜操作权限
        if (JurisdictionService.getInstance().checkPermission("openCashDanwerEvent", false)) {
            // This item has no target class, so a click falls through to this onCallback, which
            // only posts the open_cash_danwer event with an empty payload.
            list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_open_money_box), R.mipmap.icon_open_money_new) {
                @Override
                public void onCallback(Context context) {
                    EventBus.getDefault().post("", "open_cash_danwer");
                }
            }.smallIcon());
        }
        //添加数据同步操作权限
        if (JurisdictionService.getInstance().checkPermission("DataSyncActivity", false)) {
            list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.datasync), R.mipmap.icon_sync_data_new, null, DataSyncPartActivity.class) {
                @Override
                public void bingArgs(Intent intent) {
                    intent.putExtra("from", 2);
                }
            }.smallIcon());
        }
    }

    private void addAbout(List<MoreItemBean> list) {
        MoreItemBean lianxi = new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_contact_us), R.mipmap.icon_read_me_new, null, AboutActivity.class).smallIcon();
        MoreItemBean[] temps = new MoreItemBean[]{lianxi};
        list.add(new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_about_single_text)));
        Collections.addAll(list, temps);
    }

    @NonNull
    private MoreItemBean getReserveItem() {
        ReserveOutService service = IManager.ManagerFactory.getService(ReserveOutService.class);
        if (service != null) {
            return new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_pre_make_order), R.mipmap.icon_reserve_new, service.getReserveFragCla(), null);
        } else {
            return new MoreItemBean(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_more_pre_zujian_un_load), R.mipmap.icon_reserve_new);
        }
    }

    @Override
    protected MorePresenter createPresenter() {
        return new MorePresenter();
    }

    @OnClick({R.id.btn_exit})
    public void onClick(View view) {
        // Exits only when the host is MainActivity; in any other host the button does nothing.
        if (view.getId() == R.id.btn_exit) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).popExit();
            }
        }
    }

    @Override
    public void getSmsCountSuccess(int msgCount, String estimate) {
        // Stored before the adapter search, so later clicks carry the new values even when no
        // matching entry is found.
        this.msgCount = msgCount;
        this.estimate = estimate;
        // Relies on onResume having already created the adapter.
        if (adapter.getDatas() != null) {
            if (adapter.getDatas().size() > 0) {
                for (MoreItemBean data : adapter.getDatas()) {
                    if (StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_fwsc).equals(data.getName())) {
                        // The tag is only switched on below 2000: a count of 1500 shows it, while
                        // 2500 leaves the tag as it was; the row is refreshed in both cases.
                        if (msgCount < 2000) {
                            data.setEnableTopTag(true);
                            data.setTopTagMsg(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_sms_count, this.msgCount));
                        }
                        adapter.notifyItemChanged(adapter.getDatas().indexOf(data));
                        // Stops at the first entry whose name matches.
                        break;
                    }
                }
            }
        }
    }

    public void getSmsCount() {
        // Does nothing while no presenter is attached.
        if (presenter != null) {
            presenter.getSmsCount();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the adapter's data before the fragment's view is torn down.
        adapter.clear();
        super.onDestroyView();
    }
}
