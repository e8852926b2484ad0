package com.ixdenex.more.more.view;

/**
 * “更多”页。
 */
public interface IMoreView {

    /** 短信余量查到后，显示在服务市场入口上 */
    void getSmsCountSuccess(int msgCount, String estimate);
}
