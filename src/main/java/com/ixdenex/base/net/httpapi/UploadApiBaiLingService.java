/*
 * Declares a Retrofit multipart POST that sends one prebuilt file part to the image upload path
 * and maps the reply to BailingAuthBean, sending only on subscription.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.BailingAuthBean;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

@YUrl(UrlEnum.UPLOAD_URL_BL)
public interface UploadApiBaiLingService {

    /**
     * 上传图片
     *
     * @param file
     */
    @POST("blibao/blm/imageUpload.htm")
    @Multipart
    Observable<BailingAuthBean> uploadBailingImage(@Part MultipartBody.Part file);
}
