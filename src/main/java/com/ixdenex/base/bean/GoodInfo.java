package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class GoodInfo implements Serializable {
    private List<GoodBean> data;

    public List<GoodBean> getData() {
        return data;
    }

    public void setData(List<GoodBean> data) {
        this.data = data;
    }

    public static class GoodBean implements Serializable {
        private String barCode;
        private String categoryId;
        private String description;
        private String goodsEstimate;
        private GoodsEstimateEty id;
        private String inCode;
        private int isLock;
        private String isNotDiscount;
        private int isSellOut;
        private int isShelf;
        private String minImagePath;
        private String name;
        private String price;
        private String sizaId;
        private String sizeCode;
        private List<GoodInfo.GoodBean.SizesBean> sizes;
        private String sortCode;
        private String type;
        private boolean default;
        private boolean isPackage;
        private boolean select;
        private String categoryName;
        private String janeSearch;

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getGoodsEstimate() {
            return goodsEstimate;
        }

        public void setGoodsEstimate(String goodsEstimate) {
            this.goodsEstimate = goodsEstimate;
        }

        public GoodsEstimateEty getId() {
            return id;
        }

        public void setId(GoodsEstimateEty id) {
            this.id = id;
        }

        public String getInCode() {
            return inCode;
        }

        public void setInCode(String inCode) {
            this.inCode = inCode;
        }

        public int getIsLock() {
            return isLock;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public String getIsNotDiscount() {
            return isNotDiscount;
        }

        public void setIsNotDiscount(String isNotDiscount) {
            this.isNotDiscount = isNotDiscount;
        }

        public int getIsSellOut() {
            return isSellOut;
        }

        public void setIsSellOut(int isSellOut) {
            this.isSellOut = isSellOut;
        }

        public int getIsShelf() {
            return isShelf;
        }

        public void setIsShelf(int isShelf) {
            this.isShelf = isShelf;
        }

        public String getMinImagePath() {
            return minImagePath;
        }

        public void setMinImagePath(String minImagePath) {
            this.minImagePath = minImagePath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSizaId() {
            return sizaId;
        }

        public void setSizaId(String sizaId) {
            this.sizaId = sizaId;
        }

        public String getSizeCode() {
            return sizeCode;
        }

        public void setSizeCode(String sizeCode) {
            this.sizeCode = sizeCode;
        }

        public List<GoodInfo.GoodBean.SizesBean> getSizes() {
            return sizes;
        }

        public void setSizes(List<GoodInfo.GoodBean.SizesBean> sizes) {
            this.sizes = sizes;
        }

        public String getSortCode() {
            return sortCode;
        }

        public void setSortCode(String sortCode) {
            this.sortCode = sortCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isDefault() {
            return default;
        }

        public void setDefault(boolean default) {
            this.default = default;
        }

        public boolean isIsPackage() {
            return isPackage;
        }

        public void setIsPackage(boolean isPackage) {
            this.isPackage = isPackage;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getJaneSearch() {
            return janeSearch;
        }

        public void setJaneSearch(String janeSearch) {
            this.janeSearch = janeSearch;
        }

        public static class SizesBean implements Serializable {
        }
    }
}
