/*
 * Shows one order's details, found by its order number, inside a fragment that must be hosted by
 * KoubeiWaitForTableActivity. getInstance stores the number in the arguments, and onCreate reads
 * it back, using an empty string when it is absent. initView sets up the item list and then starts
 * initData, an Rx chain that queries OrderBiz. A found order goes to setDetail, which fills the
 * labelled rows and the item adapter. If no order matches, the filter drops it and no row is
 * filled. The back row calls the host's detailBack, and the close row finishes the host activity.
 */
package com.ixdenex.koubei.ui.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.koubei.adapter.KoubeiDetailItemAdapter;
import com.ixdenex.koubei.ui.table.KoubeiWaitForTableActivity;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.LRTextView;

import calsavel.bean.Order;

import rx.Observable;
import rx.functions.Func1;

public class KoubeiOrderDetailFragment extends MVPFragment {

    /**
     * The order number to show. It is never null after onCreate and is empty when no argument was
     * given.
     */
    private String orderNum;

    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lrt_username)
    LRTextView lrtUsername;
    @BindView(R.id.lrt_userphone)
    LRTextView lrtUserphone;
    @BindView(R.id.lrt_taketime)
    LRTextView lrtTaketime;
    @BindView(R.id.lrt_tablenum)
    LRTextView lrtTablenum;
    @BindView(R.id.lrt_ordernum)
    LRTextView lrtOrdernum;
    @BindView(R.id.lrt_ordersource)
    LRTextView lrtOrdersource;
    @BindView(R.id.lrt_orderstatus)
    LRTextView lrtOrderstatus;
    @BindView(R.id.lrt_peoplenum)
    LRTextView lrtPeoplenum;
    @BindView(R.id.lrt_orderprice)
    LRTextView lrtOrderprice;
    @BindView(R.id.lrt_free)
    LRTextView lrtFree;
    @BindView(R.id.lrt_payprice)
    LRTextView lrtPayprice;
    @BindView(R.id.lrt_ordertime)
    LRTextView lrtOrdertime;
    @BindView(R.id.lrt_beckup)
    TextView lrtBeckup;
    @BindView(R.id.recycler_item)
    RecyclerView recyclerItem;
    private KoubeiDetailItemAdapter itemAdapter;

    public KoubeiOrderDetailFragment() {
    }

    /**
     * Passes the order number through the arguments bundle, so it is still there when the system
     * recreates the fragment.
     */
    public static KoubeiOrderDetailFragment getInstance(String orderNum){
        KoubeiOrderDetailFragment fragment = new KoubeiOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderNum",orderNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderNum = getArguments().getString("orderNum");
        }
        // Falling back to "" keeps the later lookup from receiving null.
        if(orderNum == null)
            orderNum = "";
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_koubei_order_detail;
    }

    @Override
    protected void initView() {
        // The adapter is created before initData, because setDetail writes into itemAdapter.
        itemAdapter = new KoubeiDetailItemAdapter(mContext);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerItem.setLayoutManager(mLayoutManager);
        recyclerItem.setAdapter(itemAdapter);

        // The load starts only after the RecyclerView has its layout manager and adapter.
        initData();
    }



    @OnClick({R.id.layout_back, R.id.rl_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                //返回Dialog
                ((KoubeiWaitForTableActivity)getActivity()).detailBack();
                break;
            case R.id.rl_close:
                //关闭Dialog
                getActivity().finish();
                break;
        }
    }
    private void initData() {
        // Observable.just(1) only starts the chain. The value 1 is ignored, and the map does the
        // database lookup by orderNum.
        addSubscription(Observable.just(1)
                .map(new Func1<Integer, Order>() {
                    @Override
                    public Order call(Integer integer) {
                        return IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
                    }
                })
                .filter(new Func1<Order, Boolean>() {
                    @Override
                    public Boolean call(Order o) {
                        return o != null;
                    }
                }), new RxSubscriber<Order>() {
            @Override
            protected void onSuccess(Order order) {
                setDetail(order);
            }

            @Override
            protected void onFailure(String e) {

            }
        });

    }

    private void  setDetail(Order order){
        // A null or empty customer name is shown as a blank text.
        lrtUsername.setRightText(order.getCustomName() == null || order.getCustomName().isEmpty() ? "":""+ order.getCustomName());
        lrtUserphone.setRightText(""+ order.getContactPhone());
        // Shows the reach time followed by a label chosen by isOut: 0 picks koubei_room_food, and
        // any other value picks koubei_food_take_out.
        lrtTaketime.setRightText(order.getReachTime() + " " + (order.getIsOut()==0 ?StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_room_food):StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_food_take_out)));
        lrtTablenum.setRightText( TextUtils.isEmpty(order.getTableNum()) ? "":order.getTableNum());
        // For dine-in orders (isOut 0), the order is read again by its own number. That record's
        // table number wins when it is non-empty; otherwise the first order's non-empty table
        // number is set again, and an empty one leaves the blank from the line above.
        if(order.getIsOut() ==0) {
            Order order1 = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum());
            if (order1 != null && !TextUtils.isEmpty(order1.getTableNum())) {
                lrtTablenum.setRightText(order1.getTableNum());
            } else if( !TextUtils.isEmpty(order.getTableNum())){
                lrtTablenum.setRightText(order.getTableNum());
            }
        }
        lrtOrdernum.setRightText(""+ order.getOrderNum());
        // Source and status are fixed strings, not read from the order.
        lrtOrdersource.setRightText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_make_order_beforehand));
        lrtOrderstatus.setRightText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_wait_for_table));
        lrtPeoplenum.setRightText(""+ order.getPeopleNumber());
        lrtOrderprice.setRightText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sum_money, String.valueOf(order.getOriginalPrice())));
        // The free amount is DoubleUtil.sub of the original price and the total paid, formatted
        // through koubei_negative_total_price. getOriginalPrice must be non-null, since it is
        // unboxed with doubleValue.
        lrtFree.setRightText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_negative_total_price,String.valueOf(DoubleUtil.sub(order.getOriginalPrice().doubleValue(),order.getTotalPay()))));
        lrtPayprice.setRightText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sum_money,String.valueOf(order.getTotalPay())));
        // getOrderDate is unboxed, so a null date throws. It is formatted with the 24-hour pattern
        // yyyy-MM-dd HH:mm:ss.
        lrtOrdertime.setRightText(DateUtils.formatDate(order.getOrderDate().longValue(),"yyyy-MM-dd HH:mm:ss"));

        // A null or empty note leaves the field blank.
        lrtBeckup.setText(order.getNote() == null || order.getNote().isEmpty() ? "":""+ order.getNote());

        // With null items, both the adapter's list and its db status keep whatever they held
        // before.
        if(order.getItems()!=null){
            itemAdapter.replaceData(order.getItems());
            itemAdapter.setDbStatus(order.getDbStatus());
        }
    }

}
