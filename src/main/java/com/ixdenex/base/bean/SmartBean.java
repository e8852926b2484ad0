/*
 * Wraps a string code around a list of DataBean records. Each record carries two double
 * coordinates, an int id, weight and status, and the strings cupboard_id and name. Outer and
 * nested classes are both Serializable, so the list and its elements serialize as one graph.
 * getData returns the same list that setData stored.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class SmartBean implements Serializable {
    private List<DataBean> data;
    /**
     * The code is a String here, unlike the int codes of the other response wrappers, so comparing
     * it needs equals rather than ==.
     */
    private String code;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {
        private double cell_x;
        private double cell_y;
        /**
         * Primitive ints default to 0 when never set, so a record with id 0 looks the same as one
         * whose id was never set.
         */
        private int id;
        private int weight;
        private String cupboard_id;
        private String name;
        private int status;

        public double getCell_x() {
            return cell_x;
        }

        public void setCell_x(double cell_x) {
            this.cell_x = cell_x;
        }

        public double getCell_y() {
            return cell_y;
        }

        public void setCell_y(double cell_y) {
            this.cell_y = cell_y;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getCupboard_id() {
            return cupboard_id;
        }

        public void setCupboard_id(String cupboard_id) {
            this.cupboard_id = cupboard_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
