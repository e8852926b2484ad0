/*
 * Return type of the upload call, made of a message, a code string and an integer state.
 */
package com.norlarix.logger.model;

public class UploadExceptionInfoResponse {
    public String msg;
    public String code;
    public int state;
}
