/*
 * Lists hardware entries, each DataBean giving a numeric type, a hardware serial, a machine id, a
 * third-party brand and a version string. There is no logic, and the list is null until set.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class HardwareDetail implements Serializable {
    private List<HardwareDetail.DataBean> data;

    public List<HardwareDetail.DataBean> getData() {
        return data;
    }

    public void setData(List<HardwareDetail.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int, so a missing value reads as 0.
         */
        private int type;
        private String hardware_sn;
        /**
         * A String here, while FindOrderModel.OrderBean holds machineId as a long. Moving a value
         * between the two needs parsing.
         */
        private String machine_id;
        private String third_machine_brand;
        /**
         * Kept as plain text; nothing here compares or orders versions.
         */
        private String version;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHardware_sn() {
            return hardware_sn;
        }

        public void setHardware_sn(String hardware_sn) {
            this.hardware_sn = hardware_sn;
        }

        public String getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(String machine_id) {
            this.machine_id = machine_id;
        }

        public String getThird_machine_brand() {
            return third_machine_brand;
        }

        public void setThird_machine_brand(String third_machine_brand) {
            this.third_machine_brand = third_machine_brand;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
