/*
 * Holds a list of goods, each GoodBean describing one product: its price, category, codes, size
 * options and sale-state flags. GoodBean is Cloneable, and clone gives a shallow copy. A caller
 * can change scalar fields such as price or select on the copy without touching the listed
 * original. Gson's SerializedName maps the field default_ to the key default, because default is a
 * Java keyword. SizesBean describes one size option with its own id, price and default flag.
 */
package com.ixdenex.base.bean;

import calsavel.bean.GoodsEstimateEty;

import java.io.Serializable;
import java.util.List;

public class GoodInfo implements Serializable {
    /**
     * Null until set. A missing list and an empty one are not told apart here.
     */
    private List<GoodBean> data;

    public List<GoodBean> getData() {
        return data;
    }

    public void setData(List<GoodBean> data) {
        this.data = data;
    }

    public static class GoodBean implements Serializable, Cloneable {
        private long categoryId;
        private GoodsEstimateEty goodsEstimate;
        private long id;
        /**
         * The getter is getIsNotDiscount rather than isNotDiscount. Gson binds the field itself,
         * so the key stays isNotDiscount whatever the accessor is called.
         */
        private boolean isNotDiscount;
        private double price;
        /**
         * Spelled sizaId, and the getter and setter follow that spelling. With field binding this
         * name is also the key.
         */
        private long sizaId;
        private String barCode;
        private String description;
        private String inCode;
        /**
         * isLock, isSellOut and isShelf are ints rather than booleans, so their values are tested
         * as numbers. A new instance holds 0 for each.
         */
        private int isLock;
        private int isSellOut;
        private int isShelf;
        private String minImagePath;
        private String name;
        private String sizeCode;
        /**
         * One entry per size option, each with its own price, which is separate from the top-level
         * price.
         */
        private List<GoodInfo.GoodBean.SizesBean> sizes;
        private long sortCode;
        private String type;
        /**
         * default is a reserved word in Java, so the field is named default_ and the annotation
         * maps it back to the key default.
         */
        @com.google.gson.annotations.SerializedName("default")
        private boolean default_;
        private boolean isPackage;
        /**
         * Defaults to false and changes only through setSelect. clone copies its current value.
         */
        private boolean select;
        private String categoryName;
        private String janeSearch;

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public GoodsEstimateEty getGoodsEstimate() {
            return goodsEstimate;
        }

        public void setGoodsEstimate(GoodsEstimateEty goodsEstimate) {
            this.goodsEstimate = goodsEstimate;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public boolean getIsNotDiscount() {
            return isNotDiscount;
        }

        public void setIsNotDiscount(boolean isNotDiscount) {
            this.isNotDiscount = isNotDiscount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getSizaId() {
            return sizaId;
        }

        public void setSizaId(long sizaId) {
            this.sizaId = sizaId;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public long getSortCode() {
            return sortCode;
        }

        public void setSortCode(long sortCode) {
            this.sortCode = sortCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isDefault() {
            return default_;
        }

        public void setDefault(boolean default_) {
            this.default_ = default_;
        }

        /**
         * The getter name isIsPackage is built from the field name isPackage. The key is still
         * isPackage.
         */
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
            /**
             * A boxed Long, so id is null when absent. Unboxing it to long would then throw
             * NullPointerException.
             */
            private Long id;
            private double price;
            private String type;
            private boolean isDefault;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public boolean isIsDefault() {
                return isDefault;
            }

            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }
        }

        /** 浅拷贝 */
        @Override
        public GoodBean clone() throws CloneNotSupportedException {
            // Because the class implements Cloneable, Object.clone does not throw here, although
            // the exception is declared. The copy shares the goodsEstimate object and the sizes
            // list with the original. Changing an entry of sizes through the copy therefore also
            // changes the original.
            return (GoodBean) super.clone();
        }
    }
}
