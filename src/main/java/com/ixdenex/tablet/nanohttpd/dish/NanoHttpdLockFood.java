/*
 * Applies a sold-out update received as JSON to the locally stored promotion rows, then tells a
 * registered listener, on the Android main thread, which category changed. A typeFlag of "1" means
 * the update is for a size row (SizePromotion); anything else means a single goods row
 * (CurrentPromotion). In each case the stored row is loaded by id, only selected fields are copied
 * onto it, and the row is saved back. Any exception is printed and the listener is not notified.
 */
package com.ixdenex.tablet.nanohttpd.dish;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.SizePromotion;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NanoHttpdLockFood {

    private static NanoHttpdLockFood nanoHttpdLockFood;
    /**
     * Created lazily on first call and shared afterwards.
     */
    public static NanoHttpdLockFood getInstanse() {
        if(nanoHttpdLockFood==null){
            nanoHttpdLockFood = new NanoHttpdLockFood();
        }
        return nanoHttpdLockFood;
    }

    /**
     * Holds only the most recent listener passed to the setter; it may be null.
     */
    private NanaHttpEvent mNanaHttpEvent;
    public void setNanoHttpdLockFoodUpdateListener(NanaHttpEvent mNanaHttpEvent){
        this.mNanaHttpEvent = mNanaHttpEvent;
    }
    public interface NanaHttpEvent{
        void updateFood(long cid);
    }

    /**
     * 更新商品沽清状态
     * @param data
     * @param typeFlag 1更新的是规格信息：sizePromotion；其他更新的是单品信息：currentPromotion;
     */
    public void updateGoodsLockState(String data, String typeFlag) {
        try {
            Long cid = -1L;
            // "1".equals tolerates a null typeFlag, which then takes the single-goods branch.
            if ("1".equals(typeFlag)) {
                //规格
                SizePromotion sizePromotionByUpdate = JSON.parseObject(data, SizePromotion.class);
                // Only sellOutType is copied from the incoming size row; its other fields are
                // ignored.
                SizePromotion sizePromotionByDataBase = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionBySid(sizePromotionByUpdate.getId());
                //更新变化沽清状态
                sizePromotionByDataBase.setSellOutType(sizePromotionByUpdate.getSellOutType());
                IManager.ManagerFactory.getService(SizePromotionBiz.class).updateSizePromotion(sizePromotionByDataBase);

                // A size row has no category of its own here, so the category id comes from the
                // parent goods found by gid.
                CurrentPromotion currentPromotionByDatebase = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(sizePromotionByUpdate.getGid());
                cid = currentPromotionByDatebase.getCid();

            } else {
                //单品
                CurrentPromotion currentPromotionByUpdate = JSON.parseObject(data, CurrentPromotion.class);
                // Only the lock flag, price and shelf flag are copied; other fields of the
                // incoming JSON are not saved.
                CurrentPromotion currentPromotionByDatabase = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(currentPromotionByUpdate.getId());

                // 沽清标记，上架标记，价格
                currentPromotionByDatabase.setIf_lock_food(currentPromotionByUpdate.getIf_lock_food());
                currentPromotionByDatabase.setPrice(currentPromotionByUpdate.getPrice());
                currentPromotionByDatabase.setIsShelf(currentPromotionByUpdate.getIsShelf());

                IManager.ManagerFactory.getService(CurrentPromotionBiz.class).updateCurrentPromotion(currentPromotionByDatabase);

                // Unlike the size branch, this branch takes the category id from the incoming JSON
                // rather than from the stored row.
                cid = currentPromotionByUpdate.getCid();
            }
            // Emits the category id once; delivery is moved to the main thread, so the listener
            // runs there, possibly after this method has returned.
            rx.Observable.just(cid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // The listener is checked at delivery time, so clearing it before then
                            // skips the callback.
                            if(mNanaHttpEvent != null)
                                mNanaHttpEvent.updateFood(aLong);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
