/*
 * Groups goods under one size type: the outer object holds the size type, a total count and a
 * GoodInfo list, and each GoodInfo repeats its goods name and size type with a boxed buy count, a
 * row count and its own total. The outer getSizeType puts "空" in place of a null or empty size
 * type, so its result is never null or empty. GoodInfo.getSizeType returns the raw value, which
 * can be null.
 */
package com.ixdenex.base.bean;

import android.text.TextUtils;

import java.util.List;

public class SpecificationInfoNew {
    private String sizeType;
    private double totalCount;
    private List<GoodInfo> goodBeanList;
    
    public SpecificationInfoNew(){}

    public double getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(double totalCount) {
		this.totalCount = totalCount;
	}

	public SpecificationInfoNew(String sizeType, double totalCount, List<GoodInfo> goodBeanList){
        this.sizeType = sizeType;
        this.totalCount = totalCount;
        this.goodBeanList = goodBeanList;
    }
    public String getSizeType() {
        // TextUtils.isEmpty is true for both null and "", so either one yields the placeholder;
        // the stored field is left unchanged.
        if (TextUtils.isEmpty(sizeType)){
            return "空";
        }
        return sizeType;
    }
    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }
    public List<GoodInfo> getGoodBeanList() {
        return goodBeanList;
    }
    public void setGoodBeanList(List<GoodInfo> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    public static class GoodInfo{
        private String goods_name;
        private String sizeType;
        /**
         * A boxed Double, so unlike the primitive totalCount it can be null, and unboxing a null
         * throws.
         */
        private Double sum_buy_count;
        private int rowCount;
        private double totalCount;
        
        public String getSizeType() {
			return sizeType;
		}

		public void setSizeType(String sizeType) {
			this.sizeType = sizeType;
		}

		public GoodInfo(){}

        public double getTotalCount() {
			return totalCount;
		}

		public void setTotalCount(double totalCount) {
			this.totalCount = totalCount;
		}

		/**
		 * The parameters run name, rowCount, sum_buy_count, sizeType, totalCount, which is not the
		 * field order.
		 */
		public GoodInfo(String goods_name, int rowCount, Double sum_buy_count, String sizeType, double totalCount){
            this.goods_name = goods_name;
            this.sum_buy_count = sum_buy_count;
            this.rowCount = rowCount;
            this.sizeType = sizeType;
            this.totalCount = totalCount;
        }
        public String getGoods_name() {
            return goods_name;
        }
        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public Double getSum_buy_count() {
            return sum_buy_count;
        }
        public void setSum_buy_count(Double sum_buy_count) {
            this.sum_buy_count = sum_buy_count;
        }
        public int getRowCount() {
            return rowCount;
        }
        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }
    }
}
