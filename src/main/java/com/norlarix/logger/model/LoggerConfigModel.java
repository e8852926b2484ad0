/*
 * Serializable bundle of logging settings. Every field is set only by the single constructor and
 * read back through getters, with no setters, so the whole configuration travels as one object.
 */
package com.norlarix.logger.model;

import java.io.Serializable;

public class LoggerConfigModel implements Serializable {

    /**
     * Identity of the shop and device this configuration describes. It is passed through
     * unchanged.
     */
    private ShopMessage message;
    //是否允许记录日志
    private boolean outPut;
    //是否允许打印、上传错误日志等
    private boolean print;
    //日志保留时间
    private int saveDays;
    //是否开始崩溃捕获
    private boolean catchException;
    //是否打印捕获到的异常内容
    private boolean printStack;
    //是否输出LogCat到文件
    private boolean isLogCat;
    //日志缓存行数
    private int maxCache;

    private int maxUploadSize;

    //数据库保存路径
    private String dbPath;
    /**
     * pingUrl and isStratPing are returned as given. Nothing here validates the URL or ties the
     * flag to it.
     */
    private String pingUrl;
    private boolean isStratPing;

    /**
     * Argument order matters because many neighbouring parameters share a type: six booleans,
     * three ints and two Strings. Swapping two of the same type still compiles. No argument is
     * checked, so the Strings and the message may be null.
     */
    public LoggerConfigModel(ShopMessage message, boolean outPut, boolean print, int saveDays, boolean catchException
            , boolean printStack, boolean isLogCat, int maxCache, int maxUploadSize, String dbPath, String pingUrl,
                             boolean isStratPing) {
        this.message = message;
        this.outPut = outPut;
        this.print = print;
        this.saveDays = saveDays;
        this.catchException = catchException;
        this.printStack = printStack;
        this.isLogCat = isLogCat;
        this.maxCache = maxCache;
        this.maxUploadSize = maxUploadSize;
        this.dbPath = dbPath;
        this.pingUrl = pingUrl;
        this.isStratPing = isStratPing;
    }

    public boolean isStratPing() {
        return isStratPing;
    }

    public String getPingUrl() {
        return pingUrl;
    }

    public String getDbPath() {
        return dbPath;
    }

    public ShopMessage getMessage() {
        return message;
    }

    public boolean isOutPut() {
        return outPut;
    }

    public boolean isPrint() {
        return print;
    }

    public int getSaveDays() {
        return saveDays;
    }

    public boolean isCatchException() {
        return catchException;
    }

    public boolean isPrintStack() {
        return printStack;
    }

    public boolean isLogCat() {
        return isLogCat;
    }

    public int getMaxCache() {
        return maxCache;
    }

    public int getMaxUploadSize() {
        return maxUploadSize;
    }
}
