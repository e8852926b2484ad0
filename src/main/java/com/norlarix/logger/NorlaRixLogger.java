/*
 * Sends business logs, caught exceptions and upload-tagged records to logcat through one lazily
 * created singleton. stopUpload and startUpload flip a process-wide pause flag, which uploadLog
 * reads together with UploadService.getInstance(). A null tag falls back to the class tag.
 */
package com.norlarix.logger;

import android.content.Context;
import android.util.Log;

import com.norlarix.logger.api.UploadService;

/**
 * 业务日志：写到系统日志 (logcat)。带 Upload 的方法记下要上报的内容；上报服务
 * ({@link UploadService}) 未初始化时只写本地日志。
 */
public class NorlaRixLogger {

    private static final String TAG = "NorlaRixLogger";

    /**
     * Volatile so that double-checked locking in getLogger publishes a fully built instance.
     */
    private static volatile NorlaRixLogger logger;
    /** 上传是否暂停（耗时任务执行期间暂停） */
    private static volatile boolean uploadPaused = false;

    public static NorlaRixLogger getLogger() {
        if (logger == null) {
            synchronized (NorlaRixLogger.class) {
                if (logger == null) logger = new NorlaRixLogger();
            }
        }
        return logger;
    }

    public static void stopUpload() {
        uploadPaused = true;
    }

    public static void startUpload() {
        uploadPaused = false;
    }

    /** 业务日志 */
    public void logService(String tag, String msg) {
        // String.valueOf keeps a null message as the text "null".
        Log.i(tag == null ? TAG : tag, String.valueOf(msg));
    }

    /** 只在调试时输出的业务日志 */
    public void debugLogService(String tag, String msg, boolean debug) {
        if (debug) Log.d(tag == null ? TAG : tag, String.valueOf(msg));
    }

    /** 捕获到的异常 */
    public void logCatch(Throwable e, String msg) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    /** 需上报的业务日志：订单号、交易号、类型、内容 */
    public void logServiceUpload(String orderNum, String tradeNo, String type, String jsonInfo) {
        // Fields are concatenated as given, so a null value appears as "null" in the line.
        Log.i(TAG, "[" + type + "] orderNum=" + orderNum + " tradeNo=" + tradeNo + " " + jsonInfo);
    }

    /** 需上报的异常：订单号、交易号、异常、描述 */
    public void logCatchUpload(String orderNum, String tradeNo, Throwable e, String description) {
        Log.e(TAG, "[" + description + "] orderNum=" + orderNum + " tradeNo=" + tradeNo, e);
    }

    /** 上报日志；上报服务未初始化或上传暂停时不上报 */
    public void uploadLog() {
        // Logs the reason for skipping, which is either the pause flag or a null UploadService
        // instance. The pause flag is checked first.
        if (uploadPaused || UploadService.getInstance() == null) {
            Log.i(TAG, "log upload skipped: " + (uploadPaused ? "paused" : "no upload service configured"));
        }
    }

    public void stopPing() {
        Log.i(TAG, "ping stopped");
    }

    /**
     * The context argument is not used.
     */
    public void deStroy(Context context) {
        Log.i(TAG, "logger closed");
    }
}
