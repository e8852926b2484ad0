/*
 * Declares clearing and saving UploadExceptionInfo records, a read bounded by a Date limit, and
 * deletion of a supplied list or by a Date limit.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.UploadExceptionInfo;

import java.util.Date;
import java.util.List;

public interface UploadExceptionInfoBiz {
    void deleteAll();

    boolean saveUploadExceptionInfo(UploadExceptionInfo uploadExceptionInfo);

    List<UploadExceptionInfo> findUploadExceptionInfoWithTenItem(Date limitTime);

    boolean deleteAllUploadExceptionInfoInList(List<UploadExceptionInfo> list);

    boolean deleteUploadExceptionInfo(Date limitTime);
}
