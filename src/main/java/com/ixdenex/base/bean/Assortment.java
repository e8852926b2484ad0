/*
 * Models a two-level goods category tree: top-level Assortment entries hold SubListBean children,
 * and both levels carry a sort code, depth, image path, name and selection count. Both levels
 * implement Comparable with the same ordering, so a list at either level can be sorted directly.
 * id and sortCode are boxed and may be null, which both comparisons handle instead of throwing.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class Assortment implements Serializable, Comparable<Assortment> {
    /**
     * Boxed Long, so it may be null; compareTo treats a null id as 0.
     */
    private Long id;
    private Integer is_discount;
    /**
     * Boxed Integer; a null value sorts after every real code in compareTo.
     */
    private Integer sortCode;
    private List<SubListBean> subList;
    private int categoryDeep;
    private String imagePath;
    private String name;
    private int position;
    /**
     * Kept as a double, so fractional values are stored as given with no rounding in this class.
     */
    private double selectNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    public static class SubListBean implements Serializable, Comparable<SubListBean> {
        private Integer deep;
        private Long id;
        private Integer is_discount;
        private Integer sortCode;
        private int categoryDeep;
        private String imagePath;
        private String name;
        private double selectNum;
        /**
         * Stored as a String and not linked to any parent object; nothing here checks it against a
         * parent's id.
         */
        private String parent;

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public Integer getDeep() {
            return deep;
        }

        public void setDeep(Integer deep) {
            this.deep = deep;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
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

        public double getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(double selectNum) {
            this.selectNum = selectNum;
        }

        /** 按排序码升序，排序码相同按 ID 升序（没有排序码的在后） */
        @Override
        public int compareTo(SubListBean o) {
            // A null sort code becomes Integer.MAX_VALUE so it sorts after every real code; a real
            // code of MAX_VALUE therefore ties with null and falls through to the id comparison.
            int a = sortCode == null ? Integer.MAX_VALUE : sortCode;
            int b = o.sortCode == null ? Integer.MAX_VALUE : o.sortCode;
            // Compares explicitly instead of returning a - b, which could overflow when one side
            // is MAX_VALUE and the other is negative. Example: codes 3 and null give 3 against
            // MAX_VALUE, so the result is -1 and the coded item comes first.
            if (a != b) return a < b ? -1 : 1;
            // Null ids count as 0, so a null id ties with id 0. Example: equal codes with ids 5
            // and 12 give Long.compare(5, 12) = -1.
            return Long.compare(id == null ? 0 : id, o.id == null ? 0 : o.id);
        }
    }

    /** 按排序码升序，排序码相同按 ID 升序（没有排序码的在后） */
    @Override
    public int compareTo(Assortment o) {
        // Same steps as SubListBean.compareTo, so change both together to keep parents and
        // children sorted alike. Example: code 2 with id 9 against code 2 with id 4 gives 1, so
        // the id-4 entry comes first.
        int a = sortCode == null ? Integer.MAX_VALUE : sortCode;
        int b = o.sortCode == null ? Integer.MAX_VALUE : o.sortCode;
        if (a != b) return a < b ? -1 : 1;
        return Long.compare(id == null ? 0 : id, o.id == null ? 0 : o.id);
    }
}
