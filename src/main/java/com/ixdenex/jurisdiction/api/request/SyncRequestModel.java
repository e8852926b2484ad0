/*
 * Plain holder for the three values the sync call sends as query parameters.
 */
package com.ixdenex.jurisdiction.api.request;

public class SyncRequestModel {

    public long storeId;

    public long shopId;

    public long invokeSource;
}
