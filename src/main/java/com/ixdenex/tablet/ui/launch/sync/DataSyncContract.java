/*
 * Declares the three roles of the data sync screen's MVP setup. IModel gives one rx Observable per
 * kind of server data to fetch, IView lists the callbacks the presenter uses to drive the screen,
 * and IPresenter holds the user-info sync entry point. DataSyncModel implements IModel and
 * DataSyncActivity implements IView.
 */
package com.ixdenex.tablet.ui.launch.sync;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.ixdenex.base.bean.BonusPromotionEntity;
import com.ixdenex.base.bean.GoodsPrivatePropResult;
import com.ixdenex.base.bean.GoodsPropClass;
import com.ixdenex.base.bean.GoodsPropType;
import com.ixdenex.base.bean.MachineDiningArea;
import com.ixdenex.base.bean.NodiscountGoods;
import com.ixdenex.base.bean.PackageGoodsReplaceMsg;
import com.ixdenex.base.bean.PayMode;
import com.ixdenex.base.bean.PromotionDetailEntity;
import com.ixdenex.base.bean.ShopCause;
import com.ixdenex.base.bean.gooddefault.GoodDefault;

import calsavel.bean.ListingPromotion;
import calsavel.bean.MachineDetail;
import calsavel.bean.PackageGoods;
import calsavel.bean.RelativePromotion;
import calsavel.bean.ShopperDetail;
import calsavel.bean.UserInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface DataSyncContract {

    /**
     * Each method returns an Observable without subscribing it; map arguments are request
     * parameters passed straight through by DataSyncModel.
     */
    interface IModel {



        //商品定价
        Observable<PromotionDetailEntity> syncGoodsProp(Map<String, Object> map);

        Observable<GoodsPropType> syncGoodsPropType(Map<String, Object> map);

        Observable<GoodsPropClass> syncGoodsPropClass(Map<String, Object> map);

        /**
         * Separate from syncGoodsProp: it takes shopper and machine ids instead of a parameter
         * map.
         */
        Observable<GoodsPrivatePropResult> syncGoodsProprty(String shopperId, String machineId);

        //组合商品
        Observable<List<PackageGoods>> syncGoodsPackage(Map<String, Object> map);

        //关联分类
        Observable<List<RelativePromotion>> syncGoodsRelevanceCategory(Map<String, Object> map);

        //上架商品信息表
        Observable<List<ListingPromotion>> syncListingPromotion(Map<String, Object> map);

        //优惠商品
        Observable<BonusPromotionEntity> syncPromotionGoods(Map<String, Object> map);

        //支付方式
        Observable<PayMode> syncPayMode(Map<String, Object> map);

        //机具详情
        Observable<MachineDetail> syncMachineDetail(String shopperId, String machineId);

        //商户详情
        Observable<ShopperDetail> syncShopperDetail(String shopperId, String machineId);

        //电子支付正则
        Observable<List<String>> syncElectronicPayRegular();

        //用户信息
        Observable<UserInfo> syncUserInfo(Map<String, Object> map);

        //宝箱原因
        Observable<ShopCause> syncBoxCause(String shopId, String storeId);

        //补货时必须补全的商品
        Observable<GoodDefault> syncDefaultRequireGoods(Map<String, Object> map);

        //无折扣商品
        Observable<NodiscountGoods> syncdiscountGoods(Map<String, Object> map);

        //同步自助可选区域商品信息
        Observable<MachineDiningArea> syncRelMachineDiningArea(String storeId);

        //同步自助商品信息(菜品库)
        Observable<String> syncBuffetGoods(Map<String, Object> map);

        //同步是否挂账计入任务
        Observable<String> syncOnAccountTarget(Map<String, Object> map);

        //同步组合换菜
        Observable<PackageGoodsReplaceMsg> syncPackageGoodsReplaceList(Map<String, Object> map);

        //同步支付类型
        Observable<String> syncPayModel(Map<String, Object> map);
    }

    /**
     * Implemented by DataSyncActivity; these calls change views, so they are expected on the UI
     * thread.
     */
    interface IView {

        /**
         * Gives the presenter the intent that launched the screen, so it can read the sync extras.
         */
        Intent getThisIntent();

        Context getContext();

        void showSyncFailedMsg(String msg);

        /**
         * The activity acts on 1 (syncing), 2 (initial confirm layout) and 3 (clearing data) only.
         */
        void updateView(int state);

        void start2MainActivity();

        void updateStatus(boolean isSyncing);

        /**
         * Called with the running success and fail lists; their combined size drives the
         * percentage shown.
         */
        void updateSyncResult(@NonNull List<String> successList, @NonNull List<String> failList, String msg);

        /**
         * An empty fail list marks the sync as successful.
         */
        void updateSyncEndResult(@NonNull List<String> successList, @NonNull List<String> failList);
    }

    interface IPresenter {

        void syncUserInfo();
    }
}
