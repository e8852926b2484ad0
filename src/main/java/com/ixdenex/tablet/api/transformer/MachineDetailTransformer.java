/*
 * Adapts an RxJava stream of MachineDetail responses into a stream of success flags. Each
 * successful detail is saved on the BaseApp instance as a side effect inside map, so the save runs
 * once per emitted item after subscription.
 */
package com.ixdenex.tablet.api.transformer;

import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.MachineDetail;

import rx.Observable;
import rx.functions.Func1;

public class MachineDetailTransformer implements Observable.Transformer<MachineDetail,Boolean> {
    @Override
    public Observable<Boolean> call(Observable<MachineDetail> listObservable) {
        return listObservable.map(new Func1<MachineDetail, Boolean>() {
            @Override
            public Boolean call(MachineDetail bgDetail) {
                // Only a detail whose result NumberUtil.parseBoolean reads as true is saved. Any
                // other detail emits false and stores nothing.
                if (NumberUtil.parseBoolean(bgDetail.getResult())) {
                    BaseApp.getInstance().saveMachineDetail(bgDetail);
                    return true;
                }
                return false;
            }
        });
    }
}
