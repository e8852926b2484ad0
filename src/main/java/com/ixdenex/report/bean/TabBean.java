/*
 * Report tab label: a title fixed at construction and a selected flag that stays false until
 * setSelected is called.
 */
package com.ixdenex.report.bean;

/**
 * 报表上方按订单来源分的标签：标题和是否选中。
 */
public class TabBean {

    private String title;
    private boolean selected;

    public TabBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
