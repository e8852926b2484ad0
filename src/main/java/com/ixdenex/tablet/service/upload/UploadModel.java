/*
 * Sends a prepared request body to the business-data upload endpoint and returns the reply as an
 * Observable of its text.
 */
package com.ixdenex.tablet.service.upload;

import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadOrderApiService;

import okhttp3.RequestBody;

import rx.Observable;

public class UploadModel {
    public Observable<String> uploadBusinessData(RequestBody requestBody){
        return ServiceFactory.findApiService(UploadOrderApiService.class).uploadBusinessData(requestBody);
    }
}
