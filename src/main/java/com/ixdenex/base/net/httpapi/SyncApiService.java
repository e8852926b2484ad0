/*
 * Declares the Retrofit contract the app uses to pull store data from its sync server: goods,
 * promotions, tables, printers, employees, stock, device checks, update info and files. Retrofit
 * turns each method into an HTTP request. Most send a form body built from named fields or a
 * caller-supplied map. A few use GET with query values, three POST with no parameters at all, and
 * the two download helpers take a full URL from the caller. Every method returns an RxJava 1
 * Observable, so nothing is sent until a caller subscribes, and each subscription sends its own
 * request. Replies are converted into raw text, a bare bean or list, or an HttpResult or
 * HttpResultList envelope.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.ShopLicense;
import com.ixdenex.base.bean.ApiToken;
import com.ixdenex.base.bean.AreaInfo;
import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.bean.BonusPromotionEntity;
import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.bean.GoodsPrivatePropResult;
import com.ixdenex.base.bean.GoodsPropClass;
import com.ixdenex.base.bean.GoodsPropType;
import com.ixdenex.base.bean.GrayInfo;
import com.ixdenex.base.bean.GroupResultEty;
import com.ixdenex.base.bean.HardwareDetail;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.HttpResultList;
import com.ixdenex.base.bean.ImgPath;
import com.ixdenex.base.bean.LoginPageBackgroundBean;
import com.ixdenex.base.bean.MachineDiningArea;
import com.ixdenex.base.bean.MachineValidBean;
import com.ixdenex.base.bean.NodiscountGoods;
import com.ixdenex.base.bean.NoticeInfo;
import com.ixdenex.base.bean.PackageGoodsReplaceMsg;
import com.ixdenex.base.bean.PayMode;
import com.ixdenex.base.bean.PaySuccessSyncFail;
import com.ixdenex.base.bean.PromotionDetailEntity;
import com.ixdenex.base.bean.ReceiptTemplateResponse;
import com.ixdenex.base.bean.ShopCause;
import com.ixdenex.base.bean.SmartBean;
import com.ixdenex.base.bean.Table;
import com.ixdenex.base.bean.TakeOutServiceEty;
import com.ixdenex.base.bean.UpdataInfo;
import com.ixdenex.base.bean.WechartSetting;
import com.ixdenex.base.bean.gooddefault.GoodDefault;
import com.ixdenex.base.bean.invoicing.BarGoodsItem;
import com.ixdenex.base.bean.invoicing.BarGoodsSimple;
import com.ixdenex.base.bean.invoicing.BarStock;
import com.ixdenex.base.bean.invoicing.Invoicing;
import com.ixdenex.base.bean.print.PrintConfigurationBean;
import com.ixdenex.base.bean.print.PrintTableBean;
import com.ixdenex.base.bean.print.PrintTicketBean;
import com.ixdenex.base.bean.print.SyncPrintData;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.Employee;
import calsavel.bean.GoodsCookDataEty;
import calsavel.bean.GoodsLockEty;
import calsavel.bean.ListingPromotion;
import calsavel.bean.MQTTConfigEty;
import calsavel.bean.MachineDetail;
import calsavel.bean.OrderSource;
import calsavel.bean.PackageGoods;
import calsavel.bean.PreferentialAmount;
import calsavel.bean.PropListEntity;
import calsavel.bean.RelativePromotion;
import calsavel.bean.RuleListEntity;
import calsavel.bean.ShopDevice;
import calsavel.bean.ShopperDetail;
import calsavel.bean.SizePromotion;
import calsavel.bean.SortPromotion;
import calsavel.bean.SystemGoods;
import calsavel.bean.TableServiceChargeResult;
import calsavel.bean.UserInfo;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

@YUrl(UrlEnum.SYNC_URL)
public interface SyncApiService {

    @FormUrlEncoded
    @POST("ajax/findOnAccountTarget.htm")
    Observable<String> findOnAccountTarget(@FieldMap Map<String, Object> option);

    /**
     * 获取店铺设备的关联拓展信息
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("mqtt/findServiceConfig.htm")
    Observable<HttpResult<MQTTConfigEty>> findServiceConfig(@FieldMap Map<String, Object> option);

    @FormUrlEncoded
    @POST("shopappajx/tableAction_getAllAreas.htm")
    Observable<AreaInfo> getAllAreas(@Field("shopperId") String shopperId,
                                     @Field("sign") String sign,
                                     @Field("tableName") String argtableName);

    /**
     * The form keys are sent exactly as written, including invoke_souce and the capitalised
     * ClientVersion next to the lowercase version, so editing a key string changes what the server
     * receives even though the Java still compiles. Arguments are positional and all strings, so
     * swapping clientVersion and version at a call site compiles without complaint but sends each
     * value under the other key.
     */
    @FormUrlEncoded
    @POST("ajax/isValidShopByCode.htm")
    Observable<BindShopperInfo> bindShopperInfo(@Field("shopCode") String shopCode,
                                                @Field("invoke_souce") String invoke_souce,
                                                @Field("ClientVersion") String clientVersion,
                                                @Field("version") String version);

    /**
     * A GET, so invokeSource travels in the query string rather than a form body. Being a
     * primitive int it is always present: an argument of 2 becomes ?invokeSource=2, whereas a null
     * boxed value would have been omitted entirely.
     */
    @GET("ajax/findClientFestivalTheme.htm")
    Observable<LoginPageBackgroundBean> findClientFestivalTheme(@Query("invokeSource") int invokeSource);

    /**
     * 根据storeId, 获取华为AppKey, appSecret
     *
     * @param storeId
     * @return
     */
    @GET("ajax/getSysDictionaryByCat.htm")
    Observable<HttpResult<List<ApiToken>>> getHuaWeiToken(@Query("storeId") String storeId, @Query("cat") String cat);

    /**
     * 根据storeId, 获取百度AppKey, appSecret
     *
     * @param storeId
     * @return
     */
    @GET("ajax/getSysDictionaryByCat.htm")
    Observable<HttpResult<List<ApiToken>>> getBaiduToken(@Query("storeId") String storeId, @Query("cat") String cat);

    /**
     * 查询商家的金额优惠
     *
     * @param option
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/getPreferentialAmount.htm")
    Observable<HttpResult<List<PreferentialAmount>>> syncPreferentialAmount(@FieldMap Map<String, Object> option);

    /**
     * 同步商家红包优惠活动
     *
     * @param option
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/getPromotionGoods.htm")
    Observable<BonusPromotionEntity> syncPromotionGoods(@FieldMap Map<String, Object> option);

    /**
     * 获取店铺商品默认必点配置
     *
     * @param option
     * @return
     */
    @FormUrlEncoded
    @POST("shopappajx/shopAppGoodsAction_getRequireGoodsList.htm")
    Observable<GoodDefault> syncDefaultRequireGoods(@FieldMap Map<String, Object> option);

    /**
     * 获取门店的设备信息
     *
     * @param shopperId
     * @param machineId
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/shopperDetail.htm")
    Observable<ShopperDetail> getShopperDetail(@Field("shopperId") String shopperId,
                                               @Field("machineId") String machineId);

    /**
     * The declared return is a plain List with no HttpResult wrapper, so the converter must read
     * the body itself as the list. A reply wrapped in an envelope would fail conversion and reach
     * the subscriber's onError. The same holds for the other bare-list methods such as getSorts,
     * syncGoods and findAllCategoryRef.
     */
    @FormUrlEncoded
    @POST("ajax/myMachine.htm")
    Observable<List<ShopDevice>> syncMachine(@FieldMap Map<String, Object> option);

    /**
     * 查询设备是否有效
     *
     * @param option
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/getMachineValid.htm")
    Observable<HttpResult<MachineValidBean>> getMachineValid(@FieldMap Map<String, Object> option);

    /**
     * 同步基本商品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/downloadGoodsProp2.htm")
    Observable<PromotionDetailEntity> syncGoodsProp(@FieldMap Map<String, Object> option);

    /**
     * 同步属性规则
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/queryPromotions.htm")
    Observable<HttpResult<List<PropListEntity>>> syncPromotionRule(@FieldMap Map<String, Object> option);

    /**
     * 同步属性类别
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/downloadGoodsPropClass.htm")
    Observable<GoodsPropClass> syncGoodsPropClass(@FieldMap Map<String, Object> option);

    /**
     * 同步属性分类
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/downloadGoodsPropType.htm")
    Observable<GoodsPropType> syncGoodsPropType(@FieldMap Map<String, Object> option);

    /**
     * 同步商品大小杯
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/mySize.htm")
    Observable<List<SizePromotion>> syncGoodsSize(@FieldMap Map<String, Object> option);

    /**
     * 同步商品单品优惠
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/getNoDiscountGoods.htm")
    Observable<NodiscountGoods> syncdiscountGoods(@FieldMap Map<String, Object> option);

    /**
     * 同步商品大小杯独立属性
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/downloadRelGoodsProp.htm")
    Observable<GoodsPrivatePropResult> syncGoodsProprty(@Field("shopperId") String shopperId,
                                                        @Field("machineId") String machineId);

    /**
     * 同步公告
     *
     * @param option
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/noticesByParam.htm")
    Observable<NoticeInfo> getSystemNotice(@FieldMap Map<String, Object> option);

    /**
     * 同步支付方式
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/getUserShopPayTypeModelList.htm")
    Observable<PayMode> syncPayMode(@FieldMap Map<String, Object> option);

    /**
     * 用于查询订单支付成功却同步失败的记录集合
     *
     * @param option storeId 店铺ID
     *               shopId  门店ID
     *               lastQueryTime 上次查询时间
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/getOrderPaySuccessSyncFail.htm")
    Observable<PaySuccessSyncFail> getPaySuccessSyncFail(@FieldMap Map<String, Object> option);

    /**
     * 同步商品栏目
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/queryCategories.htm")
    Observable<List<SortPromotion>> getSorts(@FieldMap Map<String, Object> option);

    /**
     * 同步商品栏目关联分类
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/goodsref.htm")
    Observable<List<RelativePromotion>> syncGoodsRelevanceCategory(@FieldMap Map<String, Object> option);

    /**
     * 同步商品品牌关联分类
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/shelvesGoods.htm")
    Observable<List<ListingPromotion>> syncListingPromotion(@FieldMap Map<String, Object> option);

    /**
     * 同步员工
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/myEmployee.htm")
    Observable<HttpResult<List<Employee>>> syncEmployeeInfo(@FieldMap Map<String, Object> option);

    /**
     * 同步基础商品
     *
     * @return
     */
    @POST("ajax/queryServiceGoods.htm")
    Observable<HttpResult<List<SystemGoods>>> syncSystemGoods();

    /**
     * 同步商品图片路径  路径是每台设备共用的一个 全局变量
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/goodsImgs.htm")
    Observable<ImgPath> getGoodImagesPath(@FieldMap Map<String, Object> option);

    /**
     * 同步打包商品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/myfindPackageGoods.htm")
    Observable<List<PackageGoods>> syncGoodsPackage(@FieldMap Map<String, Object> option);

    /**
     * 查询分组商品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/queryGroupGoods.htm")
    Observable<GroupResultEty> queryGroupGoods(@FieldMap Map<String, Object> option);

    /**
     * 同步会员（商家）有效商品信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("invoicing/myGoodsWithPackage.htm")
    Observable<List<CurrentPromotion>> syncGoods(@FieldMap Map<String, Object> option);

    /**
     * 门店外卖服务费信息
     *
     * @param option
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/shopperWaimaiService.htm")
    Observable<HttpResult<TakeOutServiceEty>> shopperWaimaiService(@FieldMap Map<String, Object> option);

    /**
     * 同步商家支付宝口碑下的所有门店信息， 获取格式：shopperId,appId,shopId?shopperId,appId,shopId
     *
     * @return
     */
    @FormUrlEncoded
    @POST("http://upload.example/koubei-upload/alipayUpload/syncCookByShopArr.htm")
    Observable<String> syncCookByShopArr(@FieldMap Map<String, Object> option);

    /**
     * 同步商家支付宝口碑下的所有门店对应的商品信息。需要循环依次获取
     *
     * @return
     */
    @FormUrlEncoded
    @POST("http://upload.example/koubei-upload/alipayUpload/syncGoodsByStoreId.htm")
    Observable<String> syncGoodsByStoreId(@FieldMap Map<String, Object> option);

    /**
     * 上传桌台至口碑服务器
     *
     * @param shopperId 会员编号
     * @return 成功、失败
     */
    @FormUrlEncoded
    @POST("http://upload.example/koubei-upload/alipayUpload/uploadBatchTables.htm")
    Observable<HttpResult> syncTable2Koubei(@Field("shopperId") String shopperId);

    /**
     * 同步桌台信息
     *
     * @param option
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/downloadDiningAreaV2.htm")
    Observable<HttpResult<List<Table>>> syncTable(@FieldMap Map<String, Object> option);

    /**
     * 查询原料物品公用密码
     *
     * @param shopperId
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/getMaterialLink.htm")
    Observable<String> getMaterialLink(@Field("shopperId") String shopperId);

    /**
     * 查询退款密码
     *
     * @param shopperId
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/getRefundPassword.htm")
    Observable<String> getRefundPassword(@Field("shopperId") String shopperId);

    /**
     * 下载打包商品替换配置参数
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/goodsPackage.htm")
    Observable<PackageGoodsReplaceMsg> syncPackageGoodsReplaceList(@FieldMap Map<String, Object> option);

    /**
     * 同步微信参数
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/getShopperWeChatDetails.htm")
    Observable<WechartSetting> doGetWechartSetting(@Field("shopperId") String shopperId);

    /**
     * 查询是否开启新版本灰度发布接口
     *
     * @param clientName
     * @param versionNum
     * @param shopperId
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/chkGrayRelease.htm")
    @Headers("Cache-Control: no-store")
    Observable<GrayInfo> getChkGrayRelease(@Field("clientName") String clientName,
                                           @Field("versionNum") String versionNum,
                                           @Field("shopperId") String shopperId);

    /**
     * 下载热销商品
     *
     * @param shopperId
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/listHotGoodsWeek.htm")
    Observable<String> getHotGoods(@Field("shopperId") String shopperId);

    /**
     * 根据机器号机器id下载机器详情
     *
     * @param shopperId
     * @param machineId
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/machineDetail.htm")
    Observable<MachineDetail> getMachineDetail(@Field("shopperId") String shopperId,
                                               @Field("machineId") String machineId);

    /**
     * shopId comes before storeId here, the reverse of the storeId-then-shopId order used by
     * getPrintConfiguration, queryPrintReceipt and getSign. Both are strings, so a call site that
     * passes them in that habitual order compiles but sends each value under the other key.
     */
    @FormUrlEncoded
    @POST("ajax/getShopSystemCauseList.htm")//下载开箱权限
    Observable<ShopCause> getBoxCause(@Field("shopId") String shopId,
                                      @Field("storeId") String storeId);

    /**
     * 下载机构包的版本信息
     *
     * @param url
     * @return
     */
    @GET
    @Headers("Cache-Control: no-store")
    Observable<UpdataInfo> getUpdateInfo(@Url String url);

    /**
     * 下载
     *
     * @param url 文件url
     */
    @Streaming
    @GET
    @Headers("Cache-Control: no-store")
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 上传ＶＩＰ信息
     *
     * @param option
     * @return
     */
    @FormUrlEncoded
    @POST("verification/jyfGoodsCancel.htm")
    Observable<String> jyfGoodsCancel(@FieldMap Map<String, Object> option);

    @FormUrlEncoded
    @POST("verification/getJyfGoodsCancelDetails.htm")
    Observable<String> getJyfGoodsCancelDetails(@FieldMap Map<String, Object> option);

    /**
     * 查询小票模板信息
     *
     * @param storeId   商家的storeId
     * @param isDefault 是否默认
     * @return 结果
     */
    @FormUrlEncoded
    @POST("ticketTemplate/syncTicketTemplate.htm")
    Observable<HttpResult<List<ReceiptTemplateResponse>>> syncTicketTemplate(@Field("store_id") String storeId,
                                                                              @Field("isDefault") int isDefault);

    /**
     * 获取菜谱打印机配置信息
     *
     * @param storeId 商家storeId
     * @param shopId  门店shopId
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/printMenuConfiguration.htm")
    Observable<HttpResult<List<PrintConfigurationBean>>> getPrintConfiguration(@Field("storeId") String storeId,
                                                                               @Field("shopId") String shopId);

    /**
     * 获取打印机配置信息
     *
     * @param args
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/printerInformation.htm")
    Observable<HttpResult<List<SyncPrintData>>> getPrinterInfo(@FieldMap Map<String, Object> args);

    /**
     * 获取桌号打印
     *
     * @param args
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/printTableConfiguration.htm")
    Observable<HttpResult<List<PrintTableBean>>> getTableConfiguration(@FieldMap Map<String, Object> args);

    /**
     * Unlike the neighbouring printer calls, which come back inside an HttpResult, this reply is
     * converted straight into PrintTicketBean, so callers receive the bean with no envelope to
     * unwrap. The three identifiers are sent as named fields, and one passed as null is dropped
     * from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("ajax/queryPrintReceipt.htm")
    Observable<PrintTicketBean> queryPrintReceipt(@Field("storeId") String storeId,
                                                  @Field("shopId") String shopId,
                                                  @Field("machineId") String machineId);

    /**
     * 同步会员
     *
     * @param args 参数表（会员编号、商家编号）
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/shopperInfo.htm")
    Observable<UserInfo> syncUserInfo(@FieldMap Map<String, Object> args);

    /**
     * 获取门店营业执照信息
     *
     * @param args
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/getShopLicense.htm")
    Observable<HttpResult<List<ShopLicense>>> getShopLicense(@FieldMap Map<String, Object> args);

    /**
     * 获取签名
     *
     * @param storeId      商家storeId
     * @param shopId       门店shopId
     * @param machineId    设备id
     * @param invokeSource 调用来源
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/getSign.htm")
    Observable<String> getSign(@Field("storeId") String storeId,
                               @Field("shopId") String shopId,
                               @Field("machineId") String machineId,
                               @Field("invokeSource") String invokeSource);

    @FormUrlEncoded
    @POST("ajax/findAllCategoryRef.htm")
    Observable<List<Assortment>> findAllCategoryRef(@FieldMap Map<String, Object> params);

    /**
     * 获取线上口碑必点商品 并同步
     */
    @FormUrlEncoded
    @POST("ajax/findRelGoodsLocalizerList.htm")
    Observable<String> findRelGoodsLocalizerList(@FieldMap Map<String, Object> dataMap);

    /**
     * 商家宝盒分配
     */
    @FormUrlEncoded
    @POST("ajax/queryCupboardListV2.htm")
    Observable<SmartBean> syncSmartBox(@FieldMap Map<String, Object> args);
    /**
     * 商家餐饮区域分配
     */
    @FormUrlEncoded
    @POST("ajax/queryRelMachineDiningArea.htm")
    Observable<MachineDiningArea> queryRelMachineDiningArea(@Field("storeId") String storeId);

    /**
     * 同步商家的支付宝参数规则名称
     */
    @POST("ajax/getAlipayRegex.htm")
    Observable<List<String>> syncElectronicPayRegular();


    /**
     * 同步锁菜数据
     */
    @FormUrlEncoded
    @POST("invoicing/syncLockFood.htm")
    Observable<HttpResult<List<GoodsLockEty>>> syncLockFood(@FieldMap Map<String, Object> params);

    /**
     * 同步商家优惠规则
     */
    @FormUrlEncoded
    @POST("ajax/queryMerchantPreferenceRules.htm")
    Observable<HttpResult<List<RuleListEntity>>> syncShopperRule(@FieldMap Map<String, Object> params);

    @POST("ajax/orderSourceList.htm")
    Observable<HttpResult<List<OrderSource>>> syncOrderSource();

    /**
     * Returns an HttpResult whose payload is a single BarStock rather than a list, so the
     * subscriber unwraps one object. The invoicing/ prefix resolves against the same base URL as
     * the ajax/ calls, because it is relative.
     */
    @FormUrlEncoded
    @POST("invoicing/getInvoicingData.htm")
    Observable<HttpResult<BarStock>> getInvoicingData(@FieldMap Map<String, Object> params);

    /**
     * 全店库存
     */
    @FormUrlEncoded
    @POST("invoicing/getBarCounter.htm")
    Observable<HttpResult<Invoicing>> getBarCounter(@FieldMap Map<String, Object> params);

    /**
     * 实时库存
     */
    @FormUrlEncoded
    @POST("invoicing/listGoods.htm")
    Observable<GoodInfo> listGoods(@FieldMap Map<String, Object> params);
    /**
     * Shares the invoicing path prefix and the GoodInfo result type with listGoods just above it,
     * so both replies must fit the same bean. A change to GoodInfo alters how both calls are
     * parsed.
     */
    @FormUrlEncoded
    @POST("invoicing/listGoodsSize.htm")
    Observable<GoodInfo> listGoodsSize(@FieldMap Map<String, Object> params);

    /**
     * 吧台实时库存
     */
    @FormUrlEncoded
    @POST("barstock/barstock.htm")
    Observable<HttpResultList<List<BarGoodsSimple>>> barRealTimeStock(@FieldMap Map<String, Object> params);

    /**
     * 吧台商品进出明细
     */
    @FormUrlEncoded
    @POST("barstock/barstockDetail.htm")
    Observable<HttpResultList<List<BarGoodsItem>>> barRealTimeDetail(@FieldMap Map<String, Object> params);

    /**
     * 查询商品基础属性，以及制作明细
     */
    @FormUrlEncoded
    @POST("ajax/getGoodsCookingDetails.htm")
    Observable<HttpResult<GoodsCookDataEty>> getGoodsCookingDetails(@FieldMap Map<String, Object> params);

    /**
     * 查询桌台服务费
     */
    @FormUrlEncoded
    @POST("ajax/getTableServiceFee.htm")
    Observable<HttpResult<TableServiceChargeResult>> getTableServiceFee(@FieldMap Map<String, Object> params);
    /**
     * 查询硬件信息
     */
    @GET("ajax/queryHardware.htm")
    @Headers("Cache-Control: no-store")
    Observable<HardwareDetail> queryHardware(@QueryMap Map<String, Object> params);
}
