/*
 * Declares the Retrofit endpoints this client posts to under the UPLOAD_URL tag: store and payment
 * configuration, goods, tables and areas, printer settings, estimates, queueing, shift records,
 * invoicing and image uploads. Each method returns an RxJava 1 Observable, so no request is sent
 * until a subscriber attaches, and a new subscription sends the request again. Three body
 * encodings are mixed: most methods are form-url-encoded, a few are multipart with parts or a
 * query map, and the shift and ticket-template calls post a caller-built JSON RequestBody. Many
 * replies are typed as raw String, which leaves parsing to the caller.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.bean.CreditAddBean;
import com.ixdenex.base.bean.GoodUpdateInfo;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MachineValidBean;
import com.ixdenex.base.bean.PrinterResultBean;
import com.ixdenex.base.bean.SortAddInfo;
import com.ixdenex.base.bean.TicketTemplateResult;
import com.ixdenex.base.bean.UpLoadPropertyResult;
import com.ixdenex.base.bean.UpdateUserRecordInfo;
import com.ixdenex.base.bean.invoicing.BarStock;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import calsavel.bean.NetworkInfoEty;
import calsavel.bean.ShiftingRecord;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

@YUrl(UrlEnum.UPLOAD_URL)
public interface UploadApiService {
    /**
     * 用户购票返回结果查询
     *
     * @param params
     */
    @POST("ajax/verifyTicket_query.htm")
    @FormUrlEncoded
    Observable<String> verifyTicket_query(@FieldMap Map<String, Object> params);

    /**
     * 用户上传购票码
     *
     * @param params
     */
    @POST("ajax/verifyTicket_verify.htm")
    @FormUrlEncoded
    Observable<String> verifyTicket_verify(@FieldMap Map<String, Object> params);

    /**
     * 获取用户自定义支付宝信息
     *
     * @param parmap
     */
    @FormUrlEncoded
    @POST("tablet/updateShopperConfig.htm")
    Observable<AreeOrderMsg> getPayMent(@FieldMap Map<String, Object> parmap);


    /**
     * 上传自定义 支付宝信息
     */
    @FormUrlEncoded
    @POST("ajax/saveOrUpdateAlipayConfig.htm")
    Observable<String> saveOrUpdateConfig(@Field("shopperId") String shopperId, @Field("alipayAccount") String alipayAccount,
                                          @Field("alipayUserId") String alipayUserId, @Field("alipayAppId") String alipayAppId);

    /**
     * 用户保存或更新商品
     *
     * @param map
     */
    @Multipart
    @POST("shopappajx/shopAppGoodsAction_saveOrUpdateGoods.htm")
    Observable<GoodUpdateInfo> getGoodUpdate(@PartMap Map<String, RequestBody> map);

    /**
     * 添加商品二级分类信息
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("shopappajx/shopAppGoodsAction_addCategory.htm")
    Observable<SortAddInfo> goodSortAdd(@FieldMap Map<String, Object> map);

    /**
     * 向服务器提交店铺详情
     */
    @FormUrlEncoded
    @POST("tablet/updateShopInfo.htm")
    Observable<String> submitShopDetailInfo(@FieldMap Map<String, Object> params);

    /**
     * 向服务器上传机器状态信息
     */
    @FormUrlEncoded
    @POST("tablet/upload.htm")
    Observable<UpLoadPropertyResult> upLoadProperty(@FieldMap Map<String, Object> params);

    /**
     * 添加或修改餐台信息
     */
    @FormUrlEncoded
    @POST("shopappajx/tableAction_saveOrUpdateTable.htm")
    Observable<String> addOrUpdateTable(@FieldMap Map<String, Object> params);

    /**
     * 批量添加餐台
     */
    @FormUrlEncoded
    @POST("shopappajx/tableAction_bathSaveTable.htm")
    Observable<String> addBatchTable(@FieldMap Map<String, Object> params);

    /**
     * 根据区域id删除餐台区域
     */
    @FormUrlEncoded
    @POST("shopappajx/tableAction_deleteAreaById.htm")
    Observable<String> deleteAreaById(@Field("shopperId") String shopperId,
                                      @Field("sign") String sign, @Field("areaId") int areaId);

    /**
     * 修改餐台区域名称
     */
    @FormUrlEncoded
    @POST("shopappajx/tableAction_updateArea.htm")
    Observable<String> updateArea(@Field("shopperId") String shopperId,
                                  @Field("sign") String sign, @Field("uid") String uid, @Field("name") String name);

    /**
     * Area creation sends the name as areaName, while updateArea sends it as name with a uid and
     * deleteAreaById sends a numeric areaId; each of the three also carries shopperId and sign, so
     * their field sets are not interchangeable.
     */
    @FormUrlEncoded
    @POST("shopappajx/tableAction_addArea.htm")
    Observable<String> addArea(@Field("shopperId") String shopperId,
                               @Field("sign") String sign, @Field("areaName") String areaName);

    // 付款码设置

    /**
     * 付款码上传，非付款码登陆时的接口：saveOrUpdateWeixinConfig.htm
     *
     * @param map
     * @param cardImg
     */
    @Multipart
    @POST("ajax/saveOrUpdateWeixinConfig.htm")
    Observable<String> wechartSetting(@QueryMap Map<String, String> map, @Part MultipartBody.Part cardImg);

    /**
     * Values in the Object map are sent in their string form; Retrofit rejects a null key or null
     * value in a field map with an IllegalArgumentException before any request goes out.
     */
    @FormUrlEncoded
    @POST("ajax/saveLockFood.htm")
    Observable<String> saveLockFood(@FieldMap Map<String, Object> map);

    /**
     * Posts the caller's map to the processInfo path; the reply is returned unparsed as a String.
     */
    @FormUrlEncoded
    @POST("ajax/processInfo.htm")
    Observable<String> automaticAcceptOrderLogging(@FieldMap Map<String, Object> map);

    /**
     * Only the printer guid is sent; the reply is a raw HttpResult with no type argument, so any
     * data it carries is untyped.
     */
    @FormUrlEncoded
    @POST("ajax/deletePrinterConfig.htm")
    Observable<HttpResult> deletePrinter(@Field("guid") String guid);

    @FormUrlEncoded
    @POST("ajax/updatePosAgreementRecord.htm")
    Observable<UpdateUserRecordInfo> updateUserRecordStatus(@Field("storeId") String storeId,
                                                            @Field("machineId") String machineId,
                                                            @Field("status") String status,
                                                            @Field("serialNo") String serialNo);

    /**
     * Multipart: each map key becomes a form-data part name and each RequestBody supplies its own
     * content type, so callers must wrap plain text values in RequestBody themselves.
     */
    @Multipart
    @POST("ajax/notifyKoubeiSaveEstimateGoods.htm")
    Observable<String> notifyKoubeiSaveEstimateGoods(@PartMap Map<String, RequestBody> map);

    /**
     * Unlike saveEstimateGoods and notifyKoubeiSaveEstimateGoods, which are multipart, the
     * estimate itself goes as url-encoded String pairs, so a map built for those calls cannot be
     * passed here without changing its type.
     */
    @FormUrlEncoded
    @POST("ajax/saveEstimate.htm")
    Observable<String> saveEstimate(@FieldMap Map<String, String> map);

    /**
     * Multipart variant of the estimate goods save; its PartMap must hold RequestBody values, not
     * plain strings.
     */
    @Multipart
    @POST("ajax/saveEstimateGoods.htm")
    Observable<String> saveEstimateGoods(@PartMap Map<String, RequestBody> map);

    /**
     * Cancelling estimate goods is form-url-encoded with an Object map, not multipart like the
     * save call above.
     */
    @FormUrlEncoded
    @POST("ajax/cancelEstimateGoods.htm")
    Observable<String> cancelEstimateGoods(@FieldMap Map<String, Object> map);

    /**
     * Posts the binding parameters as form fields and returns the reply as an unparsed String.
     */
    @FormUrlEncoded
    @POST("ajax/createBasisWhiteBoxBind.htm")
    Observable<String> createBasisWhiteBoxBind(@FieldMap Map<String, Object> map);

    /**
     * Uploads printer settings as a jsonData string serialized by the caller, alongside storeId,
     * shopId and version; uploadMachine posts the same four fields to a different path.
     */
    @FormUrlEncoded
    @POST("ajax/uploadPrinterConfigV2.htm")
    Observable<PrinterResultBean> uploadPrinters(
            @Field("storeId") String storeId,
            @Field("shopId") String shopId,
            @Field("jsonData") String jsonData,
            @Field("version") String version);

    /**
     * Same field set as uploadPrinters, sent to the printer-machine config path; the reply is
     * parsed into PrinterResultBean.
     */
    @FormUrlEncoded
    @POST("ajax/uploadPrinterMachineConfig.htm")
    Observable<PrinterResultBean> uploadMachine(
            @Field("storeId") String storeId,
            @Field("shopId") String shopId,
            @Field("jsonData") String jsonData,
            @Field("version") String version);

    /**
     * Adds areaRelation between jsonData and version; form fields are written in parameter order,
     * so the body order is storeId, shopId, jsonData, areaRelation, version.
     */
    @FormUrlEncoded
    @POST("ajax/uploadPrinterAreaConfig.htm")
    Observable<PrinterResultBean> uploadTableConfig(
            @Field("storeId") String storeId,
            @Field("shopId") String shopId,
            @Field("jsonData") String jsonData,
            @Field("areaRelation") String areaRelation,
            @Field("version") String version);

    /**
     * Same shape as uploadTableConfig with goodsRelation in place of areaRelation.
     */
    @FormUrlEncoded
    @POST("ajax/uploadPrinterGoodsConfig.htm")
    Observable<PrinterResultBean> uploadGoodsConfig(
            @Field("storeId") String storeId,
            @Field("shopId") String shopId,
            @Field("jsonData") String jsonData,
            @Field("goodsRelation") String goodsRelation,
            @Field("version") String version);

    /**
     * Same shape as uploadTableConfig with receiptRelation in place of areaRelation, posted to the
     * receipt config path.
     */
    @FormUrlEncoded
    @POST("ajax/uploadPrinterReceiptConfig.htm")
    Observable<PrinterResultBean> uploadClient(
            @Field("storeId") String storeId,
            @Field("shopId") String shopId,
            @Field("jsonData") String jsonData,
            @Field("receiptRelation") String receiptRelation,
            @Field("version") String version);

    /**
     * Posts the caller's map to the employee health card path;
     * UploadOrderApiService.healthCardUpload posts to a different health card path under another
     * base tag.
     */
    @FormUrlEncoded
    @POST("ajax/uploadEmployeeHealthyCard.htm")
    Observable<String> uploadEmployeeHealthyCard(@FieldMap Map<String, Object> map);

    /**
     * Heartbeat upload: the caller's map is sent as form fields once per subscription, and the
     * Observable completes after one reply, so a repeating heartbeat needs a new subscription each
     * time.
     */
    @FormUrlEncoded
    @POST("ajax/koubeiMerchantDeviceHeartbeatUpload.htm")
    Observable<String> koubeiMerchantDeviceHeartbeatUpload(@FieldMap Map<String, Object> map);

    /**
     * 公众号 - 口碑安全风险事件发送接口
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("ajax/koubeiSecurityRiskEventSendUpload.htm")
    Observable<String> koubeiSecurityRiskEventSendUpload(@FieldMap Map<String, Object> map);

    /**
     * 公众号 - 异常数据上报接口
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("ajax/uploadExceptionInfoNew.htm")
    Observable<String> abnormalDataUpload(@FieldMap Map<String, Object> map);

    /**
     * 公众号 - 查询换班记录
     */
    @FormUrlEncoded
    @POST("ajax/findChangeShifts.htm")
    Observable<HttpResult<List<ShiftingRecord>>> findChangeShifts(@FieldMap Map<String, String> map);

    /**
     * 公众号 - 保存换班记录
     *
     * @param body
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ajax/saveChangeShifts.htm")
    Observable<String> uploadShifting(@Body RequestBody body);

    /**
     * 公众号 - 上传门店免密支付信息接口
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("ajax/saveOrUpdateOnAccountTarget.htm")
    Observable<CreditAddBean> addCredit(@FieldMap Map<String, Object> map);

    /**
     * 公众号 - 记录服务器IP,记录日志的行为
     *
     * @param storeId
     * @param shopId
     * @param invokeSource
     */
    @FormUrlEncoded
    @POST("boxLicense/sendServerMsg.htm")
    Observable<HttpResult> sendServerMsg(@Field("storeId") String storeId, @Field("shopId") String shopId, @Field("invokeSource") String invokeSource);


    /***********
     * 激活式店铺激活接口
     *********/
    @FormUrlEncoded
    @POST("boxLicense/activedAndBinding.htm")
    Observable<HttpResult<MachineValidBean>> activedAndBinding(@FieldMap Map<String, Object> map);


    /*****************************排队**********************************/
    @FormUrlEncoded
    @POST("lineup/getLineUpConfig.htm")
    Observable<String> doQryQueueConfig(@FieldMap Map<String, String> map);

    /**
     * Each queue call below takes String-only form fields and returns the raw String reply; this
     * one posts to the open or close path.
     */
    @FormUrlEncoded
    @POST("lineup/openOrCloseLineUp.htm")
    Observable<String> doQryQueueOpenOrClose(@FieldMap Map<String, String> map);

    /**
     * Posts queue operation parameters to the operationLineUpInfo path; the reply is left as a
     * String for the caller to parse.
     */
    @FormUrlEncoded
    @POST("lineup/operationLineUpInfo.htm")
    Observable<String> doQryQueueOperation(@FieldMap Map<String, String> map);

    /**
     * Fetches queue table types from getTableType, following the same String map in and String
     * reply out pattern.
     */
    @FormUrlEncoded
    @POST("lineup/getTableType.htm")
    Observable<String> doQryQueueTableType(@FieldMap Map<String, String> map);

    /**
     * Posts to takeTheNo; each subscription sends a new request, so resubscribing on retry posts
     * the request again.
     */
    @FormUrlEncoded
    @POST("lineup/takeTheNo.htm")
    Observable<String> doQryQueueTakeNum(@FieldMap Map<String, String> map);

    /**
     * Queries queue history from getHistoryLineUpInfo with the caller's String map.
     */
    @FormUrlEncoded
    @POST("lineup/getHistoryLineUpInfo.htm")
    Observable<String> qryQueueExpertHistory(@FieldMap Map<String, String> map);

    /**
     * qryQueueExpert and qryQueueSimple take the same map type and differ only in path, Vsenior
     * versus Vsimple, so the caller picks the variant by which method it calls.
     */
    @FormUrlEncoded
    @POST("lineup/getLineUpInfoVsenior.htm")
    Observable<String> qryQueueExpert(@FieldMap Map<String, String> map);

    /**
     * Counterpart of qryQueueExpert, posting to getLineUpInfoVsimple.
     */
    @FormUrlEncoded
    @POST("lineup/getLineUpInfoVsimple.htm")
    Observable<String> qryQueueSimple(@FieldMap Map<String, String> map);


    /***********
     * 获取json 不同的http请求
     *********/
    @GET("https://ifconfig.co/json")
    Observable<NetworkInfoEty> getNetworkIp();


    /*********************拍照识别新统计********************************/
    @FormUrlEncoded
    @POST("invoicing/saveInvoicingData.htm")
    Observable<HttpResult<BarStock>> saveInvoicingData(@FieldMap Map<String, Object> params);

    /**
     * Deletes a stored image by posting the caller's String map as url-encoded form fields;
     * uploadAiImage below shares the selfCheckout/goods prefix.
     */
    @FormUrlEncoded
    @POST("selfCheckout/goods/deleteImage.htm")
    Observable<String> deleteAiImage(@FieldMap Map<String, String> params);

    /**
     * Multipart upload in which the map goes into the URL query string, not the body, and the
     * single file part is the only body content.
     */
    @Multipart
    @POST("selfCheckout/goods/uploadImage.htm")
    Observable<String> uploadAiImage(@QueryMap Map<String, String> map, @Part MultipartBody.Part file);

    /**
     * Posts a caller-built JSON body; the static Content-type header makes Retrofit send it as
     * UTF-8 JSON whatever media type the RequestBody was created with, and the reply is parsed
     * into HttpResult of TicketTemplateResult.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticketTemplate/saveTicketTemplate.htm")
    Observable<HttpResult<TicketTemplateResult>> saveTicketTemplate(@Body RequestBody requestBody);
}
