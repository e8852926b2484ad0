/*
 * Shows recharge offers in a pop-up list. The constructor inflates the layout, sizes the window
 * and fills a RecyclerView with the given vouchers. The popup itself is the item click listener,
 * so tapping a row passes that voucher to IRechargeSale and closes the popup. The listener is
 * called without a null check, so setIRechargeSale must be set before the user can tap.
 */
package com.ixdenex.member.inner.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.member.inner.widget.adapter.RechargeSalePopupAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;

import java.util.List;

public class RechargeSalePopup extends PopupWindow implements OnRecyclerItemClickListener {
    private RecyclerView rvSale;//充值优惠列表

    private View view;
    private Context context;
    private IRechargeSale rechargeSale;
    private List<CampaignVoucherEty> dataList;

    public RechargeSalePopup(Context context, List<CampaignVoucherEty> voucherEties) {
        this.context = context;
        this.dataList = voucherEties;
        initView();
        updateView();
    }

    public void setIRechargeSale(IRechargeSale rechargeSale) {
        this.rechargeSale = rechargeSale;
    }

    //获取控件
    private void initView() {
        this.view = LayoutInflater.from(context).inflate(R.layout.popup_recharge_sale, null);

        rvSale = (RecyclerView) view.findViewById(R.id.rv_sale);

        this.setContentView(view);
        int w = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y556);
        int h = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x380);
        this.setWidth(w);
        this.setHeight(h);
        this.setFocusable(true);//获得焦点
        this.setTouchable(true);//可触摸
        this.setOutsideTouchable(false);//是否可以点击外部关闭
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the held context once the popup closes, so the popup no longer keeps a
                // reference to it after dismissal.
                RechargeSalePopup.this.context = null;
            }
        });
    }

    //更新界面值
    private void updateView() {
        rvSale.setLayoutManager(new WrapContentLinearLayoutManager(this.context));
        rvSale.setNestedScrollingEnabled(false);
        // The adapter gets the same list passed to the constructor, so the positions it reports
        // index directly into dataList.
        RechargeSalePopupAdapter popupAdapter = new RechargeSalePopupAdapter(context, dataList, this);
        rvSale.setAdapter(popupAdapter);
    }

    @Override
    public void onRecyclerItemClick(int position) {
        rechargeSale.onLoadSale(dataList.get(position));
        this.dismiss();
    }

    @Override
    public void onRecyclerItemClick(int position, View v) {

    }

    @Override
    public void onRecyclerLongItemClick(int position) {

    }


    //选择充值优惠
    public interface IRechargeSale {
        void onLoadSale(CampaignVoucherEty voucherEty);
    }

}
