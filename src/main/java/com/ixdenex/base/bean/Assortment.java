package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class Assortment implements Serializable {
    private long id;
    private Integer is_discount;
    private Integer sortCode;
    private List<SubListBean> subList;
    private int categoryDeep;
    private String imagePath;
    private String name;
    private int position;
    private double selectNum;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(Integer is_discount) {
        this.is_discount = is_discount;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public List<SubListBean> getSubList() {
        return subList;
    }

    public void setSubList(List<SubListBean> subList) {
        this.subList = subList;
    }

    public int getCategoryDeep() {
        return categoryDeep;
    }

    public void setCategoryDeep(int categoryDeep) {
        this.categoryDeep = categoryDeep;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(double selectNum) {
        this.selectNum = selectNum;
    }

    public static class SubListBean implements Serializable {
        private Integer deep;
        private long id;
        private int categoryDeep;
        private String imagePath;
        private String is_discount;
        private String name;
        private double selectNum;
        private String sortCode;

        public Integer getDeep() {
            return deep;
        }

        public void setDeep(Integer deep) {
            this.deep = deep;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getCategoryDeep() {
            return categoryDeep;
        }

        public void setCategoryDeep(int categoryDeep) {
            this.categoryDeep = categoryDeep;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(String is_discount) {
            this.is_discount = is_discount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(double selectNum) {
            this.selectNum = selectNum;
        }

        public String getSortCode() {
            return sortCode;
        }

        public void setSortCode(String sortCode) {
            this.sortCode = sortCode;
        }
    }
}
