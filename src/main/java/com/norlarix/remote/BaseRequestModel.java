/*
 * Generic request envelope that pairs a numeric request id with a payload of any type.
 */
package com.norlarix.remote;

public class BaseRequestModel<T> {

    /** 请求id */
    public long requestId;
    /** 请求的数据 */
    public T data;

    public BaseRequestModel() {
    }

    public BaseRequestModel( long requestId, T data) {
        this.requestId = requestId;
        this.data = data;
    }
}
