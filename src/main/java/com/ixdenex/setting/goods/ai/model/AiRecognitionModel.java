/*
 * Wraps the service calls for the AI recognition goods screens. The first two methods go through
 * ScanApiService on an instance, while the pay status lookup and the single-image upload are
 * static and can be called without a model object.
 */
package com.ixdenex.setting.goods.ai.model;

import com.ixdenex.base.bean.ai.AiGoodsModelList;
import com.ixdenex.base.bean.ai.AiUploadModleResult;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.Part;

import rx.Observable;

/**
 * ai 商品查询
 */

public class AiRecognitionModel {

    //1.卖卖提获取图片Model+订单状态
    public Observable<AiGoodsModelList> getAiCookBookImagesAndOrderInfo(Map<String, Object> params) {
        return ServiceFactory.findApiService(ScanApiService.class).getAiCookBookImagesAndOrderInfo(params);
    }

    //卖卖提融合扫码+上传图片+标记结账单+ai参数
    public Observable<AiUploadModleResult> selfCheckoutPayOrderUpload(@FieldMap Map<String, Object> prams) {
        // The map is passed on as is, so the caller must fill in every field the endpoint needs.
        return ServiceFactory.findApiService(ScanApiService.class).selfCheckoutPayOrderUpload(prams);
    }

    //查看订单状态
    public static Observable<String> getOrderPayStatus(@FieldMap Map<String, String> map) {
        return ServiceFactory.findApiService(ScanApiService.class)
                .getOrderPayStatus(map);
    }

    //商品详情 上传图片
    public static Observable<String> uploadAiImage(@FieldMap Map<String, String> map,
                                                   @Part MultipartBody.Part photoFile) {
        // The image travels as one multipart part next to the string fields, and goes through
        // UploadApiService rather than ScanApiService.
        return ServiceFactory.findApiService(UploadApiService.class).uploadAiImage(map, photoFile);
    }
}
