package com.ixdenex.kdsapi.loclaHttpApi;

import com.norlarix.remote.BaseRequestModel;
import com.norlarix.remote.BaseResponseModel;
import com.norlarix.remote.kds.main.RetireRequestModel;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 *
 * kds出品相关接口
 *
 **/
@YUrl(UrlEnum.MAINVICE_URL)
public interface VicePosReceiveService {

    /**
     * pos这边发起退菜按钮点击申请
     * @param requestModel
     * @return
     */
    @POST("/api/pos/order/sub_applyretire")
    Observable<BaseResponseModel> sendRetireMessageToKdsDevice(@Body BaseRequestModel<RetireRequestModel> requestModel);

    /**
     * 收到退菜消息后
     * @param requestModel
     * @return
     */
    @POST("/api/pos/order/sub_retire")
    Observable<BaseResponseModel> onReceivedRetireDishFromKdsDevice(@Body BaseRequestModel<RetireRequestModel> requestModel);

}
