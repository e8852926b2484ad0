/*
 * Shows stock details for one bar goods item: the current stock count plus three subtotals in
 * tv_total, tv_check and tv_sell. setGoodsSimple must run before show, because show reads the
 * goods id from the stored item; it resets the views and asks the presenter for detail rows,
 * passing itself through a WeakReference as the DetailCallback. Results are applied only while the
 * dialog is showing and only for the goods id it currently holds, so show also replays the
 * presenter's cached rows for that id once it is open.
 */
package com.ixdenex.tablet.ui.system.barstore.current;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.bean.invoicing.BarGoodsItem;
import com.ixdenex.base.bean.invoicing.BarGoodsSimple;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 库存详情
 */

public class DetailDialog extends Dialog implements View.OnClickListener, DetailCallback {

    private BarGoodsSimple simple;
    TextView tv_good;
    TextView tv_num; // 库存
    TextView tv_check; // 盘点小记
    TextView tv_total; // 入库小计
    TextView tv_sell; // 出库小计

    private RealTimePresenter presenter;
    public DetailDialog(Context context) {
        super(context, R.style.dialog_payback);
        setContentView(R.layout.dialog_bar_realtime_detal);
        tv_good = findViewById(R.id.tv_good);
        tv_num = findViewById(R.id.tv_num); // 库存
        tv_total = findViewById(R.id.tv_total); // 入库小计
        tv_sell = findViewById(R.id.tv_sell); // 出库小计
        tv_check = findViewById(R.id.tv_check); // 盘点小记
        findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        // Does nothing here because simple is still null; the views are first filled in
        // setGoodsSimple.
        setInitValue();
    }

    /**
     * 根据不同的商品设置详情
     */
    public void setGoodsSimple(BarGoodsSimple simple,RealTimePresenter presenter) {
        this.simple = simple;
        this.presenter = presenter;
        // The dialog instance is reused, so subtotals from the previously shown item are cleared
        // before the new query answers.
        setInitValue();
        //查询商品详情
        presenter.findDetailData(String.valueOf(simple.getGoodsId()), new WeakReference<DetailCallback>(this));
    }

    @Override
    public void show() {
        super.show();
        String principal = String.valueOf(simple.getGoodsId());
        // An answer that arrived before the dialog opened was dropped by the isShowing check in
        // onCallback, so the cached rows are applied here once it is showing.
        List<BarGoodsItem> ds = presenter.getDetailCache(principal);
        this.onCallback(ds, principal);
    }

    private void setInitValue(){
        if (tv_good != null && simple != null) {
            tv_good.setText(simple.getGoodsName());
            String total =  simple.getStockCount() + "";
            String str =  simple.getStockCount() + "\n" +  StringXmlUtil.getInstance().getString(R.string.main_kucun_count);
            // The count leads str, so the range 0 to total.length() covers only the count; for a
            // stock of 12 the range is 0 to 2 within "12", a newline and the stock label.
            StringUtils.setTextColor(tv_num,0,total.length(),getContext().getResources().getColor(R.color.color_e75d4b),str,1.5f);
            tv_total.setText("");
            tv_check.setText("");
            tv_sell.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCallback(List<BarGoodsItem> data, String goodsId) {
        // Discards answers for a goods item that is no longer the one on display.
        if (goodsId.equals(String.valueOf(simple.getGoodsId()))) {
            if (isShowing()) {
                if (data != null) {
                    for (BarGoodsItem item : data) {
                        String docType = item.getDocType();
                        String total =  item.getCount() + "";

                        // Each docType picks one view: "1" fills tv_total, "2" tv_check, "3"
                        // tv_sell, and "4" rewrites tv_num with the stock label; other values are
                        // ignored, and a later row of the same type overwrites an earlier one.
                        if ("1".equals(docType)) {
                            String str = item.getCount() + "\n" + StringXmlUtil.getInstance().getString(R.string.main_insert_ware_xiaoji);
                            StringUtils.setTextColor(tv_total,0,total.length(),getContext().getResources().getColor(R.color.color_332410),str,1f);
                        }else if ("2".equals(docType)){
                            String str = item.getCount() + "\n" + StringXmlUtil.getInstance().getString(R.string.main_check_xiaoji);
                            StringUtils.setTextColor(tv_check,0,total.length(),getContext().getResources().getColor(R.color.color_332410),str,1f);
                        }else if ("3".equals(docType)){
                            String str = item.getCount() + "\n" + StringXmlUtil.getInstance().getString(R.string.main_sell_xiaoji);
                            StringUtils.setTextColor(tv_sell,0,total.length(),getContext().getResources().getColor(R.color.color_332410),str,1f);
                        }else if ("4".equals(docType)){
                            String str = item.getCount() + "\n" + StringXmlUtil.getInstance().getString(R.string.main_kucun_count);
                            StringUtils.setTextColor(tv_num,0,total.length(),getContext().getResources().getColor(R.color.color_332410),str,1.5f);
                        }
                    }
                }
            }
        }
    }
}
