/*
 * Backs a receipt line editor. The view hands in its own list of ReceiptLineBean lines and a
 * selected index; the presenter reorders, inserts, hides or removes lines in that same list, then
 * calls the view back with the list and the index to select. Saving and restoring go through
 * ReceiptBiz inside an Observable registered with addSubscription. On success a toast is shown, a
 * ReceiptEvent is posted with tag "receipt", and the visibility of the line named "fkewm" is
 * copied into SpUtil. createModel returns null and initData does nothing, so no model or startup
 * state is used.
 */
package com.ixdenex.setting.function.receipt.old.presenter;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ReceiptGvbeanUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ReceiptBiz;
import com.ixdenex.setting.function.receipt.old.bean.ReceiptEvent;
import com.ixdenex.setting.function.receipt.old.model.ReceiptDetailModel;
import com.ixdenex.setting.function.receipt.old.view.IReceiptDetailView;

import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;

import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class ReceiptDetailPresenter extends MVPPresenter<IReceiptDetailView.View, ReceiptDetailModel> implements IReceiptDetailView.Presenter {
    @Override
    protected ReceiptDetailModel createModel() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void SaveData(final ReceiptGvBean receiptGvBean) {   //保存数据
        // Marks the bean as edited before it is written; RestoreData does not set this flag.
        receiptGvBean.setIschange("1");
        savelist(receiptGvBean);
    }

    private void savelist(final ReceiptGvBean receiptGvBean){
        // The update runs inside map, so nothing is written until addSubscription subscribes. The
        // Boolean from updateReceiptLineBeanListEntity alone decides which toast is shown.
        Observable<Boolean> observable = Observable.just(receiptGvBean).map(new Func1<ReceiptGvBean, Boolean>() {
            @Override
            public Boolean call(ReceiptGvBean receiptGvBean1) {
                boolean isSave = IManager.ManagerFactory.getService(ReceiptBiz.class).updateReceiptLineBeanListEntity(receiptGvBean1);
                return isSave;
            }
        });
        addSubscription(observable, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_save_success_single_text));
                    // The event carries no data; it only tells subscribers registered for the
                    // "receipt" tag that stored templates changed.
                    EventBus.getDefault().post(new ReceiptEvent(),"receipt");
                    //保存成功
                    recordTagState(receiptGvBean.getList());
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_request_failed));
                }
            }

            @Override
            protected void onFailure(String error) {
            }
        });
    }

    @Override
    public void up(int position, List<ReceiptLineBean> list) { //上移
        // Swaps the line with the one above it. Example: position 2 in [A,B,C] removes index 2 and
        // then index 1, leaving [A], then inserts C at 1 and B at 2, giving [A,C,B]. LoadData gets
        // 1 so C stays selected. Removing the higher index first keeps the lower index valid.
        if(position != 0) {
            ReceiptLineBean lineBean1 = list.get(position);
            position--;
            ReceiptLineBean lineBean2 = list.get(position);
            list.remove(position + 1);
            list.remove(position);
            list.add(position,lineBean1);
            list.add(position + 1,lineBean2);

            view.LoadData(list, position);
        }else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_first_data_cannot_move_up));
        }
    }

    @Override
    public void down(int position, List<ReceiptLineBean> list) { //下移
        // Swaps the line with the one below it. Example: position 0 in [A,B,C] removes index 1 and
        // then index 0, leaving [C], then inserts B at 0 and A at 1, giving [B,A,C]. LoadData gets
        // 1 so A stays selected.
        if(position != list.size() - 1){
            ReceiptLineBean lineBean1 = list.get(position);
            position++;
            ReceiptLineBean lineBean2 = list.get(position);
            list.remove(position);
            list.remove(position - 1);
            list.add(position - 1,lineBean2);
            list.add(position,lineBean1);

            view.LoadData(list, position);
        }else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_last_line_cannot_move_down));
        }
    }

    @Override
    public void addupdash(int position, List<ReceiptLineBean> list) { //上增
        ReceiptLineBean lineBean = new ReceiptLineBean();
        lineBean.setType("dash");
        lineBean.setIsshow(true);
        // Inserting at position pushes the current line to position + 1, and that index is passed
        // so the selection stays on it.
        list.add(position,lineBean);
        view.LoadData(list,position + 1);
    }

    @Override
    public void adddash(int position, List<ReceiptLineBean> list) { //下增
        ReceiptLineBean lineBean = new ReceiptLineBean();
        lineBean.setType("dash");
        lineBean.setIsshow(true);
        // Inserted below the current line, so the current line keeps its index.
        list.add(position + 1,lineBean);
        view.LoadData(list,position);
    }

    @Override
    public void addupback(int position, List<ReceiptLineBean> list) { //上增
        ReceiptLineBean lineBean = new ReceiptLineBean();
        lineBean.setType("empty");
        lineBean.setIsshow(true);
        // Same as addupdash, but the new line has type "empty".
        list.add(position,lineBean);
        view.LoadData(list,position + 1);
    }

    @Override
    public void addback(int position, List<ReceiptLineBean> list) { //下增
        ReceiptLineBean lineBean = new ReceiptLineBean();
        lineBean.setType("empty");
        lineBean.setIsshow(true);
        // Same as adddash, but the new line has type "empty".
        list.add(position + 1,lineBean);
        view.LoadData(list,position);
    }

    @Override
    public void Delete(int position, List<ReceiptLineBean> list) { //删除
        // Only "dash" and "empty" lines, the kinds this presenter inserts, are removed from the
        // list. Any other line stays in place and is only hidden by clearing isshow.
        if(!list.get(position).getType().equals("dash")
                && !list.get(position).getType().equals("empty")){
            if(list.get(position).isIsshow()){
                list.get(position).setIsshow(false);
            }
        }else{
            list.remove(position);
            // If the last line was removed, the index steps back to stay in range; removing the
            // only line leaves an empty list, which skips the searches below and the line
            // settings, since there is no line 0 to show.
            if(position > list.size() - 1) {
            position--;
        }
            if (list.isEmpty()) {
                view.LoadData(list, 0);
                return;
            }
        }

        // look for the next visible line at or after the position
        int showPosition = position;
        // Example: deleting the dash at index 0 in [dash,B,C], with B hidden, leaves [B,C]. Index
        // 0 is hidden and index 1 is visible, so showPosition becomes 1.
        for (int i = 0; i <= list.size() - 1 - position; i++) {
            int intshow = position + i;
            if(list.get(intshow).isIsshow()) {
                showPosition = intshow;
                break;
            }
        }

        // otherwise look backwards, falling back to the first line
        if(showPosition == position){
            for (int i = 0; i <= position; i++) {
                int intshow = position - i;
                if(list.get(intshow).isIsshow()) {
                    showPosition = intshow;
                    break;
                }
            }
            if(showPosition == position) {
                showPosition = 0;
            }
        }
        // In this class LoadDataAndRight is called only here, after a delete, while every other
        // edit uses LoadData.
        view.LoadDataAndRight(list,showPosition);
    }

    @Override
    public void LoadItemSetting(ReceiptLineBean receiptLineBean) {  //加载条目设置
        // Passes the bean straight to the view; nothing is read or changed here.
        view.LoadMidSetting(receiptLineBean);
    }

    @Override
    public void RestoreData(final int type) { //恢复默认

        // Observable.just evaluates getReceiptGvbean(type) immediately, when RestoreData is
        // called; only the update inside map waits for subscription.
        Observable<Boolean> observable = Observable.just(ReceiptGvbeanUtil.getReceiptGvbean(type)).map(new Func1<ReceiptGvBean, Boolean>() {
            @Override
            public Boolean call(ReceiptGvBean receiptGvBean) {
                boolean isSave = IManager.ManagerFactory.getService(ReceiptBiz.class).updateReceiptLineBeanListEntity(receiptGvBean);

                // Unlike savelist, the fkewm flag is recorded inside map, before onSuccess runs,
                // and the view is not called back with a list here.
                if (isSave){
                    //保存成功
                    recordTagState(receiptGvBean.getList());
                }
                return isSave;
            }
        });
        addSubscription(observable, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_reduce_success));
                    EventBus.getDefault().post(new ReceiptEvent(),"receipt");
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_reduce_failed));
                }
            }

            @Override
            protected void onFailure(String error) {
            }
        });
    }

    /**
     * 记录当前标识是否显示此item状态；
     */
    private void recordTagState(List<ReceiptLineBean> list) {
        // Returns early when DataUtil.isEmpty reports the list empty. Otherwise it copies isshow
        // from the first line named "fkewm" into SpUtil under the same key, and leaves the stored
        // value unchanged when no line has that name. TextUtils.equals also tolerates a null name.
        if (DataUtil.isEmpty(list)) return;

        for (ReceiptLineBean model: list){
            if (TextUtils.equals(model.getName(),"fkewm")){
                SpUtil.putBoolean("fkewm",model.getIsshow());
                break;
            }
        }
    }
}
