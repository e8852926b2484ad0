/*
 * Describes one menu category by id, name and sort value. It is Serializable with a fixed
 * serialVersionUID, so stored instances stay readable while the fields stay compatible. Equality
 * and hashing use cid alone.
 */
package com.ixdenex.dish.bean;

import java.io.Serializable;

/**
 * 菜单类
 *
 */

public class MenuBean implements Serializable {
    private static final long serialVersionUID = 6494726854934947810L;
    private long cid;//id
    public void setName(String name) {
        this.name = name;
    }

    private String name;//商品分类名称

    public void setSortCount(Double sortCount) {
        this.sortCount = sortCount;
    }

    /**
     * Boxed, so it stays null when the bean is built through the no-argument or cid-only
     * constructors.
     */
    private Double sortCount;//排序标识
    public String getName(){
        return this.name;
    }
    public Double getSortCount(){ return this.sortCount; }
    public MenuBean(){

    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public MenuBean(String name, Double sortCount, long cid) {
        this.name = name;
        this.sortCount = sortCount;
        this.cid = cid;
    }

    /**
     * Builds a key-only instance whose equals matches any MenuBean with the same cid, whatever its
     * name.
     */
    public MenuBean(long cid) {
        this.cid = cid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MenuBean menuBean = (MenuBean) o;

        return cid == menuBean.cid;

    }

    @Override
    public int hashCode() {
        return (int) (cid ^ (cid >>> 32));
    }
}
