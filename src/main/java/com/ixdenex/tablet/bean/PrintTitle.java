/*
 * Holds a single title string, which is null until setTitle is called.
 */
package com.ixdenex.tablet.bean;

/**
 * 小票二维码标题（以 JSON 保存到本地文件）
 */
public class PrintTitle {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
