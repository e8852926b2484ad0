/*
 * Declares the Retrofit call for the exception-upload endpoint. Each map entry is sent as one
 * form-encoded field in the body of a POST.
 */
package com.norlarix.logger.api;

import com.norlarix.logger.model.UploadExceptionInfoResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IUploadService {

    @POST("ajax/uploadExceptionInfo.htm")
    @FormUrlEncoded
    Call<UploadExceptionInfoResponse> upload(@FieldMap Map<String, String> param);
}
