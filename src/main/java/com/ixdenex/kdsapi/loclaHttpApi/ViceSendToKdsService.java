package com.ixdenex.kdsapi.loclaHttpApi;

import com.norlarix.remote.BaseRequestModel;
import com.norlarix.remote.BaseResponseModel;
import com.norlarix.remote.DeviceModel;
import com.norlarix.remote.kds.ServedRequestModel;
import com.norlarix.remote.kds.main.AddDishRequestModel;
import com.norlarix.remote.kds.main.BindTableRequestModel;
import com.norlarix.remote.kds.main.ChangeWaitingRequestModel;
import com.norlarix.remote.kds.main.MergeOrderRequesetModel;
import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.norlarix.remote.kds.main.RetireRequestModel;
import com.norlarix.remote.kds.main.SetNameRequestModel;
import com.norlarix.remote.kds.main.SynchronizeGoodModel;
import com.norlarix.remote.kds.main.UrgingVegetablesRequestModel;
import com.norlarix.remote.kds.main.koubei.SetKouBeiCupboardRequestModel;
import com.norlarix.remote.takefood.CallNumRequestModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 *
 * kds出品相关接口
 *
 **/

public interface ViceSendToKdsService {

    /**
     * pos下单推送kds
     * @param requestModel
     * @return
     */
    @POST("/api/kds/order/push")
    Observable<BaseResponseModel> sendOrderMessageToKdsDevice(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<List<PushOrderRequestModel>> requestModel);

    /**
     * pos退菜发kds
     * @param requestModel
     * @return
     */
    @POST("/api/kds/order/retire")
    Observable<BaseResponseModel> sendRetireMessageToKdsDevice(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<RetireRequestModel> requestModel);

    /**
     * pos 修改kds出品部名称发kds
     * @param requestModel
     * @return
     */
    @POST("/api/kds/setName")
    Observable<BaseResponseModel> sendSetNameToKdsDevice(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<SetNameRequestModel> requestModel);


    /**
     * pos绑定桌台后发kds
     * @param requestModel
     * @return
     */
    @POST("/api/kds/order/bindTable")
    Observable<BaseResponseModel> sendBindTableToKdsDevice(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<BindTableRequestModel> requestModel);


    /**
     * kds设备状态变更处理
     * @param requestModel
     * @return
     */
    @POST("/api/kds/deviceStateChange")
    Observable<BaseResponseModel> sendDeviceStateChange(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<DeviceModel> requestModel);

    /**
     * 同步商品信息发送kds
     * @param requestModel
     * @return
     */
    @POST("/api/kds/order/synchronizeGood")
    Observable<BaseResponseModel> sendSynchronizeGoodToKdsDevice(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<SynchronizeGoodModel> requestModel);

    /**
     * 变更等待状态发送kds
     * @param requestModel
     * @return
     */
    @POST("/api/kds/order/changeWaiting")
    Observable<BaseResponseModel> sendChangeWaitingToKdsDevice(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<ChangeWaitingRequestModel> requestModel);

    /**
     * 添菜列表
     * @param requestModelList
     * @return
     */
    @Deprecated
    @POST("/api/kds/order/addDish")
    Observable<BaseResponseModel> sendAddDishToKdsDevice(@Query("HOSTSTRINGKEY") String hostStr,@Body BaseRequestModel<AddDishRequestModel> requestModelList);


    /**
     * pos这边发起促菜按钮点击申请
     * @param requestModel
     * @return
     */
    @POST("/api/kds/order/urgingVegetables")
    Observable<BaseResponseModel> sendUrgeDishToKdsDevice(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<UrgingVegetablesRequestModel> requestModel);

    /**
     * pos发起转菜申请点击后
     * @param requestModel
     * @return
     */
    @POST("/api/kds/order/switchDish")
    Observable<BaseResponseModel> sendTransferDishToKdsDevice(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<List<PushOrderRequestModel>> requestModel);

    /**
     * pos并单后发kds
     * @param requestModel
     * @return
     */
    @POST("/api/kds/order/mergeOrder")
    Observable<BaseResponseModel> sendMergeOrderToKdsDevice(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<MergeOrderRequesetModel> requestModel);


    /**
     * 绑定柜台到kds
     * @param requestModel
     * @return
     */
    @POST("/api/kds/order/bindCupboard")
    Observable<BaseResponseModel> bindCupboard(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<ServedRequestModel> requestModel);


    /**
     * pos叫号接单
     * @param requestModel
     * @return
     */
    @POST("/api/pos/order/callNum")
    Observable<BaseResponseModel> callNum(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<CallNumRequestModel> requestModel);


    /**
     * 口碑相关
     */

    @POST("/api/kds/setKouBeiCupboard")
    Observable<BaseResponseModel> setKouBeiCupboard(@Query("HOSTSTRINGKEY") String hostStr, @Body BaseRequestModel<SetKouBeiCupboardRequestModel> requestModel);



    /*
     * 统一地址
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-store")
    @POST("/")
    Observable<String> doPostTOHost(@Query("HOSTSTRINGKEY") String hostStr, @FieldMap Map<String, Object> features);


}
