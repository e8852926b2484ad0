package com.ixdenex.kdsapi.loclaHttpApi;

import com.norlarix.remote.BaseRequestModel;
import com.norlarix.remote.BaseResponseModel;
import com.norlarix.remote.DeviceModel;
import com.norlarix.remote.kds.CancelServedRequestModel;
import com.norlarix.remote.kds.ServedRequestModel;
import com.norlarix.remote.kds.ServedWholeListRequestModel;
import com.norlarix.remote.kds.StartCreateRequestModel;
import com.norlarix.remote.kds.main.RetireRequestModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 *
 * kds接单相关接口
 *
 **/

public interface ViceKdsReceiveService {

    /**
     * 设备开始接收制作
     *
     */
    @POST("/api/kds/order/startCreate")
    Observable<BaseResponseModel> onReceivedStartCreateDishFromKdsDevice(@Body BaseRequestModel<StartCreateRequestModel> body);


    /**
     * 设备上菜列表
     *
     * @param orderModel
     * @return
     */
    @POST("/api/kds/order/servedList")
    Observable<BaseResponseModel> onReceivedServeredDishFromKdsDevice(@Body BaseRequestModel<ServedRequestModel> orderModel);

    /**
     * 设备取消接单
     *
     * @param orderModel
     * @return
     */
    @POST("/api/kds/order/cancelServed")
    Observable<BaseResponseModel> onReceivedCancelServeredDishFromKdsDevice(@Body BaseRequestModel<CancelServedRequestModel> orderModel);

    /**
     * 退菜申请
     * @param retireRequestModel
     * @return
     */
    @POST("/api/kds/order/kds_retire")
    Observable<BaseResponseModel> onReceivedRetireDishFromKdsDevice(@Body BaseRequestModel<RetireRequestModel> retireRequestModel);

    /**
     * 退菜申请回应
     * @param retireRequestModel
     * @return
     */
    @POST("/api/kds/order/retireResponse")
    Observable<BaseResponseModel> onReceivedRetireDishFromKdsDeviceResponse(@Body BaseRequestModel<BaseResponseModel> retireRequestModel);


    /**
     * 设备全单全做
     * @param requestModelList
     * @return
     */
    @POST("/api/kds/order/servedWholeList")
    Observable<BaseResponseModel> onReceivedServeredAllDishFromKdsDevice(@Body BaseRequestModel<List<ServedWholeListRequestModel>> requestModelList);


    /**
     * 获取已连接到设备信息
     *
     * @param deviceModel
     * @return
     */
    @POST("/api/kds/getDeviceList")
    Call<BaseResponseModel<List<DeviceModel>>> getDeviceList(@Body BaseRequestModel deviceModel);


    /**
     * 重新绑定柜台
     *
     * @param deviceModel
     * @return
     */
    @POST("/api/kds/order/rebindCupboard")
    Call<BaseResponseModel<ServedRequestModel>> rebindCupboard(@Body BaseRequestModel<ServedRequestModel> deviceModel);

}
