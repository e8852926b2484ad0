package com.ixdenex.print.inner.printer;

import com.ixdenex.print.inner.PrintContent;

import java.util.Vector;

/**
 * 打印接口
 */
public interface IPrint {
    /**
     * 关闭服务
     */
    public abstract void close();

    /**
     * 打开服务
     */
    public abstract void open();

    /**
     * 获取待打印任务
     * @return  待打印任务size
     */
    public abstract int getTask();

    /**
     * 加入打印
     * @param printContent  打印内容
     */
    public abstract void enQueue(PrintContent printContent);

    /**
     * 打印
     * @param printContent
     */
    public abstract boolean print(PrintContent printContent);

    /**
     * 打开钱箱
     */
    public abstract boolean openCashDawer();

    /**
     * 标签打印
     * @param stickerCommand  标签指令
     */
    public abstract boolean stickerPrint(Vector<Byte> stickerCommand) ;
}
