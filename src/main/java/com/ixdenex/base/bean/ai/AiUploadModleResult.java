/*
 * Upload response: status code, message, success flag and the resulting goods entry.
 */
package com.ixdenex.base.bean.ai;

public class AiUploadModleResult {

    public boolean success;
    public String msg;
    public int code;
    public AiRecognitionGoodsModle uploadOrderVo;
}
