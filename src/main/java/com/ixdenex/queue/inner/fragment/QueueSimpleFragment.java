/*
 * Fragment that shows the simple queue. It fills a RecyclerView with the list loaded by
 * QueueSimplePresenter and lets each row trigger a call, seat or pass action. Loading and each
 * operation show a loading dialog, and results arrive through loadSuccessQueue, loadFailQueue or
 * loadOperateResult. A successful operation reloads the list, and the call action also notifies an
 * optional listener.
 */
package com.ixdenex.queue.inner.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.queue.bean.LineUpInfo;
import com.ixdenex.queue.inner.adapter.SimpleAdapter;
import com.ixdenex.queue.inner.listener.ICallListener;
import com.ixdenex.queue.inner.presenter.QueueSimplePresenter;
import com.ixdenex.queue.inner.view.IQueueSimpleView;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class QueueSimpleFragment extends MVPFragment<IQueueSimpleView, QueueSimplePresenter> implements IQueueSimpleView {
    @BindView(R.id.rv_queue_simple_list)
    RecyclerView recyclerView;
    private SimpleAdapter simpleAdapter;

    /**
     * The same list instance is handed to the adapter, so it is refilled in place rather than
     * replaced.
     */
    private List<LineUpInfo> lineUpList = new ArrayList<>();
    /**
     * Holds the dialog last created by showLoadDialog; hideLoadDialog dismisses only this one.
     */
    private Dialog loadingDialog;

    /**
     * Optional; while it is null, the call action does nothing.
     */
    private ICallListener callListener;

    public static QueueSimpleFragment newInstance() {
        return new QueueSimpleFragment();
    }

    /**
     * 当前界面设置参数
     *
     * @param iCallListener 呼叫监听
     */
    public void setICallListener(ICallListener iCallListener) {
        this.callListener = iCallListener;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_queue_simple;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        simpleAdapter = new SimpleAdapter(mContext, lineUpList);
        simpleAdapter.setIClickListener(new SimpleAdapter.IClickListener() {
            @Override
            public void onClick(int type, LineUpInfo lineUpInfo) {
                // The adapter's click type picks the action: 1 calls, 2 seats, 3 passes, and any
                // other value is ignored. The same number is then passed as the operation code to
                // qryQueueOperation.
                if (type == 1) {
                    simpleCall(lineUpInfo);
                } else if (type == 2) {
                    simpleSeat(lineUpInfo);
                } else if (type == 3) {
                    simplePass(lineUpInfo);
                }
            }
        });
        recyclerView.setAdapter(simpleAdapter);

        // loadSuccessQueue or loadFailQueue closes the dialog opened here.
        showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        presenter.qryQueueSimple();
    }

    @Override
    protected QueueSimplePresenter createPresenter() {
        return new QueueSimplePresenter();
    }

    @Override
    public void loadSuccessQueue(List<LineUpInfo> lineUpInfoList) {
        hideLoadDialog();

        // Clearing and refilling the shared list, then notifying, makes the adapter show the new
        // rows; an empty result leaves the list empty.
        lineUpList.clear();
        lineUpList.addAll(lineUpInfoList);
        simpleAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFailQueue(String desc) {
        hideLoadDialog();
        ToastUtil.showToast(mContext, desc);
    }

    @Override
    public void showLoadDialog(String text) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, text);
    }

    @Override
    public void hideLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadOperateResult(String result) {
        // Only a result whose success flag is true reloads the list. In either case the loading
        // dialog is dismissed afterwards.
        JSONObject resultJson = JSON.parseObject(result);
        boolean success = resultJson.getBoolean("success");
        if (success) {
            presenter.qryQueueSimple();
        }
        hideLoadDialog();
    }

    /**
     * 呼叫
     *
     * @param lineUpInfo 当前队列
     */
    private void simpleCall(LineUpInfo lineUpInfo) {
        if (callListener != null) {
            showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
            // Operation code 1 is the call. Without a listener this whole branch, dialog included,
            // is skipped.
            presenter.qryQueueOperation(lineUpInfo.getLineUpInfoId(), 1, 0);

            // 界面切换显示内容
            callListener.queueSimpleCall(lineUpInfo);
        }
    }

    /**
     * 入座
     *
     * @param lineUpInfo 当前队列
     */
    private void simpleSeat(LineUpInfo lineUpInfo) {
        showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        presenter.qryQueueOperation(lineUpInfo.getLineUpInfoId(), 2, 0);
    }

    /**
     * 跳号
     *
     * @param lineUpInfo 当前队列
     */
    private void simplePass(LineUpInfo lineUpInfo) {
        showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        presenter.qryQueueOperation(lineUpInfo.getLineUpInfoId(), 3, 0);
    }

    /**
     * 刷新当前界面数据
     */
    public void simpleRefreshData() {
        presenter.qryQueueSimple();
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
