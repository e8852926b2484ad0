/*
 * Wraps a download's ResponseBody so that reading it reports progress: source() builds a buffered
 * source once, over a forwarding source that counts bytes. Each read passes the running total, the
 * content length and an end-of-stream flag to the listener. The listener is held weakly and is
 * skipped once it has been collected.
 */
package com.ixdenex.tablet.modules.download;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装下载的响应体，读取时把已读字节数报告给监听（监听已被回收则不报告）
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final WeakReference<ProgressListener> listenerRef;
    /**
     * Cached so every source() call returns the same reader; building a new one would restart the
     * byte count and lose data already buffered.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, WeakReference<ProgressListener> listenerRef) {
        this.responseBody = responseBody;
        this.listenerRef = listenerRef;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // Lives in the forwarding source, so it adds up across all reads of this one stream.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A read of -1 marks end of stream and adds nothing. For example, reads of 8192
                // and 1000 bytes followed by -1 report 8192, then 9192, then 9192 again with done
                // true.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                ProgressListener listener = listenerRef.get();
                if (listener != null) {
                    // Called on the reading thread for every read, including the final -1 read;
                    // contentLength may be -1 when the length is unknown.
                    listener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
