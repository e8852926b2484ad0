/*
 * Drives the expert-queue screen. Each public method builds a parameter map keyed by the current
 * shopper id, subscribes to the matching QueueModel request through addSubscription, and reports
 * the outcome to IQueueExpertView. The two list queries first show a loading dialog, then read the
 * reply's success flag and lineUpInfoList array with fastjson, and hide the dialog after the view
 * has a result. Take-number and operation calls pass the raw reply string to the view to
 * interpret. initData issues no request, so the view must call these methods itself.
 */
package com.ixdenex.queue.inner.presenter;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.queue.bean.LineUpInfo;
import com.ixdenex.queue.inner.model.QueueModel;
import com.ixdenex.queue.inner.view.IQueueExpertView;
import com.ixdenex.tablet.BaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueueExpertPresenter extends MVPPresenter<IQueueExpertView, QueueModel> {

    @Override
    protected QueueModel createModel() {
        return new QueueModel();
    }

    @Override
    protected void initData() {

    }

    /**
     * 查询专家排队数据
     *
     * @param queryParameter
     */
    public void qryQueueExpert(String queryParameter,String tableTypeId) {

        // The dialog opened here is closed in both callbacks below, after the view has been given
        // a list.
        view.showLoadDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));

        // Assumes a shopper detail is already loaded in BaseApp; every request in this presenter
        // carries its shopper id.
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        Map<String, String> params = new ArrayMap<>();
        params.put("shopperId", shopperId);
        params.put("tableTypeId", tableTypeId);
        params.put("queryParameter", queryParameter);
        addSubscription(
                model.doQryQueueExpert(params),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(s);

                            // getBoolean yields a Boolean; a reply without a success field unboxes
                            // null and throws, and the catch below then treats it like a rejected
                            // reply.
                            boolean isRequestSuccess = jsonObject.getBoolean("success");

                            if (isRequestSuccess) {
                                List<LineUpInfo> infoList = JSONArray.parseArray(jsonObject.getString("lineUpInfoList"), LineUpInfo.class);

                                view.loadSuccessQueue(infoList);

                            } else {
                                // A rejected or unparsable reply delivers null, while a transport
                                // failure in onFailure delivers an empty list, so the view
                                // receives both forms.
                                view.loadSuccessQueue(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.loadSuccessQueue(null);
                        }

                        // Placed after the try/catch so the dialog closes whether parsing
                        // succeeded or threw.
                        view.hideLoadDialog();
                    }

                    @Override
                    protected void onFailure(String message) {
                        view.loadSuccessQueue(new ArrayList<LineUpInfo>());

                        view.hideLoadDialog();
                    }
                });
    }

    //查询历史排队数据
    public void qryHistoryQueueExpert(String queryParameter) {
        // Same flow as qryQueueExpert but with no table type filter. Rejected or unparsable
        // replies go to loadFailQueue with the generic fail text instead of a null list.
        view.showLoadDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));

        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        Map<String, String> params = new ArrayMap<>();
        params.put("shopperId", shopperId);
        params.put("queryParameter", queryParameter);
        addSubscription(
                model.doQryQueueExpertHistory(params),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(s);

                            boolean isRequestSuccess = jsonObject.getBoolean("success");

                            if (isRequestSuccess) {
                                List<LineUpInfo> infoList = JSONArray.parseArray(jsonObject.getString("lineUpInfoList"), LineUpInfo.class);

                                view.loadSuccessQueue(infoList);

                            } else {
                                view.loadFailQueue(StringXmlUtil.getInstance().getString(R.string.string_queue_get_data_fail));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.loadFailQueue(StringXmlUtil.getInstance().getString(R.string.string_queue_get_data_fail));
                        }

                        view.hideLoadDialog();
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Transport failures forward the subscriber's message unchanged.
                        view.loadFailQueue(message);

                        view.hideLoadDialog();
                    }
                });
    }

    /**
     * 查询排队请求取号
     *
     * @param mobile
     * @param peopleNumber
     */
    public void qryQueueTakeNum(String mobile, int peopleNumber) {
        view.showLoadDialog(StringXmlUtil.getInstance().getString(R.string.string_queue_geting_num));

        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        Map<String, String> params = new ArrayMap<>();
        params.put("shopperId", shopperId);
        // A number that fails MatcherUtil.isMobile is left out, so the request then carries only
        // shopperId and peopleNumber.
        if (MatcherUtil.isMobile(mobile)) {
            params.put("mobile", mobile);
        }
        // Sent as decimal text, e.g. 4 becomes "4".
        params.put("peopleNumber", String.valueOf(peopleNumber));
        addSubscription(
                model.doQryQueueTakeNum(params),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Here the dialog is closed before the result is delivered, the reverse of
                        // the order in the list queries.
                        view.hideLoadDialog();

                        // The reply is passed unparsed; the view decodes the ticket result itself.
                        view.loadTakeNoResult(s);
                    }

                    @Override
                    protected void onFailure(String message) {
                        view.hideLoadDialog();

                        view.loadFailQueue(message);
                    }
                });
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
        // No loading dialog is shown for operations. status is final because the anonymous
        // subscriber reads it in onSuccess.
        params.put("status", String.valueOf(status));
        params.put("lineUpInfoId", lineUpInfoId);
        addSubscription(
                model.doQryQueueOperation(params),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Only status 2 shows a short toast with the string_queue_inset text
                        // before the view gets the raw reply; other statuses show none.
                        if (status == 2) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_queue_inset));
                        }
                        view.loadOperateResult(s);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Operation failures reuse the list-failure callback with the subscriber's
                        // message.
                        view.loadFailQueue(message);
                    }
                });
    }
}
