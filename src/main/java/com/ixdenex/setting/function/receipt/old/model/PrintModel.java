/*
 * Loads the receipt templates for a name type and size type from ReceiptBiz. When that lookup
 * finds nothing, it first seeds storage with the default list from ReceiptGvbeanUtil. The work
 * sits inside an Observable, so it runs only when a caller such as ReceiptPresenter subscribes.
 */
package com.ixdenex.setting.function.receipt.old.model;

import com.ixdenex.base.common.utils.ReceiptGvbeanUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ReceiptBiz;

import calsavel.bean.ReceiptGvBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PrintModel {

    public Observable<List<ReceiptGvBean>> queryReceipt2(final int nametype, final int sizetype) {
        // The emitted 1 is ignored; it only exists to start map.
        Observable<List<ReceiptGvBean>> map = Observable.just(1).map(new Func1<Integer, List<ReceiptGvBean>>() {
            @Override
            public List<ReceiptGvBean> call(Integer integer) {
                List<ReceiptGvBean> listline = IManager.ManagerFactory.getService(ReceiptBiz.class).findReceiptLineListEntity(nametype, sizetype);
                // Seeding saves the whole default list, not only entries of the requested types.
                // The query is then repeated so the result always comes from storage, and a null
                // second result becomes an empty list, so subscribers never receive null.
                if (listline == null || listline.size() == 0) {//判断若为空则初始化
                    List<ReceiptGvBean> list = ReceiptGvbeanUtil.getList();
                    IManager.ManagerFactory.getService(ReceiptBiz.class).SaveAllReceiptLineListEntity(list);
                }
                List<ReceiptGvBean> listlinea = IManager.ManagerFactory.getService(ReceiptBiz.class).findReceiptLineListEntity(nametype, sizetype);
                if (listlinea == null) {
                    listlinea = new ArrayList<>();
                }
                return listlinea;
            }
        });
        return map;
    }
}
