/*
 * Shows the Koubei orders stored locally for the last 48 hours in a fixed-size window, with a
 * count line and a no-data view. updateView registers with EventBus, sizes the window, builds the
 * adapter over dataList and wires its row callbacks before it loads the data. The row callbacks
 * open an order's detail fragment in frame_layout, start KoubeiBindingTableActivity to change
 * tables, or pass the order to KoubeiTableHelper to leave its table. A koubei_down_table_finish
 * event with value 1 reloads the list, and onDestroy unregisters from EventBus.
 */
package com.ixdenex.koubei.ui.table;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderDetailForKoubeiBiz;
import com.ixdenex.koubei.KoubeiTableHelper;
import com.ixdenex.koubei.adapter.KoubeiWaitForTableAdepter;
import com.ixdenex.koubei.ui.detail.KoubeiOrderDetailFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderDetailForKoubei;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description: 口碑候餐中订单
 */
public class KoubeiWaitForTableActivity extends BaseActivity {

    @BindView(R.id.listview_waitfortable)
    ListView mListviewWaitfortable;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.lyt_content)
    LinearLayout mContent;
    @BindView(R.id.lyt_nodata)
    LinearLayout mNodata;

    /**
     * Backing list for the adapter; getWaitForTable clears and refills this same object instead of
     * replacing it, and the row callbacks index into it by position.
     */
    private List<OrderDetailForKoubei> dataList;
    private KoubeiWaitForTableAdepter koubeiWaitForTableAdepter;
    private FragmentManager mFragmentManager;
    /**
     * Last formatted count text, built from a string resource with the order count and rendered as
     * HTML.
     */
    private String count_show;
    /**
     * Detail fragment currently shown in frame_layout, or null when none is open; detailBack
     * removes it and resets this to null.
     */
    private KoubeiOrderDetailFragment detailFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_koubei_waitfortable;
    }

    @Override
    protected void updateView() {
        // Pairs with unregister in onDestroy and is needed for koubeiDownTableFinishEvent to
        // receive results.
        EventBus.getDefault().register(this);
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y1630);

        p.height = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x1144);
        getWindow().setAttributes(p);     //设置生效
        mTvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_waitfortable_order));
        mFragmentManager = getSupportFragmentManager();
        dataList = new ArrayList<>();
        koubeiWaitForTableAdepter = new KoubeiWaitForTableAdepter(this, dataList);
        mListviewWaitfortable.setAdapter(koubeiWaitForTableAdepter);

        koubeiWaitForTableAdepter.setOnOrderDetailClickListener(new KoubeiWaitForTableAdepter.OnOrderDetailClickListener() {
            /**
             * 点击订单详情
             *
             * @param position
             */
            @Override
            public void onClick(int position) {
                // The size check ignores a position past the end of dataList, such as a stale row
                // after a reload shrank the list.
                if (null != dataList && dataList.size() > position) {
                    frameLayout.setVisibility(View.VISIBLE);
                    detailFragment = KoubeiOrderDetailFragment.getInstance(dataList.get(position).getOrderNum());
                    // replace swaps out any earlier detail fragment in the container, so opening a
                    // second order replaces the first one.
                    mFragmentManager.beginTransaction().replace(R.id.frame_layout, detailFragment).commit();
                }
            }

            /**
             * 换桌
             *
             * @param position
             * @param desk_status
             */
            @Override
            public void onChange(int position, int desk_status) {
                if (null != dataList && dataList.size() > position) {
                    Intent intent = new Intent(KoubeiWaitForTableActivity.this, KoubeiBindingTableActivity.class);
                    Bundle bundle = new Bundle();
                    // The order is passed whole as a Serializable; the type extra is "4" when
                    // desk_status is 4 and "2" for every other status, so 3 becomes "2".
                    bundle.putSerializable("book_detail_koubei", (Serializable) dataList.get(position));
                    String deskStatus = "2";
                    if (desk_status == 4) {
                        deskStatus = "4";
                    }
                    bundle.putString("type", deskStatus);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            /**
             * 点击下桌
             * @param position
             */
            @Override
            public void onDownTable(int position) {
                if (null != dataList && dataList.size() > position) {
                    // Leaving the table is delegated with the order and its table uid; the list is
                    // refreshed later, when the result arrives as the koubei_down_table_finish
                    // event.
                    KoubeiTableHelper.getInstance().prepareForDinnerProcessRetry(KoubeiWaitForTableActivity.this, dataList.get(position), dataList.get(position).getTableUid());
                }
            }
        });
        initDatas();
    }

    private void initDatas() {
        getWaitForTable();
    }


    /**
     * 获取进行中的订单
     */
    private void getWaitForTable() {
        OrderDetailForKoubeiBiz orderDetailForKoubeiBiz = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class);
        //取前两天的订单。
        final long time = System.currentTimeMillis();
        // The window is 1000*3600*48 = 172,800,000 ms, that is 48 hours back from now up to now;
        // the product fits in an int before it is subtracted from the long time.
        List<OrderDetailForKoubei> list = orderDetailForKoubeiBiz.findAllOrderDetailByTime(new Date(time - 1000 * 3600 * 48), new Date(time));
        // On a null or empty result, dataList is still cleared and only the layouts are switched
        // to the no-data view.
        dataList.clear();
        if (null != list && list.size() > 0) {
            dataList.addAll(list);
            koubeiWaitForTableAdepter.notifyDataSetChanged();
            count_show = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_total_num_with_color, String.valueOf(dataList.size()));
            mTvCount.setText(Html.fromHtml(count_show));
            mContent.setVisibility(View.VISIBLE);
            mNodata.setVisibility(View.GONE);
        } else {
            mContent.setVisibility(View.GONE);
            mNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({com.ixdenex.base.R.id.iv_close})
    public void click(View view) {
        if (view.getId() == com.ixdenex.base.R.id.iv_close) {
            finish();
        }
    }

    /**
     * Undoes what the detail click did: removes the fragment if there is one and hides the
     * container; with no fragment open it only hides the container.
     */
    public void detailBack() {
        if (null != detailFragment) {
            mFragmentManager.beginTransaction().remove(detailFragment).commit();
            detailFragment = null;
        }
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * 口碑订单下桌结果返回回调
     * @param process : 是否完成
     */
    @Subscriber(tag = "koubei_down_table_finish")
    private void koubeiDownTableFinishEvent(int process){
        // Only the value 1 triggers a reload from storage; any other value leaves the list as it
        // is.
        if(1 == process){
            getWaitForTable();
        }
    }
}
