/*
 * Keeps one process-wide instance that wraps the Retrofit interface built by the base class.
 * Callers reach the upload endpoint through getInstance after one of the init overloads has run.
 */
package com.norlarix.logger.api;

import com.norlarix.common.ApiConfig;
import com.norlarix.common.service.ApiServiceBase;
import com.norlarix.common.service.ApiServiceImpl;
import com.norlarix.logger.model.UploadExceptionInfoResponse;

import java.util.Map;

import retrofit2.Call;

public class UploadService extends ApiServiceBase<IUploadService> {

    private static UploadService uploadService;

    public UploadService(ApiServiceImpl apiServiceImpl) {
        super(apiServiceImpl);
    }

    /**
     * Always replaces the current instance, even if one is already set.
     */
    public static void init(ApiConfig apiConfig) {
        synchronized (UploadService.class) {
            uploadService = new UploadService(ApiServiceImpl.createApiServiceImpl(apiConfig));
        }
    }

    /**
     * Takes effect only on the first call. The double null test keeps any earlier instance.
     */
    public static void init(ApiServiceImpl apiServiceImpl) {
        if (uploadService == null) {
            synchronized (UploadService.class) {
                if (uploadService == null) {
                    uploadService = new UploadService(apiServiceImpl);
                }
            }
        }
    }

    /**
     * Returns null until an init overload has run.
     */
    public static UploadService getInstance() {
        return uploadService;
    }

    public Call<UploadExceptionInfoResponse> upload(Map<String, String> param) {
        return getApiService().upload(param);
    }
}
