/*
 * Generic response envelope holding a status code, a message and a payload. SUCCESS, FAIL and
 * OCCUPY are the code values it names; the fields are public and also have getters.
 */
package com.norlarix.remote;

public class BaseResponseModel<T> {

    /** 成功 */
    public static final int SUCCESS = 10000;
    /** 失败 */
    public static final int FAIL = 40002;
    /** 占用 */
    public static final int OCCUPY = 40004;

    /** 返回状态码 */
    public int code;
    /** 描述，当发生错误时，返回错误说明 */
    public String msg;
    /** 返回的数据 */
    public T data;

    public BaseResponseModel() {
    }

    public BaseResponseModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public BaseResponseModel(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the msg field; there is no getter named after msg itself.
     */
    public String getDesc() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
