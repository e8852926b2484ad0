/*
 * Callback for download progress, giving the bytes read so far against the total length.
 */
package com.ixdenex.tablet.modules.download;

public interface ProgressListener {
    /**
     * @param bytesRead     写入大小
     * @param contentLength 文件总大小
     * @param done          是否下载完毕
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
