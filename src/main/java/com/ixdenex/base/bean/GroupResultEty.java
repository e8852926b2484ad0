/*
 * Pairs a result state string with a list of group sort entries in the capitalised field
 * GroupGoods; its setter assigns without this, which works because the parameter groupGoods
 * differs in case.
 */
package com.ixdenex.base.bean;

import calsavel.bean.GroupSortEty;

import java.io.Serializable;
import java.util.List;

public class GroupResultEty implements Serializable {
    private String result_state;
    private List<GroupSortEty> GroupGoods;

    public String getResult_state() {
        return result_state;
    }

    public void setResult_state(String result_state) {
        this.result_state = result_state;
    }

    public List<GroupSortEty> getGroupGoods() {
        return GroupGoods;
    }

    public void setGroupGoods(List<GroupSortEty> groupGoods) {
        GroupGoods = groupGoods;
    }
}
