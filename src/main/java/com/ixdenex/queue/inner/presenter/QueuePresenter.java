/*
 * Drives the main queue screen. When the presenter initialises, it requests the table-type list
 * and the queue configuration; it can also switch remote number-taking on or off. Every request
 * carries the current shopper id and runs through addSubscription. Failures are reported via
 * IQueueView.loadFailQueue, except for the on/off switch, which reports through loadRemoteTakeNo.
 * Table types are parsed from the reply here, while the configuration reply reaches the view as a
 * raw string.
 */
package com.ixdenex.queue.inner.presenter;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.queue.inner.model.QueueModel;
import com.ixdenex.queue.inner.view.IQueueView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.TableType;

import java.util.List;
import java.util.Map;

public class QueuePresenter extends MVPPresenter<IQueueView, QueueModel> {

    @Override
    protected QueueModel createModel() {
        return new QueueModel();
    }

    @Override
    protected void initData() {
        // The two requests are not chained: the config request is issued right after the
        // table-type request starts, so the view must accept their results in either order.
        qryQueueTableType();
        qryQueueConfig();
    }

    /**
     * 查询排队桌型列表
     */
    public void qryQueueTableType() {
        //判断是否有'排队查询'权限
        if (JurisdictionService.getInstance().checkPermission("\u6392\u961f\u67e5\u8be2", false)) {
            String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            Map<String, String> params = new ArrayMap<>();
            params.put("shopperId", shopperId);
            addSubscription(
                    model.doQryQueueTableType(params),
                    new RxSubscriber<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(s);

                                // A missing success field unboxes null and throws, which the catch
                                // reports with the generic fail text.
                                boolean isRequestSuccess = jsonObject.getBoolean("success");

                                if (isRequestSuccess) {
                                    // tableTypeList is parsed into TableType beans only when
                                    // success is true.
                                    List<TableType> typeList = JSONArray.parseArray(jsonObject.getString("tableTypeList"), TableType.class);

                                    view.loadSuccessTableType(typeList);

                                } else {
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
            // Permission denied: no request is made, and the view gets the same generic failure
            // text as a rejected reply.
            view.loadFailQueue(StringXmlUtil.getInstance().getString(R.string.string_queue_get_data_fail));
        }
    }

    /**
     * 查询排队参数
     */
    public void qryQueueConfig() {

        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        Map<String, String> params = new ArrayMap<>();
        params.put("shopperId", shopperId);
        addSubscription(
                model.doQryQueueConfig(params),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The config reply is not parsed here; the view decodes the raw string.
                        view.loadSuccessConfig(s);
                    }

                    @Override
                    protected void onFailure(String message) {
                        view.loadFailQueue(message);
                    }
                });
    }

    /**
     * 上传远程排号开启或关闭
     *
     * @param isClose 是否关闭
     */
    public void qryQueueOpenOrClose(final String isClose) {

        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        Map<String, String> params = new ArrayMap<>();
        params.put("shopperId", shopperId);
        // isClose must be non-null, because onSuccess calls equals on it.
        params.put("isClose", isClose);
        addSubscription(
                model.doQryQueueOpenOrClose(params),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // "1" selects the close text; any other value, e.g. "0", keeps the open
                        // text.
                        String retMsg = StringXmlUtil.getInstance().getString(R.string.text_open);

                        if (isClose.equals("1")) {
                            retMsg = StringXmlUtil.getInstance().getString(R.string.text_close);
                        }
                        view.loadRemoteTakeNo(retMsg);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The failure message goes to the same callback as the success text, so
                        // loadRemoteTakeNo shows either kind of string.
                        view.loadRemoteTakeNo(message);
                    }
                });
    }
}
