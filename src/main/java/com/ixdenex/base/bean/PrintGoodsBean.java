/*
 * Holds one goods entry's id, categoryId and name, two flags, and three separate lists of
 * BoxPrintConfig. Every list accessor passes the reference through, so editing a returned list
 * edits this bean, and all three fields may even be set to the same list.
 */
package com.ixdenex.base.bean;

import calsavel.bean.BoxPrintConfig;

import java.io.Serializable;
import java.util.List;

public class PrintGoodsBean implements Serializable {
    /**
     * compareConfigs, editConfigs and configs are independent fields; nothing here copies one into
     * another or compares them.
     */
    private List<BoxPrintConfig> compareConfigs;
    private List<BoxPrintConfig> editConfigs;
    private long id;
    private long categoryId;
    private String name;
    /**
     * Both flags default to false, and their getters isEqualSort and isNotPrint give the bean
     * property names equalSort and notPrint.
     */
    private boolean equalSort;
    private boolean notPrint;
    private List<BoxPrintConfig> configs;

    public List<BoxPrintConfig> getCompareConfigs() {
        return compareConfigs;
    }

    public void setCompareConfigs(List<BoxPrintConfig> compareConfigs) {
        this.compareConfigs = compareConfigs;
    }

    public List<BoxPrintConfig> getEditConfigs() {
        return editConfigs;
    }

    public void setEditConfigs(List<BoxPrintConfig> editConfigs) {
        this.editConfigs = editConfigs;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEqualSort() {
        return equalSort;
    }

    public void setEqualSort(boolean equalSort) {
        this.equalSort = equalSort;
    }

    public boolean isNotPrint() {
        return notPrint;
    }

    public void setNotPrint(boolean notPrint) {
        this.notPrint = notPrint;
    }

    public List<BoxPrintConfig> getConfigs() {
        return configs;
    }

    public void setConfigs(List<BoxPrintConfig> configs) {
        this.configs = configs;
    }
}
