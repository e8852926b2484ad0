/*
 * Response type with no fields, used as the upload call's result payload.
 */
package com.ixdenex.jurisdiction.api.response;

public class UploadResponseModel {
}
