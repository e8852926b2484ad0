/*
 * Fills list rows for orders waiting on a table with the order number, party size, phone, meal
 * time, table name and an action label. It then asks a remote service for the table's current
 * state, which fills the status text and shows or hides the seat button. The three row buttons
 * pass the row position to an OnOrderDetailClickListener, which must be set before any click.
 * Because the status arrives asynchronously, each request stamps a token on the status view, and
 * replies meant for a view that has since been rebound are dropped.
 */
package com.ixdenex.koubei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;
import calsavel.bean.OrderDetailForKoubei;

import java.util.HashMap;
import java.util.List;

public class KoubeiWaitForTableAdepter extends BaseHolderAdapter<OrderDetailForKoubei> {
    private int selectedPosition = -1;
    /**
     * Must be set before rows are clicked, because the click handlers call it directly.
     */
    protected OnOrderDetailClickListener onOrderDetailClickListener;


    public KoubeiWaitForTableAdepter(Context context, List<OrderDetailForKoubei> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView(int i) {
        return R.layout.item_koubei_tablefloat;
    }


    @Override
    public void onInitView(View convertView, final int position) {
        TextView tv_order = (TextView) get(convertView, R.id.tv_order);
        TextView tv_nums = (TextView) get(convertView, R.id.tv_nums);
        TextView tv_phonenum = (TextView) get(convertView, R.id.tv_phonenum);
        TextView tv_bookdate = (TextView) get(convertView, R.id.tv_bookdate);
        TextView tv_tableid = (TextView) get(convertView, R.id.tv_tableid);
        TextView tv_tablestatus = (TextView) get(convertView, R.id.tv_tablestatus);
        TextView tv_order_detail = (TextView) get(convertView, R.id.tv_order_detail);
        final TextView tv_changetable = (TextView) get(convertView, R.id.tv_changetable);
        TextView tv_sit = (TextView) get(convertView, R.id.tv_sit);
        OrderDetailForKoubei item = getItem(position);

        // Each label is a format string from resources with one value inserted. For example, the
        // order number is placed into the koubei_ordernum pattern.
        tv_order.setText(String.format(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_ordernum), item.getOrderNum()));
        tv_nums.setText(String.format(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_nums), item.getPersonNumber()));
        // An empty or missing phone becomes an empty string, so the format never inserts the word
        // null.
        String phone = "";
        if (!TextUtils.isEmpty(item.getTelephone())) {
            phone = item.getTelephone();
        }
        tv_phonenum.setText(String.format(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_phonenum), phone));
        String bookDate = "";    //就餐时间
        // A rightNowEat value of 1 shows the eat-now text. Any other value shows the booked date
        // formatted as month-day hour:minute.
        if (item.getRightNowEat() == 1) {
            bookDate = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_eatnow);
        } else {
            bookDate = DateUtils.formatDate(item.getBookDate(), "MM-dd HH:mm");
        }
        tv_bookdate.setText(String.format(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_bookdate), bookDate));

        String tableName = "";
        if (!TextUtils.isEmpty(item.getTableName())) {
            tableName = item.getTableName();
        }
        tv_tableid.setText(String.format(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_tableid), tableName));
        // Tag 4 goes with the koubei_fp_table text for rows that have no table name, and tag 2
        // with the change-table text. The click handler passes the tag to onChange as its second
        // argument.
        if (TextUtils.isEmpty(tableName)) {
            tv_changetable.setText(com.ixdenex.base.R.string.koubei_fp_table);
            tv_changetable.setTag(4);
        } else {
            tv_changetable.setText(com.ixdenex.base.R.string.koubei_change_table);
            tv_changetable.setTag(2);
        }
        //判断uid桌台状态
        queryUidTable(item.getTableUid(), tv_tablestatus, tv_sit);

        // These handlers capture the position from this bind. A recycled view gets new handlers on
        // its next onInitView.
        tv_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderDetailClickListener.onClick(position);
            }
        });

        tv_changetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at click time, so it always matches the text set by the latest
                // bind.
                onOrderDetailClickListener.onChange(position, (int) v.getTag());
            }
        });
        tv_sit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderDetailClickListener.onDownTable(position);
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    public interface OnOrderDetailClickListener {
        void onClick(int position);

        void onChange(int position, int isFree);

        void onDownTable(int position);
    }


    public void setOnOrderDetailClickListener(OnOrderDetailClickListener onOrderDetailClickListener) {
        this.onOrderDetailClickListener = onOrderDetailClickListener;
    }

    /**
     * pid is the row's table uid. The token stored on the status view under the tv_tablestatus id
     * marks the latest request for that view. When a recycled view is rebound it stores a new
     * token, so late replies for the old row see a mismatch and are ignored.
     */
    private void queryUidTable(String pid, final TextView tv_tablestatus, final TextView tv_sit) {
        final Object token = new Object();
        tv_tablestatus.setTag(R.id.tv_tablestatus, token);
        // The request combines the shop and machine ids from app config with fixed classCode and
        // code values and the table uid.
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        params.put("classCode", 10001);
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());/* 设备Id */
        params.put("pid", pid);
        //查询餐桌
        params.put("code", 1007);
        ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(params)
                .compose(new SwitchSchedulers<String>())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String diningArea) {
                        // Drops the reply if this view has been bound to another row since the
                        // request was sent.
                        if (tv_tablestatus.getTag(R.id.tv_tablestatus) != token) {
                            return;
                        }
                        // An empty body is shown as a failed query and also hides the seat button.
                        if (!TextUtils.isEmpty(diningArea)) {
                            DiningArea area = JSON.parseObject(diningArea, DiningArea.class);
                            // States 0, 1 and 3 show the seat button and state 2 hides it. Any
                            // other state leaves both views unchanged.
                            if (area.getState() == 0) {//空闲
                                tv_tablestatus.setText(String.format(StringXmlUtil.getInstance().
                                        getString(com.ixdenex.base.R.string.koubei_tablestatus), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_free_text)));//空闲
                                tv_sit.setVisibility(View.VISIBLE);
                            } else if (area.getState() == 1) {//开台
                                tv_tablestatus.setText(String.format(StringXmlUtil.getInstance().
                                        getString(com.ixdenex.base.R.string.koubei_tablestatus), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_table_opened)));//开台
                                tv_sit.setVisibility(View.VISIBLE);
                            } else if (area.getState() == 2) {
                                tv_tablestatus.setText(String.format(StringXmlUtil.getInstance().
                                        getString(com.ixdenex.base.R.string.koubei_tablestatus), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_already_pre_order)));//已预约
                                tv_sit.setVisibility(View.GONE);
                            } else if (area.getState() == 3) {
                                tv_tablestatus.setText(String.format(StringXmlUtil.getInstance().
                                        getString(com.ixdenex.base.R.string.koubei_tablestatus), StringXmlUtil.getInstance().getString(R.string.text_has_check_out)));//已结账
                                tv_sit.setVisibility(View.VISIBLE);
                            }

                        } else {
                            tv_sit.setVisibility(View.GONE);
                            tv_tablestatus.setText(String.format(StringXmlUtil.getInstance().
                                    getString(com.ixdenex.base.R.string.koubei_tablestatus), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_query_order_failed)));//查询失败
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // This is the same staleness check as in onSuccess. Unlike an empty reply,
                        // a failure leaves the seat button's visibility as it was.
                        if (tv_tablestatus.getTag(R.id.tv_tablestatus) != token) {
                            return;
                        }
                        tv_tablestatus.setText(String.format(StringXmlUtil.getInstance().
                                getString(com.ixdenex.base.R.string.koubei_tablestatus), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_query_order_failed)));//查询失败
                    }
                });
    }


}
