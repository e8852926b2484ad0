/*
 * Supplies the data sync requests by looking up an API service interface from ServiceFactory on
 * every call and returning its Observable unchanged. Nothing here subscribes, sets threads or
 * handles errors, so all of that is left to whoever subscribes. Most methods go to SyncApiService;
 * syncPayModel uses PayApiService and syncTableReserveCofig uses ReserveTableService. Three public
 * methods, syncTableReserveCofig, getPrinterTicket and getHotGoods, are not part of
 * DataSyncContract.IModel, so callers need a DataSyncModel reference rather than the interface to
 * reach them. The class keeps no state between calls.
 */
package com.ixdenex.tablet.ui.launch.sync;

import com.ixdenex.base.bean.BonusPromotionEntity;
import com.ixdenex.base.bean.GoodsPrivatePropResult;
import com.ixdenex.base.bean.GoodsPropClass;
import com.ixdenex.base.bean.GoodsPropType;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MachineDiningArea;
import com.ixdenex.base.bean.NodiscountGoods;
import com.ixdenex.base.bean.PackageGoodsReplaceMsg;
import com.ixdenex.base.bean.PayMode;
import com.ixdenex.base.bean.PromotionDetailEntity;
import com.ixdenex.base.bean.ShopCause;
import com.ixdenex.base.bean.gooddefault.GoodDefault;
import com.ixdenex.base.bean.print.PrintTicketBean;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.PayApiService;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.reserveapi.ReserveTableService;

import calsavel.bean.ListingPromotion;
import calsavel.bean.MachineDetail;
import calsavel.bean.PackageGoods;
import calsavel.bean.RelativePromotion;
import calsavel.bean.ReserveConfig;
import calsavel.bean.ShopperDetail;
import calsavel.bean.UserInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class DataSyncModel implements DataSyncContract.IModel {

    @Override
    public Observable<UserInfo> syncUserInfo(Map<String, Object> map) {
        // Every method follows this shape: a fresh service lookup followed by one call with the
        // arguments passed through as given.
        return ServiceFactory.findApiService(SyncApiService.class).syncUserInfo(map);
    }

    @Override
    public Observable<NodiscountGoods> syncdiscountGoods(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).syncdiscountGoods(map);
    }

    @Override
    public Observable<GoodsPrivatePropResult> syncGoodsProprty(String shopperId, String machineId) {
        return ServiceFactory.findApiService(SyncApiService.class).syncGoodsProprty(shopperId, machineId);
    }

    @Override
    public Observable<List<RelativePromotion>> syncGoodsRelevanceCategory(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).syncGoodsRelevanceCategory(map);
    }

    @Override
    public Observable<List<PackageGoods>> syncGoodsPackage(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).syncGoodsPackage(map);
    }

    @Override
    public Observable<PromotionDetailEntity> syncGoodsProp(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).syncGoodsProp(map);
    }

    @Override
    public Observable<GoodsPropType> syncGoodsPropType(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).syncGoodsPropType(map);
    }

    @Override
    public Observable<GoodsPropClass> syncGoodsPropClass(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).syncGoodsPropClass(map);
    }

    @Override
    public Observable<List<ListingPromotion>> syncListingPromotion(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).syncListingPromotion(map);
    }

    @Override
    public Observable<BonusPromotionEntity> syncPromotionGoods(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).syncPromotionGoods(map);
    }

    @Override
    public Observable<PayMode> syncPayMode(Map<String, Object> map) {
        // Returns PayMode from SyncApiService; the similarly named syncPayModel further down uses
        // PayApiService and returns a String.
        return ServiceFactory.findApiService(SyncApiService.class).syncPayMode(map);
    }

    @Override
    public Observable<List<String>> syncElectronicPayRegular() {
        return ServiceFactory.findApiService(SyncApiService.class).syncElectronicPayRegular();
    }

    /**
     * 同步订桌配置
     */
    public Observable<HttpResult<ReserveConfig>> syncTableReserveCofig(String tableNo){
        // The signature is the MD5 of commonCode, tableNo, publicKey and specialCode joined in
        // that order; changing the order or any part changes the value sent with tableNo to the
        // reserve service.
        String stringA = AppConfig.commonCode+tableNo+ AppConfig.publicKey+AppConfig.specialCode;
        String param = MD5.md5crypt(stringA);
        return ServiceFactory.findApiService(ReserveTableService.class).syncReserveConfig(tableNo,param);
    }

    @Override
    public Observable<ShopperDetail> syncShopperDetail(String shopperId, String machineId) {
        // The service method names here and in several later methods differ from the interface
        // names (getShopperDetail, getMachineDetail, getBoxCause, queryRelMachineDiningArea), so
        // search by the service name when tracing a request.
        return ServiceFactory.findApiService(SyncApiService.class).getShopperDetail(shopperId, machineId);
    }

    @Override
    public Observable<MachineDetail> syncMachineDetail(String shopperId, String machineId) {
        return ServiceFactory.findApiService(SyncApiService.class).getMachineDetail(shopperId, machineId);
    }

    @Override
    public Observable<ShopCause> syncBoxCause(String shopId, String storeId) {
        return ServiceFactory.findApiService(SyncApiService.class).getBoxCause(shopId, storeId);
    }

    @Override
    public Observable<GoodDefault> syncDefaultRequireGoods(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).syncDefaultRequireGoods(map);
    }

    @Override
    public Observable<String> syncBuffetGoods(Map<String, Object> map) {
        // Buffet goods come from findRelGoodsLocalizerList, whose name does not match this
        // method's.
        return ServiceFactory.findApiService(SyncApiService.class).findRelGoodsLocalizerList(map);
    }

    @Override
    public Observable<MachineDiningArea> syncRelMachineDiningArea(String storeId) {
        return ServiceFactory.findApiService(SyncApiService.class).queryRelMachineDiningArea(storeId);
    }

    @Override
    public Observable<String> syncOnAccountTarget(Map<String, Object> map) {
        // The on-account setting is served by findOnAccountTarget and comes back as a raw String
        // for the caller to parse.
        return ServiceFactory.findApiService(SyncApiService.class).findOnAccountTarget(map);
    }

    @Override
    public Observable<PackageGoodsReplaceMsg> syncPackageGoodsReplaceList(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).syncPackageGoodsReplaceList(map);
    }

    @Override
    public Observable<String> syncPayModel(Map<String, Object> map) {
        // This is the only IModel method that goes to PayApiService instead of SyncApiService.
        return ServiceFactory.findApiService(PayApiService.class).syncPayModel(map);
    }

    /**
     * 获取小票
     */
    public Observable<PrintTicketBean> getPrinterTicket(String shopId, String storeId, final String machineId) {
        // This is the only call that requests the service with a 60 argument. The other calls use
        // the default factory lookup. Note that storeId comes before shopId in the call.
        return ServiceFactory.findApiService(SyncApiService.class, 60).queryPrintReceipt(storeId, shopId, machineId);

    }

    /**
     * 获取热销商品排行
     */
    public Observable<String> getHotGoods(String shopperId){
        // Takes only a shopper id and returns the response as a raw String, leaving any parsing to
        // the caller.
        return ServiceFactory.findApiService(SyncApiService.class).getHotGoods(shopperId);
    }
}
