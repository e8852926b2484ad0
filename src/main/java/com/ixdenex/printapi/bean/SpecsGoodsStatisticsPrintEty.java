/*
 * Statistics print payload adding a list of SpecificationInfoNew entries, named specList, to the
 * inherited StatisticsPrintEty fields, with plain get and set.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.base.bean.SpecificationInfoNew;

import java.util.List;

public class SpecsGoodsStatisticsPrintEty extends StatisticsPrintEty {
    private List<SpecificationInfoNew> specList;

    public List<SpecificationInfoNew> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecificationInfoNew> specList) {
        this.specList = specList;
    }
}
