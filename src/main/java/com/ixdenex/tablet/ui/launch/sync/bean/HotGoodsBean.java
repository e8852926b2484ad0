/*
 * Holds one shared, lazily created list of hot-goods entries and parses JSON arrays of entries.
 * Parsing numbers the entries 1, 2, 3… in array order. getData never returns null.
 */
package com.ixdenex.tablet.ui.launch.sync.bean;

import com.google.gson.reflect.TypeToken;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HotGoodsBean {

    /**
     * Created on the first call to getInstance and reused after that.
     */
    private static HotGoodsBean instance;

    private List<DataEntity> data;

    public static HotGoodsBean getInstance() {
        if (instance == null) {
            instance = new HotGoodsBean();
        }
        return instance;
    }

    /**
     * Returns the parsed list, or null if parsing throws. The sequence numbers are written to the
     * parsed list.
     */
    public List<DataEntity> jsonParseHotGoodsBean(String json) {
        List<DataEntity> dataList = null;
        try {
            Type type = new TypeToken<List<DataEntity>>() {
            }.getType();
            dataList = DBAppication.gson.fromJson(json, type);
            // If Gson yields null, the loop runs over an empty list and the method still returns
            // null. For example, a three-element array gets sequences 1, 2 and 3.
            List<DataEntity> data = dataList != null ? dataList : new ArrayList<DataEntity>();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSequence(i + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;
    }


    public List<DataEntity> getData() {
        // Creates an empty list on first access so callers can add to it directly.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private long id;
        private String name;
        private int salesVolume = 0;
        /**
         * Defaults to 1 for entries that are not numbered by the parser.
         */
        private int sequence = 1;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }
    }
}
