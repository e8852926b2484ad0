/*
 * Holds one goods category choice for the category filter: its id, its name and a checked flag. A
 * bean built from a SortPromotion starts out checked. clone returns a new bean with the same three
 * values.
 */
package com.ixdenex.report.bean;

import calsavel.bean.SortPromotion;

public class SelectGoodsClassBean {
    private boolean isChecked;
    private Long id;
    private String name;

    public SelectGoodsClassBean(SortPromotion pojo) {
        super();
        this.setChecked(true);
        this.setId(pojo.getId());
        this.setName(pojo.getName());
    }

    /**
     * The id parameter is a primitive long, so it is boxed into the Long field.
     */
    public SelectGoodsClassBean(boolean isChecked, long id, String name) {
        super();
        this.setChecked(isChecked);
        this.setId(id);
        this.setName(name);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * Overrides Object.clone without calling super.clone, so Cloneable is not needed. If getId()
     * is null, unboxing it into the long constructor parameter throws, and the catch returns this
     * same object instead of a copy.
     */
    public SelectGoodsClassBean clone() {
        try {
            return new SelectGoodsClassBean(this.isChecked(),this.getId(),this.getName());
        } catch (Exception e) {
            return this;
        }
    }
}
