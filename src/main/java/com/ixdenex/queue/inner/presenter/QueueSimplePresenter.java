/*
 * Drives the simple-queue screen. qryQueueSimple fetches the current shopper's queue entries,
 * gated by the same permission string as the table-type query, and qryQueueOperation sends a
 * status change for one entry. Results go to IQueueSimpleView: the list is parsed from
 * lineUpInfoList, while operation replies are passed on raw. Unlike the expert presenter, this one
 * shows no loading dialog, and initData starts no request.
 */
package com.ixdenex.queue.inner.presenter;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.queue.bean.LineUpInfo;
import com.ixdenex.queue.inner.model.QueueModel;
import com.ixdenex.queue.inner.view.IQueueSimpleView;
import com.ixdenex.tablet.BaseApp;

import java.util.List;
import java.util.Map;

public class QueueSimplePresenter extends MVPPresenter<IQueueSimpleView, QueueModel> {

    @Override
    protected QueueModel createModel() {
        return new QueueModel();
    }

    @Override
    protected void initData() {

    }

    /**
     * 查询简单排队数据
     */
    public void qryQueueSimple() {
        //判断是否有'排队查询'权限
        if (JurisdictionService.getInstance().checkPermission("\u6392\u961f\u67e5\u8be2", true)) {
            // Reached only when the permission check passes; this call passes true as the second
            // argument, where QueuePresenter passes false.
            String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            Map<String, String> params = new ArrayMap<>();
            params.put("shopperId", shopperId);
            addSubscription(
                    model.doQryQueueSimple(params),
                    new RxSubscriber<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(s);

                                // A reply without a success field unboxes null and throws, landing
                                // in the catch below.
                                boolean isRequestSuccess = jsonObject.getBoolean("success");


                                if (isRequestSuccess) {
                                    List<LineUpInfo> infoList = JSONArray.parseArray(jsonObject.getString("lineUpInfoList"), LineUpInfo.class);

                                    view.loadSuccessQueue(infoList);

                                } else {
                                    // Rejected and unparsable replies both map to the generic fail
                                    // text, while transport failures in onFailure forward the
                                    // subscriber's message.
                                    view.loadFailQueue(StringXmlUtil.getInstance().getString(R.string.string_queue_get_data_fail));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                view.loadFailQueue(StringXmlUtil.getInstance().getString(R.string.string_queue_get_data_fail));
                            }
                        }

                        @Override
                        protected void onFailure(String message) {
                            view.loadFailQueue(message);
                        }
                    });
        } else {
            // Permission denied: no request is sent, and the view gets the generic failure text.
            view.loadFailQueue(StringXmlUtil.getInstance().getString(R.string.string_queue_get_data_fail));
        }
    }

    /**
     * 查询排队执行操作
     *
     * @param lineUpInfoId
     * @param status
     * @param extra
     */
    public void qryQueueOperation(String lineUpInfoId, final int status, int extra) {

        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        Map<String, String> params = new ArrayMap<>();
        params.put("shopperId", shopperId);
        // status is final because the anonymous subscriber reads it; it is sent as decimal text,
        // e.g. 2 becomes "2".
        params.put("status", String.valueOf(status));
        params.put("lineUpInfoId", lineUpInfoId);
        addSubscription(
                model.doQryQueueOperation(params),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Only status 2 shows the string_queue_inset toast before the raw reply
                        // reaches the view.
                        if (status == 2) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_queue_inset));
                        }
                        view.loadOperateResult(s);
                    }

                    @Override
                    protected void onFailure(String message) {
                        view.loadFailQueue(message);
                    }
                });
    }
}
