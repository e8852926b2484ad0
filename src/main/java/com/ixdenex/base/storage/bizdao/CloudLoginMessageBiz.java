/*
 * Storage contract for CloudLoginMessage rows: save one, delete all rows, and fetch the first row,
 * either unfiltered or by a uuid string.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.CloudLoginMessage;

public interface CloudLoginMessageBiz {
    boolean saveCloudLoginMessage(CloudLoginMessage cloudLoginMessage);

    CloudLoginMessage findFirstCloudLoginMessageShopperPid(String uuid);

    boolean deleteAllCloudLoginMessage();

    CloudLoginMessage findFirstCloudLoginMessage();
}
